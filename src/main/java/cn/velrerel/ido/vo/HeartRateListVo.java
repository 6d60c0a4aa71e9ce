/*
 * One heart-rate sample record: a value, two ids, a date string, separate year, month and day
 * ints, and a minute offset, each with a plain getter and setter.
 */
package cn.velrerel.ido.vo;

public class HeartRateListVo {
    /**
     * The accessors are named getHeartRaveValue and setHeartRaveValue, so JavaBeans-style tools
     * see a property called heartRaveValue whatever the field is named.
     */
    private int HeartRaveValue;
    private int dId;
    /**
     * Nothing keeps this string consistent with year, month and day; each is set on its own.
     */
    private String date;
    private int day;
    private int heartRateDataId;
    private int  month;
    private int  offsetMinute;
    private int  year;



    public int getHeartRaveValue() {
        return HeartRaveValue;
    }

    public void setHeartRaveValue(int heartRaveValue) {
        HeartRaveValue = heartRaveValue;
    }

    /**
     * Under JavaBeans naming, getDId and setDId give a property named DId, because its first two
     * letters are upper case.
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHeartRateDataId() {
        return heartRateDataId;
    }

    public void setHeartRateDataId(int heartRateDataId) {
        this.heartRateDataId = heartRateDataId;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getOffsetMinute() {
        return offsetMinute;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
