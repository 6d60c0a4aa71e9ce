package com.vallelia.ble.data.manage.database;

/**
 * 心率的分段数据
 * Entity mapped to table "HEALTH_HEART_RATE_ITEM".
 */
public class HealthHeartRateItem {

    private Long heartRateDataId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;
    private int offsetMinute;
    private int HeartRaveValue;

    public HealthHeartRateItem() {
    }

    public HealthHeartRateItem(Long heartRateDataId, long dId, java.util.Date date, int year, int month, int day, int offsetMinute, int HeartRaveValue) {
        this.heartRateDataId = heartRateDataId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.offsetMinute = offsetMinute;
        this.HeartRaveValue = HeartRaveValue;
    }

    public Long getHeartRateDataId() {
        return this.heartRateDataId;
    }

    public void setHeartRateDataId(Long heartRateDataId) {
        this.heartRateDataId = heartRateDataId;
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

    public int getHeartRaveValue() {
        return this.HeartRaveValue;
    }

    public void setHeartRaveValue(int HeartRaveValue) {
        this.HeartRaveValue = HeartRaveValue;
    }

}
