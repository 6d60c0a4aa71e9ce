package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 设备时间
 */
public class SystemTime implements Serializable {
    private static final long serialVersionUID = 1L;

    public int year;
    public int monuth;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int week;

    @Override
    public String toString() {
        return "SystemTime{" + "year=" + year + ", " + "monuth=" + monuth + ", " + "day=" + day + ", " + "hour=" + hour + ", " + "minute=" + minute + ", " + "second=" + second + ", " + "week=" + week + "}";
    }
}
