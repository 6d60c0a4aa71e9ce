package com.vallelia.ble.bluetooth.connect.eventstat;

/**
 * 蓝牙连接过程中的事件统计
 */
public interface IConnectEventStat {

    /**
     * 开始连接
     */
    void onConnectStart();

    /**
     * 连接成功
     */
    void onConnectSuccess();

    /**
     * 连接断开
     *
     * @param status   Gatt 错误码
     * @param newState 获取到的连接状态
     */
    void onConnectBreak(int status, int newState);

    /**
     * 连接超时
     */
    void onConnectTimeOut();

    /**
     * 发现服务失败
     */
    void onFailedByDiscoverServices();

    /**
     * 连接失败-GATT错误
     *
     * @param status   Gatt 错误码
     * @param newState 连接状态
     */
    void onFailedByGattError(int status, int newState);

    /**
     * 连接失败-未扫描到已绑定的设备
     */
    void onFailedByNotFindTargetDevice();

    /**
     * 开启通知失败-normal
     */
    void onFailedByEnableNormalNotify();

    /**
     * 开启通知失败-health
     */
    void onFailedByEnableHealthNotify();

}
