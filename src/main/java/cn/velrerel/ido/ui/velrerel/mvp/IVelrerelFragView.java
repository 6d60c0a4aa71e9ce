/*
 * View contract driven by VelrerelPresenter: it receives main data, errors, reconnect and
 * disconnect notices, a device found in DFU mode, and sync start, progress, success and failure.
 * It also takes the update callbacks inherited from IUpdateDfuView, such as downloaded-file and
 * update-error events.
 */
package cn.velrerel.ido.ui.velrerel.mvp;

import cn.velrerel.ido.ui.activity.mvp.IUpdateDfuView;
import cn.velrerel.ido.vo.VelreRelMainDataVO;

import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.ble.bluetooth.device.BLEDevice;

public interface IVelrerelFragView extends IUpdateDfuView {
    void showProgress(int progress);

    void showMainData(VelreRelMainDataVO vo);

    void showDfuDevice(BLEDevice bondDevice);

    void showSyncing(boolean syncing, String message);

    void showError(AGException e);

    void refreshDevice();

    void onReconnected();

    void showDisconnected();

    void showSyncSuccess();

    void showSyncFailed();
}
