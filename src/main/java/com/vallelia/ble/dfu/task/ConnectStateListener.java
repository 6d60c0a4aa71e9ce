package com.vallelia.ble.dfu.task;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;

/**
 * 升级任务关心的连接状态，默认不处理
 */
abstract class ConnectStateListener implements ConnectCallBack.ICallBack {

    @Override
    public void onConnectStart() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnectSuccess() {
    }

    @Override
    public void onConnectFailed() {
    }

    @Override
    public void onConnectBreak() {
    }

    @Override
    public void onInDfuMode(BLEDevice device) {
    }

    @Override
    public void onInitCompleted() {
    }
}
