package com.vallelia.ble.data.manage.database;

/**
 * 健康运动 (活动数据), 按 年月日时分秒 区分
 * Entity mapped to table "HEALTH_ACTIVITY".
 */
public class HealthActivity {

    private Long activityId;
    private long dId;
    private java.util.Date date;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int type;
    private int calories;
    private int distance;
    private int durations;
    private int avg_hr_value;
    private String hr_data_vlaue_json;

    public HealthActivity() {
    }

    public HealthActivity(Long activityId, long dId, java.util.Date date, int year, int month, int day, int hour, int minute, int second, int type, int calories, int distance, int durations, int avg_hr_value, String hr_data_vlaue_json) {
        this.activityId = activityId;
        this.dId = dId;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.type = type;
        this.calories = calories;
        this.distance = distance;
        this.durations = durations;
        this.avg_hr_value = avg_hr_value;
        this.hr_data_vlaue_json = hr_data_vlaue_json;
    }

    public Long getActivityId() {
        return this.activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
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

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return this.minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return this.second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCalories() {
        return this.calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDurations() {
        return this.durations;
    }

    public void setDurations(int durations) {
        this.durations = durations;
    }

    public int getAvg_hr_value() {
        return this.avg_hr_value;
    }

    public void setAvg_hr_value(int avg_hr_value) {
        this.avg_hr_value = avg_hr_value;
    }

    public String getHr_data_vlaue_json() {
        return this.hr_data_vlaue_json;
    }

    public void setHr_data_vlaue_json(String hr_data_vlaue_json) {
        this.hr_data_vlaue_json = hr_data_vlaue_json;
    }

}
