package com.vallelia.ble.data.manage.database;

/**
 * 每天运动的分段数据
 * Entity mapped to table "HEALTH_SPORT_ITEM".
 */
public class HealthSportItem {

    private Long sportItemDataId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;
    private int stepCount;
    private int calory;
    private int distance;
    private int activeTime;

    public HealthSportItem() {
    }

    public HealthSportItem(Long sportItemDataId, long dId, java.util.Date date, int year, int month, int day, int stepCount, int calory, int distance, int activeTime) {
        this.sportItemDataId = sportItemDataId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.stepCount = stepCount;
        this.calory = calory;
        this.distance = distance;
        this.activeTime = activeTime;
    }

    public Long getSportItemDataId() {
        return this.sportItemDataId;
    }

    public void setSportItemDataId(Long sportItemDataId) {
        this.sportItemDataId = sportItemDataId;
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

    public int getStepCount() {
        return this.stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCalory() {
        return this.calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getActiveTime() {
        return this.activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

}
