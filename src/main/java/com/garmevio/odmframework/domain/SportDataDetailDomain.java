package com.garmevio.odmframework.domain;

public class SportDataDetailDomain {

    private String userId;
    private String dataId;
    private int sportType;
    private boolean isConnectBindDevice;
    private String motionIcon;
    private String date;
    private String startTime;
    private String endTime;
    private int totalDistanceM;
    private long totalTime;
    private int totalColaries;
    private String avgPace;
    private String fastestPace;
    private String slowestPace;
    private float avgSpeed;
    private float fastestSpeed;
    private float slowestSpeed;
    private int totalStep;
    private int stepFrenquely;
    private int avgHeartRate;
    private int maxHeartRate;
    private float totalMet;
    private String items;

    public SportDataDetailDomain() {
    }

    public SportDataDetailDomain(String userId, String dataId, int sportType, boolean isConnectBindDevice, String motionIcon, String date, String startTime, String endTime, int totalDistanceM, long totalTime, int totalColaries, String avgPace, String fastestPace, String slowestPace, float avgSpeed, float fastestSpeed, float slowestSpeed, int totalStep, int stepFrenquely, int avgHeartRate, int maxHeartRate, float totalMet, String items) {
        this.userId = userId;
        this.dataId = dataId;
        this.sportType = sportType;
        this.isConnectBindDevice = isConnectBindDevice;
        this.motionIcon = motionIcon;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalDistanceM = totalDistanceM;
        this.totalTime = totalTime;
        this.totalColaries = totalColaries;
        this.avgPace = avgPace;
        this.fastestPace = fastestPace;
        this.slowestPace = slowestPace;
        this.avgSpeed = avgSpeed;
        this.fastestSpeed = fastestSpeed;
        this.slowestSpeed = slowestSpeed;
        this.totalStep = totalStep;
        this.stepFrenquely = stepFrenquely;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.totalMet = totalMet;
        this.items = items;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public boolean getIsConnectBindDevice() {
        return isConnectBindDevice;
    }

    public void setIsConnectBindDevice(boolean isConnectBindDevice) {
        this.isConnectBindDevice = isConnectBindDevice;
    }

    public String getMotionIcon() {
        return motionIcon;
    }

    public void setMotionIcon(String motionIcon) {
        this.motionIcon = motionIcon;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTotalDistanceM() {
        return totalDistanceM;
    }

    public void setTotalDistanceM(int totalDistanceM) {
        this.totalDistanceM = totalDistanceM;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalColaries() {
        return totalColaries;
    }

    public void setTotalColaries(int totalColaries) {
        this.totalColaries = totalColaries;
    }

    public String getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(String avgPace) {
        this.avgPace = avgPace;
    }

    public String getFastestPace() {
        return fastestPace;
    }

    public void setFastestPace(String fastestPace) {
        this.fastestPace = fastestPace;
    }

    public String getSlowestPace() {
        return slowestPace;
    }

    public void setSlowestPace(String slowestPace) {
        this.slowestPace = slowestPace;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public float getFastestSpeed() {
        return fastestSpeed;
    }

    public void setFastestSpeed(float fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    public float getSlowestSpeed() {
        return slowestSpeed;
    }

    public void setSlowestSpeed(float slowestSpeed) {
        this.slowestSpeed = slowestSpeed;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getStepFrenquely() {
        return stepFrenquely;
    }

    public void setStepFrenquely(int stepFrenquely) {
        this.stepFrenquely = stepFrenquely;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public float getTotalMet() {
        return totalMet;
    }

    public void setTotalMet(float totalMet) {
        this.totalMet = totalMet;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }
}
