/*
 * Two-way contract for connection state. The first group of methods receives state events: start,
 * connecting, each failure kind, break, DFU mode, connected, and the phone Bluetooth switch. The
 * second group issues commands such as straight, DFU and auto connect, disconnect, status queries
 * and byte writes.
 */
package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;

public interface IConnectStateHelper {

    /**
     * 连接开始
     */
    void onConnectStart();

    /**
     * 即将尝试重连接
     */
    void onTryReconnect();

    /**
     * 连接中
     */
    void onConnecting();

    /**
     * 连接失败：发现服务失败
     */
    void onDiscoverServicesFailed();

    /**
     * 连接失败：启用订阅通知失败
     */
    void onConnectFailedByEnableNotifyFailed();

    /**
     * 连接失败：GATT错误
     *
     * @param gattStatus 错误码
     * @param newState   连接的状态
     */
    void onConnectFailedByGATT(int gattStatus, int newState);

    /**
     * 连接级别失败：提供的连接参数错误
     */
    void onConnectFailedByErrorParas();

    /**
     * 连接级别失败：超过了最大重连次数
     */
    void onConnectFailedByOutOfMaxRetryTimes();

    /**
     * 连接失败：手机蓝牙开关关闭了
     */
    void onConnectFailedByPhoneBlueToothSwitchClosed();

    /**
     * 状态传递：手机蓝牙开关关闭了
     */
    void onPhoneBlueToothSwitchClosed();

    /**
     * 状态传递：手机蓝牙开关开启
     */
    void onPhoneBlueToothSwitchOpen();

    /**
     * 状态传递：设备进入DFU模式
     *
     * @param bleDevice 进入DFU的设备信息
     */
    void onInDFUMode(BLEDevice bleDevice);

    /**
     * 状态传递：连接中断
     */
    void onConnectBreakByGATT(int reconnectTimes, int maxRetryTimes);

    /**
     * 状态传递：连接成功了
     */
    void onConnected();

    /**
     * 连接设备
     *
     * @param bleDevice 要连接的设备
     */
    void toStraightConnect(BLEDevice bleDevice);

    /**
     * Same as the single-argument form but with a retry cap, matching IConnectOperator's
     * retry-limited connect.
     */
    void toStraightConnect(BLEDevice bleDevice, long maxRetry);

    /**
     * Starts a connection meant for a device being updated, as opposed to a straight connect.
     */
    void toDfuConnect(BLEDevice bleDevice);

    /**
     * Takes only a MAC address, not a BLEDevice.
     */
    void toAutoConnect(String mac);

    void toDisconnect();

    /**
     * 判断是否已连接且就绪
     *
     * @return 已连接且就绪返回true
     */
    boolean isConnectedAndReady();

    String getCurrentConnectedMacAddress();

    /**
     * Sends raw bytes to the connected device.
     */
    void writeBytes(byte[] bytes);
}
