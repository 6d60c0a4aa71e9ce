/*
 * Holds one activity record: user and device ids, a date as a long, an items string, an upload
 * flag, and step, calorie, distance and total-time values as ints. It only stores values; nothing
 * here checks ranges or units, and toString prints every field.
 */
package com.garmevio.odmframework.domain;

public class HealthSportDomain {

    private String userId;
    /**
     * A long with no unit given in this class.
     */
    private long date;
    private String items;
    private String deviceId;
    private int upload;
    private int steps;
    private int calories;
    private int distances;
    private int totalTime;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getDistances() {
        return distances;
    }

    public void setDistances(int distances) {
        this.distances = distances;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Parameters run in field declaration order, from userId to totalTime. Callers must pass
     * steps, calories, distances and totalTime in that order, because the compiler cannot catch a
     * swap of same-typed ints.
     */
    public HealthSportDomain(String userId, long date, String items, String deviceId, int upload, int steps, int calories, int distances, int totalTime) {
        this.userId = userId;
        this.date = date;
        this.items = items;
        this.deviceId = deviceId;
        this.upload = upload;
        this.steps = steps;
        this.calories = calories;
        this.distances = distances;
        this.totalTime = totalTime;
    }

    /**
     * Strings are quoted, so a null deviceId prints as deviceId='null'.
     */
    @Override
    public String toString() {
        return "HealthSportDomain{" +
                "userId='" + userId + '\'' +
                ", date=" + date +
                ", items='" + items + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", upload=" + upload +
                ", steps=" + steps +
                ", calories=" + calories +
                ", distances=" + distances +
                ", totalTime=" + totalTime +
                '}';
    }

    /**
     * Leaves Strings null and numbers zero until the setters fill them.
     */
    public HealthSportDomain() {
    }

}
