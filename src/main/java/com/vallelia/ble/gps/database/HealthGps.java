package com.vallelia.ble.gps.database;

/**
 * 每天的 GPS 记录
 * Entity mapped to table "HEALTH_GPS".
 */
public class HealthGps {

    private Long healthGpsId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;

    public HealthGps() {
    }

    public HealthGps(Long healthGpsId, long dId, java.util.Date date, int year, int month, int day) {
        this.healthGpsId = healthGpsId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Long getHealthGpsId() {
        return this.healthGpsId;
    }

    public void setHealthGpsId(Long healthGpsId) {
        this.healthGpsId = healthGpsId;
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

}
