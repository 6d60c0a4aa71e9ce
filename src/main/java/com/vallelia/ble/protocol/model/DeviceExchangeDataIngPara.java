package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备交换中
 */
public class DeviceExchangeDataIngPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int distance;

    @Override
    public String toString() {
        return "DeviceExchangeDataIngPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "distance=" + distance + "}";
    }
}
