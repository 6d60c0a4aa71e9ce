/*
 * Receives SportOutDoorPresenter's results: the sport item list or its error, device BasicInfo or
 * its error, and BLE connect and disconnect events.
 */
package cn.velrerel.ido.ui.sport.mvp;

import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.ble.protocol.model.BasicInfo;

import java.util.List;

public interface ISportOutDoorView {
    void showSportList(List<SportItemEntity> list);

    void showSportListError(AGException e);

    void showDeviceInfo(BasicInfo info);

    void showDeviceInfoError(AGException e);

    void onDeviceConnected();

    void onDeviceDisconnected();
}
