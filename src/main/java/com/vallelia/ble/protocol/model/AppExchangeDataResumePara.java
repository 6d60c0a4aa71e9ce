package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * App恢复运动数据交换
 */
public class AppExchangeDataResumePara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int day;
    public int hour;
    public int minute;
    public int second;

    @Override
    public String toString() {
        return "AppExchangeDataResumePara{" + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + "}";
    }
}
