/*
 * View contract for a device settings screen. A presenter pushes function lists, basic device info
 * and switch states, and reports errors as AGException. It also signals loading, connection state,
 * sync progress, saved settings, a failed display-mode change and unbinding.
 */
package cn.velrerel.ido.presenter.impl;

import cn.velrerel.ido.ui.coolplay.vo.FunctionShowBean;

import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.ble.protocol.model.BasicInfo;

import java.util.List;

public interface IBraceletSet {
    void showFunctionList(int type, List<FunctionShowBean> functions);

    void showError(AGException error);

    void showBasicInfo(BasicInfo deviceBasicInfo);

    void showFunctionSwitch(boolean isEnable, List<FunctionShowBean> supportFunctions);

    void showSaveError(AGException error);

    void showBraceletLoading();

    void showConnected();

    void showDisconnected();

    void hideBraceletLoading();

    void onSyncComplete();

    void showSyncing();

    void onSyncFailed();

    void onSettingsSaved();

    void onSetDisplayModeFailed();

    void onUnbindSuccess();
}
