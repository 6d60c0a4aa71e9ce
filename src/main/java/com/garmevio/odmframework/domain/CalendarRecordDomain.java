/*
 * Holds one dated sport-goal record: a date and weekday as strings, a sport type, a goal as a
 * string with an int goal unit, and an isFinished flag. It also holds two identifiers, dataId as a
 * long and calId as a string, plus expected time, calorie and distance values. It is a plain
 * Serializable bean with no logic beyond accessors, a full constructor and toString. Every field
 * is a String or a primitive, so instances can be written with Java serialization as they stand.
 */
package com.garmevio.odmframework.domain;

import java.io.Serializable;

public class CalendarRecordDomain implements Serializable {
    private String userId;

    /**
     * Kept as text, not a timestamp. Any ordering or comparison by date therefore depends on the
     * string's format, which this class never checks.
     */
    private String date;

    private String weekday;
    
    private String sportType;
    
    /**
     * The goal is stored as a String while its unit is a separate int, so a caller needing a
     * number must parse the goal itself.
     */
    private String sportGoal;
    
    private int    goalUnit;
    
    private int    isFinished;
    
    private long   dataId;
    
    private String calId;
    
    
    private int expectTime;

    private int expectCalorie;

    private int expectDistance;

    public String getCalId() {
        return calId;
    }

    public void setCalId(String calId) {
        this.calId = calId;
    }

    public long getDataId() {
        return this.dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public int getIsFinished() {
        return this.isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public int getGoalUnit() {
        return this.goalUnit;
    }

    public void setGoalUnit(int goalUnit) {
        this.goalUnit = goalUnit;
    }

    public String getSportGoal() {
        return this.sportGoal;
    }

    public void setSportGoal(String sportGoal) {
        this.sportGoal = sportGoal;
    }

    public String getSportType() {
        return this.sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getWeekday() {
        return this.weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getExpectTime() {
        return this.expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public int getExpectCalorie() {
        return this.expectCalorie;
    }

    public void setExpectCalorie(int expectCalorie) {
        this.expectCalorie = expectCalorie;
    }

    public int getExpectDistance() {
        return this.expectDistance;
    }

    public void setExpectDistance(int expectDistance) {
        this.expectDistance = expectDistance;
    }

    /**
     * Leaves strings null and numbers 0; fields are then set one by one through the setters.
     */
    public CalendarRecordDomain() {
    }

    /**
     * Takes all twelve fields in declaration order, ending with the three expect values.
     */
    public CalendarRecordDomain(String userId, String date, String weekday,
                                String sportType, String sportGoal, int goalUnit, int isFinished, long dataId,
                                String calId, int expectTime, int expectCalorie, int expectDistance) {
        this.userId = userId;
        this.date = date;
        this.weekday = weekday;
        this.sportType = sportType;
        this.sportGoal = sportGoal;
        this.goalUnit = goalUnit;
        this.isFinished = isFinished;
        this.dataId = dataId;
        this.calId = calId;
        this.expectTime = expectTime;
        this.expectCalorie = expectCalorie;
        this.expectDistance = expectDistance;
    }

    @Override
    public String toString() {
        return "CalendarRecordDomain{" +
                "userId='" + userId + '\'' +
                ", date='" + date + '\'' +
                ", weekday='" + weekday + '\'' +
                ", sportType='" + sportType + '\'' +
                ", sportGoal='" + sportGoal + '\'' +
                ", goalUnit=" + goalUnit +
                ", isFinished=" + isFinished +
                ", dataId=" + dataId +
                ", calId='" + calId + '\'' +
                '}';
    }
}
