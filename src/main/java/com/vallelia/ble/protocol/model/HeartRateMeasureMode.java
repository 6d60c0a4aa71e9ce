package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 心率监测模式
 */
public class HeartRateMeasureMode implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mode;//0x88 自动, 0xAA 关闭, 0x55 手动, 0x99 连续
    public int hasTimeRange;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "HeartRateMeasureMode{" + "mode=" + mode + ", " + "hasTimeRange=" + hasTimeRange + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "endHour=" + endHour + ", " + "endMinute=" + endMinute + "}";
    }
}
