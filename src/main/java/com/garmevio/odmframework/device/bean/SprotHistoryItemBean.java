/*
 * Holds one entry of a sport-history list as a mutable bean with 36 fields, each exposed through a
 * plain getter and setter that adds no checks or derived values. An entry is either created empty
 * and filled field by field, or built in one call through the all-argument constructor.
 * SportHistorySummaryBean keeps these entries in its list.
 */
package com.garmevio.odmframework.device.bean;

/**
 * 运动历史列表每条目的信息
 */

public class SprotHistoryItemBean {
    private String id;
    private String userId;
    /**
     * Declared short, so a call to the all-argument constructor needs a cast such as (short) 3; an
     * int literal is not narrowed automatically in a method argument.
     */
    private short sportType;
    /**
     * date, startTime, endTime and dayOfWeek are kept as text exactly as set; nothing here parses
     * them or checks that startTime comes before endTime.
     */
    private String date;
    private int distance;
    /**
     * averagePace is text while averageSpeed is a float, and this class does not keep the two in
     * step; setting one leaves the other unchanged.
     */
    private String averagePace;
    private float averageSpeed;
    /**
     * averageHeartRate, maxHeartRate and minHeartRate are set independently; nothing here keeps
     * min at or below average at or below max.
     */
    private int averageHeartRate;
    private int steps;
    private float stepFrequency;
    private float stride;
    private String startTime;
    private String endTime;
    /**
     * totalTime is an int whose unit this class does not fix, so confirm the unit the filler uses
     * before comparing it with other durations.
     */
    private int totalTime;
    private int height;
    private float met;
    private int maxHeartRate;
    private int minHeartRate;
    /**
     * maxSpeed and minSpeed are strings, unlike the int fastestSpeed and slowestSpeed, so
     * comparing them numerically needs parsing first.
     */
    private String maxSpeed;
    private String minSpeed;
    private int heartRateFluctuations;
    private String paceSpeedFloating;
    /**
     * cardiopulmonaryExercise, fatExercise and extremeExercise are independent ints, and no sum
     * against totalTime is enforced.
     */
    private int cardiopulmonaryExercise;
    private int fatExercise;
    private int extremeExercise;
    private int dailyHeartRate;
    private int dangerousHeartRate;
    private int calorie;
    /**
     * items is a single string, not a list; its inner format is set by whoever fills it.
     */
    private String items;
    /**
     * dataId is a separate string from id; both are stored as given and neither is checked for
     * uniqueness.
     */
    private String dataId;
    private String dayOfWeek;
    /**
     * climbingMileage and downhillMileage are ints, so fractional values must be rounded or scaled
     * before they are stored.
     */
    private int climbingMileage;
    private int downhillMileage;
    private int fastestSpeed;
    private int slowestSpeed;
    private int speedFluctuation;

    /**
     * Leaves every field at its Java default: String fields are null and numeric fields, sportType
     * included, are 0. A bean filled only in part shows zeros for the rest.
     */
    public SprotHistoryItemBean() {
    }

    /**
     * Takes all 36 values positionally, in the same order as the field declarations, and stores
     * each one unchanged. Many neighbouring parameters share a type (maxHeartRate and minHeartRate
     * are both int), so swapped arguments still compile.
     */
    public SprotHistoryItemBean(String id, String userId, short sportType, String date, int distance, String averagePace, float averageSpeed,
                                int averageHeartRate, int steps, float stepFrequency, float stride, String startTime, String endTime, int totalTime, int height,
                                float met, int maxHeartRate, int minHeartRate, String maxSpeed, String minSpeed, int heartRateFluctuations, String paceSpeedFloating,
                                int cardiopulmonaryExercise, int fatExercise, int extremeExercise, int dailyHeartRate, int dangerousHeartRate, int calorie, String items,
                                String dataId, String dayOfWeek, int climbingMileage, int downhillMileage, int fastestSpeed, int slowestSpeed, int speedFluctuation) {
        this.id = id;
        this.userId = userId;
        this.sportType = sportType;
        this.date = date;
        this.distance = distance;
        this.averagePace = averagePace;
        this.averageSpeed = averageSpeed;
        this.averageHeartRate = averageHeartRate;
        this.steps = steps;
        this.stepFrequency = stepFrequency;
        this.stride = stride;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalTime = totalTime;
        this.height = height;
        this.met = met;
        this.maxHeartRate = maxHeartRate;
        this.minHeartRate = minHeartRate;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.heartRateFluctuations = heartRateFluctuations;
        this.paceSpeedFloating = paceSpeedFloating;
        this.cardiopulmonaryExercise = cardiopulmonaryExercise;
        this.fatExercise = fatExercise;
        this.extremeExercise = extremeExercise;
        this.dailyHeartRate = dailyHeartRate;
        this.dangerousHeartRate = dangerousHeartRate;
        this.calorie = calorie;
        this.items = items;
        this.dataId = dataId;
        this.dayOfWeek = dayOfWeek;
        this.climbingMileage = climbingMileage;
        this.downhillMileage = downhillMileage;
        this.fastestSpeed = fastestSpeed;
        this.slowestSpeed = slowestSpeed;
        this.speedFluctuation = speedFluctuation;


    }

    /**
     * Returns the stored reference, which is null until a setter or the all-argument constructor
     * sets it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public short getSportType() {
        return sportType;
    }

    /**
     * Any short value is accepted; no list of valid sport types is checked here.
     */
    public void setSportType(short sportType) {
        this.sportType = sportType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Stores the value as given; a negative or zero distance is kept without error.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getAveragePace() {
        return averagePace;
    }

    public void setAveragePace(String averagePace) {
        this.averagePace = averagePace;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(float stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public float getStride() {
        return stride;
    }

    public void setStride(float stride) {
        this.stride = stride;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Stored as text with no format imposed, so callers must use the same format as date and
     * endTime.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getMet() {
        return met;
    }

    public void setMet(float met) {
        this.met = met;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getHeartRateFluctuations() {
        return heartRateFluctuations;
    }

    public void setHeartRateFluctuations(int heartRateFluctuations) {
        this.heartRateFluctuations = heartRateFluctuations;
    }

    public String getPaceSpeedFloating() {
        return paceSpeedFloating;
    }

    public void setPaceSpeedFloating(String paceSpeedFloating) {
        this.paceSpeedFloating = paceSpeedFloating;
    }

    public int getCardiopulmonaryExercise() {
        return cardiopulmonaryExercise;
    }

    public void setCardiopulmonaryExercise(int cardiopulmonaryExercise) {
        this.cardiopulmonaryExercise = cardiopulmonaryExercise;
    }

    public int getFatExercise() {
        return fatExercise;
    }

    public void setFatExercise(int fatExercise) {
        this.fatExercise = fatExercise;
    }

    public int getExtremeExercise() {
        return extremeExercise;
    }

    public void setExtremeExercise(int extremeExercise) {
        this.extremeExercise = extremeExercise;
    }

    public int getDailyHeartRate() {
        return dailyHeartRate;
    }

    public void setDailyHeartRate(int dailyHeartRate) {
        this.dailyHeartRate = dailyHeartRate;
    }

    public int getDangerousHeartRate() {
        return dangerousHeartRate;
    }

    public void setDangerousHeartRate(int dangerousHeartRate) {
        this.dangerousHeartRate = dangerousHeartRate;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getClimbingMileage() {
        return climbingMileage;
    }

    public void setClimbingMileage(int climbingMileage) {
        this.climbingMileage = climbingMileage;
    }

    public int getDownhillMileage() {
        return downhillMileage;
    }

    public void setDownhillMileage(int downhillMileage) {
        this.downhillMileage = downhillMileage;
    }

    public int getFastestSpeed() {
        return fastestSpeed;
    }

    public void setFastestSpeed(int fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    public int getSlowestSpeed() {
        return slowestSpeed;
    }

    public void setSlowestSpeed(int slowestSpeed) {
        this.slowestSpeed = slowestSpeed;
    }

    public int getSpeedFluctuation() {
        return speedFluctuation;
    }

    /**
     * Like the other setters it only overwrites the field and returns nothing, so calls cannot be
     * chained.
     */
    public void setSpeedFluctuation(int speedFluctuation) {
        this.speedFluctuation = speedFluctuation;
    }


}
