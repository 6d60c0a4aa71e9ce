/*
 * Abstract base for connection presenters that turns connection callbacks into calls on an
 * IConnectStateHelper and maps the IConnectOperator operations onto inherited connection methods.
 * All three toConnectDevice overloads do nothing here, so each subclass overrides only the connect
 * forms it supports.
 */
package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

abstract class CommonConnectPresenter extends BytesDataConnect implements IConnectOperator {

    /**
     * Set once in the constructor and used by subclasses to report every state change.
     */
    IConnectStateHelper mIConnectStateHelper;

    CommonConnectPresenter(IConnectStateHelper IConnectStateHelper) {
        this.mIConnectStateHelper = IConnectStateHelper;
    }

    @Override
    protected void callOnInDfuMode(BLEDevice bleDevice) {
        mIConnectStateHelper.onInDFUMode(bleDevice);
    }

    @Override
    protected void callOnConnectedAndReady(BLEDevice bleDevice) {
        // Device info is saved and the native event set before onConnected, so both are done by
        // the time the helper hears of the connection.
        SPDataUtils.getInstance().saveLastConnectedDeviceInfo(bleDevice);
        SoLibNativeMethodWrapper.sysEvtSet(9216, 1);
        mIConnectStateHelper.onConnected();
    }

    /**
     * 连接设备，此处不做处理
     *
     * @param deviceMac     设备mac地址
     * @param isAutoConnect 是否自动连接
     */
    @Override
    public void toConnectDevice(String deviceMac, boolean isAutoConnect) {
    }

    /**
     * 连接设备，此处不做处理
     *
     * @param bleDevice 要连接的设备
     */
    @Override
    public void toConnectDevice(BLEDevice bleDevice) {
    }

    @Override
    public void toConnectDevice(BLEDevice bleDevice, long maxRetryTimes) {

    }

    /**
     * 使设备断开连接
     */
    @Override
    public void toDisconnectDevice() {
        // Uses the same event code as on connect, with value 2 instead of 1, and raises it before
        // the link is torn down.
        SoLibNativeMethodWrapper.sysEvtSet(9216, 2);
        disConnect();
    }

    /**
     * 判断当前是否连接到了设备且已就绪
     *
     * @return 已连接且就绪返回true
     */
    @Override
    public boolean isConnectedToDevice() {
        return isConnectedAndReady();
    }

    /**
     * 发送数据到设备
     *
     * @param bytes 发送的数据
     */
    @Override
    public void writeDataToDevice(byte[] bytes) {
        addCmdData(bytes, false);
    }

    /**
     * 获取当前连接的设备的mac地址
     *
     * @return 如果没有当前设备返回空字符串
     */
    @Override
    public String getCurrentConnectedMacAddress() {
        BLEDevice bleDevice = getCurrentDevice();
        // Returns an empty string rather than null when no device is current.
        return bleDevice == null ? "" : bleDevice.mDeviceAddress;
    }
}
