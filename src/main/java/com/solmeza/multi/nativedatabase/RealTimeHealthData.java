package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "REAL_TIME_HEALTH_DATA".
 */
public class RealTimeHealthData {

    public long dId;
    public int totalStep;
    public int totalCalories;
    public int totalDistances;
    public int totalActiveTime;
    public int heartRate;

    public RealTimeHealthData() {
    }

    public RealTimeHealthData(long dId, int totalStep, int totalCalories, int totalDistances, int totalActiveTime, int heartRate) {
        this.dId = dId;
        this.totalStep = totalStep;
        this.totalCalories = totalCalories;
        this.totalDistances = totalDistances;
        this.totalActiveTime = totalActiveTime;
        this.heartRate = heartRate;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalDistances() {
        return totalDistances;
    }

    public void setTotalDistances(int totalDistances) {
        this.totalDistances = totalDistances;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

}
