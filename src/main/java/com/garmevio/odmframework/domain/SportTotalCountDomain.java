/*
 * Holds lifetime training totals for one user as plain ints: total sessions, sessions in the last
 * 30 days, weeks with any training, total calories and total time. It only stores values and
 * computes nothing, so the caller must apply the week-counting rule described on runningWeeks.
 * toString renders all six fields.
 */
package com.garmevio.odmframework.domain;

/**
 * 总天数，总时长，总卡路里，总训练周数，最近30天训练次数，总的训练次数。
 */

public class SportTotalCountDomain {
    //累计趟次
    private int allTimes;
    //最近30天的训练次数。
    private int closest30d;
    /**
     * 累计的训练周数
     * 标准为：用户每周都有跑步记录（包括里程、次数等）记为有训练的一周，累计的“有训练”周数就为训练总周数。
     * 例如：
     * 当用户8月1日有跑步次数，日期记录在第一周，
     * 8月2日-8月20日未训练，
     * 8月21日有跑步次数，日期记录在第四周，
     * 此时因为第2、3周未运动，所以训练总周数统计为2，而不是3
     */
    private int runningWeeks;
    //总的卡路里
    private int  totalCalorie;
    //总的时间
    private int totalTime;

    /**
     * userId is the only field that can be null. The int totals default to 0 when built with the
     * no-argument constructor.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getRunningWeeks() {
        return runningWeeks;
    }

    public void setRunningWeeks(int runningWeeks) {
        this.runningWeeks = runningWeeks;
    }

    public int getClosest30d() {
        return closest30d;
    }

    public void setClosest30d(int closest30d) {
        this.closest30d = closest30d;
    }

    public int getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(int allTimes) {
        this.allTimes = allTimes;
    }

    /**
     * The argument order is allTimes, closest30d, runningWeeks, totalCalorie, totalTime, then
     * userId. The five ints have the same type, so mixing them up compiles without error.
     */
    public SportTotalCountDomain(int allTimes, int closest30d, int runningWeeks, int totalCalorie, int totalTime, String userId) {
        this.allTimes = allTimes;
        this.closest30d = closest30d;
        this.runningWeeks = runningWeeks;
        this.totalCalorie = totalCalorie;
        this.totalTime = totalTime;
        this.userId = userId;
    }

    public SportTotalCountDomain() {
    }

    @Override
    public String toString() {
        // userId is wrapped in single quotes. A null userId therefore prints as 'null', while the
        // int fields print bare numbers such as totalCalorie=0.
        return "SportTotalCountDomain{" +
                "allTimes=" + allTimes +
                ", closest30d=" + closest30d +
                ", runningWeeks=" + runningWeeks +
                ", totalCalorie=" + totalCalorie +
                ", totalTime=" + totalTime +
                ", userId='" + userId + '\'' +
                '}';
    }
}
