package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 睡眠监测时间段
 */
public class SleepMonitoringPara implements Serializable {
    private static final long serialVersionUID = 1L;

    public int onOff;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "SleepMonitoringPara{" + "onOff=" + onOff + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "endHour=" + endHour + ", " + "endMinute=" + endMinute + "}";
    }
}
