package com.vallelia.ble.bluetooth;

import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.connect.ConnectStateHelper;
import com.vallelia.ble.bluetooth.connect.ScanManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.logs.LogTool;

/**
 * 设备管理：搜索、连接、自动连接、断开、连接状态、发送数据
 */
public class DeviceManager {

    public static boolean isBind() {
        return LocalDataManager.isBind();
    }

    public static boolean isConnected() {
        return ConnectStateHelper.getHelper().isConnectedAndReady();
    }

    /**
     * 直接连接指定设备（如搜索后绑定）
     */
    public static void connect(BLEDevice bleDevice) {
        ConnectStateHelper.getHelper().toStraightConnect(bleDevice);
    }

    /**
     * 自动连接最后一次连接的设备，断开后会自动重连
     */
    public static void autoConnect() {
        BLEDevice lastDevice = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
        if (lastDevice == null) {
            LogTool.e(ConnectConstants.LOG_TGA, "[DeviceManager] no device connected before, can't auto connect");
            ConnectCallBack.onConnectFailed();
            return;
        }
        ConnectStateHelper.getHelper().toAutoConnect(lastDevice.mDeviceAddress);
    }

    public static void disConnect() {
        ConnectStateHelper.getHelper().toDisconnect();
    }

    public static void startScanDevices() {
        ScanManager.getManager().startScanDevices();
    }

    public static void stopScanDevices() {
        ScanManager.getManager().stopScanDevices();
    }

    /**
     * @return 当前连接的设备，未连接时为null
     */
    public static BLEDevice getCurrentDevice() {
        return ConnectStateHelper.getHelper().getCurrentDevice();
    }

    /**
     * 发送一包数据到设备，未连接时不发送
     */
    public static void writeBytes(byte[] frame) {
        ConnectStateHelper.getHelper().writeBytes(frame);
    }
}
