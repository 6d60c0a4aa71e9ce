/*
 * Defines a BLE device on top of ODMCard: connect, close and disconnect calls, a connection-state
 * query, and raw byte send and receive.
 */
package com.garmevio.odmframework.device.bledevice;

import com.garmevio.odmframework.ODMCard;

public interface BaseBleDevice extends ODMCard {

    /** 连接设备 */
    void connect(String deviceAddress);

    /** 关闭服务 */
    void close();

    /** 断开设备 */
    void disConnect();

    boolean isConnect();

    /** 发送数据 */
    void sendData(byte[] data);

    /** 接收数据 */
    void receiveData(byte[] data);
}
