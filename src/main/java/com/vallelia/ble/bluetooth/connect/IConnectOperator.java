package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Operations a presenter offers to drive a device connection. Some implementations leave connect
 * overloads empty, so a call here may do nothing.
 */
interface IConnectOperator {

    /**
     * 连接设备
     *
     * @param bleDevice     要连接的设备
     * @param maxRetryTimes 最大重试次数
     */
    void toConnectDevice(BLEDevice bleDevice, long maxRetryTimes);

    /**
     * 连接设备
     *
     * @param deviceMac     设备mac地址
     * @param isAutoConnect 是否使用系统自动连接设备
     */
    void toConnectDevice(String deviceMac, boolean isAutoConnect);

    /**
     * 连接设备
     *
     * @param bleDevice 要连接的设备
     */
    void toConnectDevice(BLEDevice bleDevice);

    /**
     * 使设备断开连接
     */
    void toDisconnectDevice();

    /**
     * 判断当前是否连接到了设备
     *
     * @return 已连接返回true
     */
    boolean isConnectedToDevice();

    /**
     * 发送数据到设备
     *
     * @param bytes 发送的数据
     */
    void writeDataToDevice(byte[] bytes);

    /**
     * 获取当前连接的设备的mac地址
     *
     * @return 当前连接设备的mac地址
     */
    String getCurrentConnectedMacAddress();
}
