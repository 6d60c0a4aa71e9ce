package com.vallelia.ble.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 闹钟
 */
public class Alarm implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int STATUS_DISPLAY = 0x55;//闹钟开启
    public static final int STATUS_UNDISPLAY = 0xAA;//闹钟关闭

    protected int alarmId;
    protected int alarmType;
    protected int alarmHour;
    protected int alarmMinute;
    protected boolean on_off;
    protected boolean[] weekRepeat = new boolean[7];//周一到周日
    protected int alarmSnoozeDuration;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public boolean getOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public boolean[] getWeekRepeat() {
        return weekRepeat;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }

    public int getAlarmSnoozeDuration() {
        return alarmSnoozeDuration;
    }

    public void setAlarmSnoozeDuration(int alarmSnoozeDuration) {
        this.alarmSnoozeDuration = alarmSnoozeDuration;
    }

    @Override
    public String toString() {
        return "Alarm{alarmId=" + alarmId + ", alarmType=" + alarmType + ", alarmHour=" + alarmHour
                + ", alarmMinute=" + alarmMinute + ", on_off=" + on_off + ", weekRepeat=" + Arrays.toString(weekRepeat) + "}";
    }
}
