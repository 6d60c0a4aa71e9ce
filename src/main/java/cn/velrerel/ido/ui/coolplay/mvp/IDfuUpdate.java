/*
 * Callbacks the DFU presenter calls on its attached view during a firmware update.
 */
package cn.velrerel.ido.ui.coolplay.mvp;

import com.vallelia.ble.dfu.DFUState;

public interface IDfuUpdate {
    void onDfuFailed(DFUState.FailReason error);

    void onDfuPrepared();

    void onDfuFinished();

    void isLightColor(int id);
}
