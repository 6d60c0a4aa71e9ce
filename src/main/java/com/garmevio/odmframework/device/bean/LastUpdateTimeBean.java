/*
 * Records four timestamps as strings, one each for sport, sleep, heart rate and training start.
 * All four are set together through the only constructor and can be changed later through setters.
 * Because there is no no-arg constructor, code that creates an instance must supply all four
 * values, though any of them may be null.
 */
package com.garmevio.odmframework.device.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so all four values travel with the object.
 */
public class LastUpdateTimeBean implements Serializable {
    private String sportDate;
    private String sleepDate;
    private String heartRateDate;
    private String trainStartAt;

    /**
     * Assigns the four values as given, with no parsing or null checks.
     */
    public LastUpdateTimeBean(String sportDate, String sleepDate, String heartRateDate, String trainStartAt) {
        this.sportDate = sportDate;
        this.sleepDate = sleepDate;
        this.heartRateDate = heartRateDate;
        this.trainStartAt = trainStartAt;
    }

    public String getSportDate() {
        return sportDate;
    }

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public String getSleepDate() {
        return sleepDate;
    }

    public void setSleepDate(String sleepDate) {
        this.sleepDate = sleepDate;
    }

    public String getHeartRateDate() {
        return heartRateDate;
    }

    public void setHeartRateDate(String heartRateDate) {
        this.heartRateDate = heartRateDate;
    }

    public String getTrainStartAt() {
        return trainStartAt;
    }

    public void setTrainStartAt(String trainStartAt) {
        this.trainStartAt = trainStartAt;
    }

    @Override
    public String toString() {
        return "LastUpdataTimeBean{" +
                "sportDate='" + sportDate + '\'' +
                ", sleepDate='" + sleepDate + '\'' +
                ", heartRateDate='" + heartRateDate + '\'' +
                ", trainStartAt='" + trainStartAt + '\'' +
                '}';
    }
}
