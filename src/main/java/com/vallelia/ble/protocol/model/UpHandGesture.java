package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 抬腕亮屏
 */
public class UpHandGesture implements Serializable {
    private static final long serialVersionUID = 1L;

    public int onOff;
    public int showSecond;
    public int hasTimeRange;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    @Override
    public String toString() {
        return "UpHandGesture{" + "onOff=" + onOff + ", " + "showSecond=" + showSecond + ", " + "hasTimeRange=" + hasTimeRange + ", " + "startHour=" + startHour + ", " + "startMinute=" + startMinute + ", " + "endHour=" + endHour + ", " + "endMinute=" + endMinute + "}";
    }
}
