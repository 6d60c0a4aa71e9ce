package com.vallelia.ble.data.manage.database;

/**
 * 压力的分段数据
 * Entity mapped to table "HEALTH_PRESSURE_ITEM".
 */
public class HealthPressureItem {

    private Long id;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;

    public HealthPressureItem() {
    }

    public HealthPressureItem(Long id, long dId, java.util.Date date, int year, int month, int day) {
        this.id = id;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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
