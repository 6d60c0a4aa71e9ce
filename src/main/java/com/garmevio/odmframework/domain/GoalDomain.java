package com.garmevio.odmframework.domain;

public class GoalDomain {

    private long date;
    private String userId;
    private String deviceId;
    public int goalStep;
    private int goalSleep;
    private int goalWeight;
    private float goalWeigthFloat;
    public int goalDistance;
    public int goalCalory;
    private int upload;

    public GoalDomain() {
    }

    public GoalDomain(long date, String userId, String deviceId, int goalStep, int goalSleep, int goalWeight, float goalWeigthFloat, int goalDistance, int goalCalory, int upload) {
        this.date = date;
        this.userId = userId;
        this.deviceId = deviceId;
        this.goalStep = goalStep;
        this.goalSleep = goalSleep;
        this.goalWeight = goalWeight;
        this.goalWeigthFloat = goalWeigthFloat;
        this.goalDistance = goalDistance;
        this.goalCalory = goalCalory;
        this.upload = upload;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public int getGoalSleep() {
        return goalSleep;
    }

    public void setGoalSleep(int goalSleep) {
        this.goalSleep = goalSleep;
    }

    public int getGoalWeight() {
        return goalWeight;
    }

    public void setGoalWeight(int goalWeight) {
        this.goalWeight = goalWeight;
    }

    public float getGoalWeigthFloat() {
        return goalWeigthFloat;
    }

    public void setGoalWeigthFloat(float goalWeigthFloat) {
        this.goalWeigthFloat = goalWeigthFloat;
    }

    public int getGoalDistance() {
        return goalDistance;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public int getGoalCalory() {
        return goalCalory;
    }

    public void setGoalCalory(int goalCalory) {
        this.goalCalory = goalCalory;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
