package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备发起结束
 */
public class DeviceExchangeDataStopPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;
    public int sportType;
    public int durations;
    public int calories;
    public int distance;

    @Override
    public String toString() {
        return "DeviceExchangeDataStopPara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "sportType=" + sportType + ", " + "durations=" + durations + ", " + "calories=" + calories + ", " + "distance=" + distance + "}";
    }
}
