/*
 * Holds one day's summarized exercise figures for a user and device: total time, calories, session
 * counts and distance, all kept as strings. SportHistoryDomainDao persists it to the
 * t_sporthistory table. That DAO rebuilds instances through the eight-argument constructor in
 * column order, or fills an existing instance through the setters.
 */
package com.garmevio.odmframework.domain;

public class SportHistoryDomain {
    private String userId;
    private String date;
    private String deviceId;
    private String totalExerTime;
    //卡路里
    private String totalCalories;
    //总的次数
    private String totalExerCount;
    //本周运动次数
    private String exceCountForWeek;
    //总的距离
    private String totolDistance;


    /**
     * The property keeps the spelling totolDistance, while SportHistoryDomainDao stores it in a
     * column named totalDistance. Renaming either side means changing that mapping too.
     */
    public String getTotolDistance() {
        return totolDistance;
    }

    public void setTotolDistance(String totolDistance) {
        this.totolDistance = totolDistance;
    }

    public String getExceCountForWeek() {
        return exceCountForWeek;
    }

    public void setExceCountForWeek(String exceCountForWeek) {
        this.exceCountForWeek = exceCountForWeek;
    }

    public String getTotalExerCount() {
        return totalExerCount;
    }

    public void setTotalExerCount(String totalExerCount) {
        this.totalExerCount = totalExerCount;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(String totalCalories) {
        this.totalCalories = totalCalories;
    }

    public String getTotalExerTime() {
        return totalExerTime;
    }

    public void setTotalExerTime(String totalExerTime) {
        this.totalExerTime = totalExerTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The argument order matches SportHistoryDomainDao column positions 0 to 7 exactly. readEntity
     * passes cursor values positionally, so reordering these parameters would silently swap stored
     * values.
     */
    public SportHistoryDomain(String userId, String date, String deviceId, String totalExerTime, String totalCalories, String totalExerCount, String exceCountForWeek, String totolDistance) {
        this.userId = userId;
        this.date = date;
        this.deviceId = deviceId;
        this.totalExerTime = totalExerTime;
        this.totalCalories = totalCalories;
        this.totalExerCount = totalExerCount;
        this.exceCountForWeek = exceCountForWeek;
        this.totolDistance = totolDistance;
    }

    /**
     * Leaves all eight fields null. SportHistoryDomainDao's readEntity(Cursor, entity, offset) can
     * then fill such an instance through the setters.
     */
    public SportHistoryDomain() {
    }
}
