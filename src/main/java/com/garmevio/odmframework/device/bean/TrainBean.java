/*
 * Carries one workout record: the user and device, when it started, totals, heart-rate zone
 * minutes and detail series held as strings. It is either built empty and filled by setters, or
 * built in one call through the 18-argument constructor. Every accessor just reads or overwrites
 * its field. toString prints all 18 fields, quoting the strings and the two char fields.
 */
package com.garmevio.odmframework.device.bean;

import java.io.Serializable;

/**
 * 运动 bean 类
 */

public class TrainBean implements Serializable{

    /**
     * Default Java serialization covers all 18 fields, which are String or primitive. No
     * serialVersionUID is declared, so adding, removing or retyping a field changes the derived
     * one, and objects serialized earlier no longer load.
     */
    private String deviceId;

    private String userId;//用户id

    /**
     * The start time is kept as text and never parsed here, so its format is whatever the caller
     * supplies.
     */
    private String startedAt;//开始时间

    /**
     * Both sampling intervals are plain ints, and a value of 0 is stored as is, so any code that
     * divides by them must guard against it.
     */
    private int heartRateItemIntervalSeconds;//心率采样间隔

    private int stepItemIntervalSeconds;//步数采样间隔

    /**
     * A char, so the character '1' (value 49) and (char) 1 are different values; callers must
     * agree on one form.
     */
    private char type;//训练类型，可以理解为运动类型

    /**
     * Stored separately from the zone minutes. For example, 600 seconds is 10 minutes, but nothing
     * here checks that burnFatMinutes, aerobicMinutes and limitMinutes stay within that.
     */
    private int durationSeconds;//运动时长，单位秒

    private int calories;//卡路里

    private int distances;//运动距离

    private int averageHeartRate;//平均心率

    private int maxHeartRate;//最高心率

    private int burnFatMinutes;//燃脂区间分钟数

    private int aerobicMinutes;//有氧区间分钟数

    private int limitMinutes;//极限区间分钟数

    /**
     * When unset, this char holds the zero char, which toString prints as an invisible character
     * between the quotes.
     */
    private char mapSource;

    /**
     * steps, heartRates and gps each hold a whole series as one string; this class neither splits
     * nor validates them.
     */
    private String steps;//步数详细数据

    private String heartRates;//心率详细数据

    private String gps;//gps详细数据

    /**
     * Leaves strings null, numbers 0 and both chars at the zero char.
     */
    public TrainBean() {
    }

    /**
     * Assigns the 18 arguments in declaration order without checks. Several ints sit side by side
     * (durationSeconds, calories, distances and more), so swapped arguments still compile.
     */
    public TrainBean(String deviceId, String userId, String startedAt, int heartRateItemIntervalSeconds, int stepItemIntervalSeconds,
                     char type, int durationSeconds, int calories, int distances, int averageHeartRate, int maxHeartRate,
                     int burnFatMinutes, int aerobicMinutes, int limitMinutes, char mapSource, String steps, String heartRates, String gps) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.startedAt = startedAt;
        this.heartRateItemIntervalSeconds = heartRateItemIntervalSeconds;
        this.stepItemIntervalSeconds = stepItemIntervalSeconds;
        this.type = type;
        this.durationSeconds = durationSeconds;
        this.calories = calories;
        this.distances = distances;
        this.averageHeartRate = averageHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.burnFatMinutes = burnFatMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.limitMinutes = limitMinutes;
        this.mapSource = mapSource;
        this.steps = steps;
        this.heartRates = heartRates;
        this.gps = gps;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public int getHeartRateItemIntervalSeconds() {
        return heartRateItemIntervalSeconds;
    }

    public void setHeartRateItemIntervalSeconds(int heartRateItemIntervalSeconds) {
        this.heartRateItemIntervalSeconds = heartRateItemIntervalSeconds;
    }

    public int getStepItemIntervalSeconds() {
        return stepItemIntervalSeconds;
    }

    public void setStepItemIntervalSeconds(int stepItemIntervalSeconds) {
        this.stepItemIntervalSeconds = stepItemIntervalSeconds;
    }

    public char getType() {
        return type;
    }

    public void setType(char type) {
        this.type = type;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistances() {
        return distances;
    }

    public void setDistances(int distances) {
        this.distances = distances;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getBurnFatMinutes() {
        return burnFatMinutes;
    }

    public void setBurnFatMinutes(int burnFatMinutes) {
        this.burnFatMinutes = burnFatMinutes;
    }

    public int getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(int aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public int getLimitMinutes() {
        return limitMinutes;
    }

    public void setLimitMinutes(int limitMinutes) {
        this.limitMinutes = limitMinutes;
    }

    public char getMapSource() {
        return mapSource;
    }

    public void setMapSource(char mapSource) {
        this.mapSource = mapSource;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(String heartRates) {
        this.heartRates = heartRates;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * type and mapSource are wrapped in quotes like strings, and null strings print as null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "TrainBean{" +
                "deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", startedAt='" + startedAt + '\'' +
                ", heartRateItemIntervalSeconds=" + heartRateItemIntervalSeconds +
                ", stepItemIntervalSeconds=" + stepItemIntervalSeconds +
                ", type='" + type + '\'' +
                ", durationSeconds=" + durationSeconds +
                ", calories=" + calories +
                ", distances=" + distances +
                ", averageHeartRate=" + averageHeartRate +
                ", maxHeartRate=" + maxHeartRate +
                ", burnFatMinutes=" + burnFatMinutes +
                ", aerobicMinutes=" + aerobicMinutes +
                ", limitMinutes=" + limitMinutes +
                ", mapSource='" + mapSource + '\'' +
                ", steps='" + steps + '\'' +
                ", heartRates='" + heartRates + '\'' +
                ", gps='" + gps + '\'' +
                '}';
    }
}
