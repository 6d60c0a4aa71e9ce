package com.vallelia.ble.data.manage.database;

/**
 * 每天的血压汇总
 * Entity mapped to table "HEALTH_BLOOD_PRESSED".
 */
public class HealthBloodPressed {

    private Long bloodPressedId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;
    private int minute_offset;

    public HealthBloodPressed() {
    }

    public HealthBloodPressed(Long bloodPressedId, long dId, java.util.Date date, int year, int month, int day, int minute_offset) {
        this.bloodPressedId = bloodPressedId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.minute_offset = minute_offset;
    }

    public Long getBloodPressedId() {
        return this.bloodPressedId;
    }

    public void setBloodPressedId(Long bloodPressedId) {
        this.bloodPressedId = bloodPressedId;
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

    public int getMinute_offset() {
        return this.minute_offset;
    }

    public void setMinute_offset(int minute_offset) {
        this.minute_offset = minute_offset;
    }

}
