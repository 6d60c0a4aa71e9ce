package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备发起暂停
 */
public class DeviceExchangeDataPausePara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;

    @Override
    public String toString() {
        return "DeviceExchangeDataPausePara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + "}";
    }
}
