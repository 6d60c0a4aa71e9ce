package com.vallelia.ble.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 久坐提醒
 */
public class LongSit implements Serializable {
    private static final long serialVersionUID = 1L;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int interval;//提醒间隔(分钟)
    private boolean onOff;
    private boolean[] weeks = new boolean[7];//周一到周日

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public boolean[] getWeeks() {
        return weeks;
    }

    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }

    @Override
    public String toString() {
        return "LongSit{startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour
                + ", endMinute=" + endMinute + ", interval=" + interval + ", onOff=" + onOff
                + ", weeks=" + Arrays.toString(weeks) + "}";
    }
}
