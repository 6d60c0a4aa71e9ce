package com.vallelia.ble.data.manage.database;

/**
 * 睡眠的分段数据
 * Entity mapped to table "HEALTH_SLEEP_ITEM".
 */
public class HealthSleepItem {

    private Long sleepItemDataId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;
    private int offsetMinute;
    private int sleepStatus;

    public HealthSleepItem() {
    }

    public HealthSleepItem(Long sleepItemDataId, long dId, java.util.Date date, int year, int month, int day, int offsetMinute, int sleepStatus) {
        this.sleepItemDataId = sleepItemDataId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.offsetMinute = offsetMinute;
        this.sleepStatus = sleepStatus;
    }

    public Long getSleepItemDataId() {
        return this.sleepItemDataId;
    }

    public void setSleepItemDataId(Long sleepItemDataId) {
        this.sleepItemDataId = sleepItemDataId;
    }

    public long getDId() {
        return this.dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public java.util.Date getDate() {
        return this.date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOffsetMinute() {
        return this.offsetMinute;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public int getSleepStatus() {
        return this.sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

}
