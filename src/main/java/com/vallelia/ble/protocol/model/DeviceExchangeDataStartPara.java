package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备发起开始
 */
public class DeviceExchangeDataStartPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int sportType;

    @Override
    public String toString() {
        return "DeviceExchangeDataStartPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "sportType=" + sportType + "}";
    }
}
