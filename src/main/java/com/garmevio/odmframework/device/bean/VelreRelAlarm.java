package com.garmevio.odmframework.device.bean;

import com.vallelia.ble.protocol.model.Alarm;

/**
 * 动哈闹钟：手环闹钟加上日期（单次闹钟）与是否已同步到手环
 */
public class VelreRelAlarm extends Alarm implements Comparable<VelreRelAlarm> {

    private int year;
    private int month;
    private int day;
    /** 是否已同步到手环 */
    public boolean syn;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSyn() {
        return syn;
    }

    public void setSyn(boolean syn) {
        this.syn = syn;
    }

    /**
     * 按日期、时间先后排序
     */
    @Override
    public int compareTo(VelreRelAlarm other) {
        long a = ((year * 13L + month) * 32 + day) * 1440 + getAlarmHour() * 60 + getAlarmMinute();
        long b = ((other.year * 13L + other.month) * 32 + other.day) * 1440 + other.getAlarmHour() * 60 + other.getAlarmMinute();
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
