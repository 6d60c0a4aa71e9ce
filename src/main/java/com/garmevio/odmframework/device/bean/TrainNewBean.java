/*
 * Carries a workout record in a second layout, with goal settings, pace text in metric and British
 * form, a GpsPictureBean and latlngs text. Every field is public and also has a getter and setter
 * that only read or overwrite it, so direct field access and the accessors behave the same.
 * calorie and distance each have two accessor pairs over one field, and toString prints only part
 * of the record.
 */
package com.garmevio.odmframework.device.bean;

import com.garmevio.odmframework.vo.GpsPictureBean;

import java.io.Serializable;

/**
 * No constructor is declared, so only the default no-argument one exists and fields are filled
 * after creation.
 */
public class TrainNewBean implements Serializable{
    public int maxHeartRate;
    public String userId;//用户id

    public String startTime;//开始时间

    /**
     * sportType is an int here, unlike the short in SprotHistoryItemBean and the char type in
     * TrainBean, so copying into those narrower types needs a cast.
     */
    public int sportType;

    public int totalTime;

    public int calorie;//卡路里

    public int distance;//运动距离

    public int averageHeartRate;//平均心率

    public int dataSources;

    public int goalType;

    /**
     * goalType and goalValue are separate ints; this class does not tie a value's meaning to its
     * type.
     */
    public int goalValue;

    public String steps;//步数详细数据

    public String heartRates;//心率详细数据

    /**
     * Starts as an empty string while every other String field starts null, so a check for an
     * unset end time must test isEmpty, not null.
     */
    public String endTime = "";
    public GpsPictureBean gpsPicture;
    public String pacesMetric;//公制
    public String pacesBritish;//英制


    public String items;//不同距离的的用时

    public String date;
    /**
     * latlngs is one string, kept apart from gpsPicture; setting one does not touch the other.
     */
    public String latlngs;
    /**
     * The three zone-minute ints are independent of totalTime, and nothing here checks their sum.
     */
    public int limitMinutes;
    public int burnFatMinutes;
    public int aerobicMinutes;

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public String getPacesMetric() {
        return pacesMetric;
    }

    public void setPacesMetric(String pacesMetric) {
        this.pacesMetric = pacesMetric;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public GpsPictureBean getGpsPicture() {
        return gpsPicture;
    }

    public void setGpsPicture(GpsPictureBean gpsPicture) {
        this.gpsPicture = gpsPicture;
    }

    public String getLatlngs() {
        return latlngs;
    }

    public void setLatlngs(String latlngs) {
        this.latlngs = latlngs;
    }

    public int getLimitMinutes() {
        return limitMinutes;
    }

    public void setLimitMinutes(int limitMinutes) {
        this.limitMinutes = limitMinutes;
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

    public String getPacesBritish() {
        return pacesBritish;
    }

    public void setPacesBritish(String pacesBritish) {
        this.pacesBritish = pacesBritish;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Alias of getCalorie: both pairs read and write the single calorie field, so setCalories(300)
     * makes getCalorie() return 300.
     */
    public int getCalories() {
        return calorie;
    }

    public void setCalories(int calories) {
        this.calorie = calories;
    }

    /**
     * Alias of getDistance over the same distance field; for example, setDistance(5000) then
     * getDistances() returns 5000.
     */
    public int getDistances() {
        return distance;
    }

    public void setDistances(int distances) {
        this.distance = distances;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getDataSources() {
        return dataSources;
    }

    public void setDataSources(int dataSources) {
        this.dataSources = dataSources;
    }

    public int getGoalType() {
        return goalType;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(int goalValue) {
        this.goalValue = goalValue;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Labels calorie and distance as calories and distances, and omits maxHeartRate, items, date,
     * limitMinutes, burnFatMinutes and aerobicMinutes. gpsPicture is printed through its own
     * toString, or as null.
     */
    @Override
    public String toString() {
        return "TrainNewBean{" +
                "userId='" + userId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", sportType=" + sportType +
                ", totalTime=" + totalTime +
                ", calories=" + calorie +
                ", distances=" + distance +
                ", averageHeartRate=" + averageHeartRate +
                ", dataSources=" + dataSources +
                ", goalType=" + goalType +
                ", goalValue=" + goalValue +
                ", steps='" + steps + '\'' +
                ", heartRates='" + heartRates + '\'' +
                ", latlngs='" + latlngs + '\'' +
                ", endTime='" + endTime + '\'' +
                ", pacesMetric='" + pacesMetric + '\'' +
                ", pacesBritish='" + pacesBritish + '\'' +
                ", gpsPicture='" + gpsPicture + '\'' +
                '}';
    }
}
