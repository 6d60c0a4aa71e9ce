package com.garmevio.odmframework.device.bean;

/**
 * 运动历史按月汇总
 */
public class SportHistoryForMonthBean {

    private int year;
    private int month;
    private int count;
    private int calorie;
    private int minute;

    public SportHistoryForMonthBean() {
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
