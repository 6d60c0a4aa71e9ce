/*
 * Holds one sleep record: user and device ids, a date as a long, an items string, an upload flag,
 * the hour and minute sleep ended, minute totals for light, deep and awake sleep, and a count of
 * each phase. HealthSleepDomainDao stores it in the t_sleep table, building it with the full
 * constructor and refilling it through the setters. No check ties totalMinutes to the three phase
 * totals, and no field is range-checked, so any such rules rest with the callers.
 */
package com.garmevio.odmframework.domain;

public class HealthSleepDomain {

    /**
     * May be null; it is stored in the nullable TEXT column user_id.
     */
    private String userId;
    /**
     * A long with no unit given here; it is saved whole in the NOT NULL INTEGER column date.
     */
    private long date;
    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    private String items;
    private String deviceId;
    /**
     * A plain int with no range check; it is zero after the no-argument constructor.
     */
    private int upload;

    public int getSleepEndedTimeH() {
        return sleepEndedTimeH;
    }

    public void setSleepEndedTimeH(int sleepEndedTimeH) {
        this.sleepEndedTimeH = sleepEndedTimeH;
    }

    /**
     * The end time is split into two fields, so an end of 7:05 is held as 7 here and 5 in
     * sleepEndedTimeM.
     */
    private int sleepEndedTimeH;  //结束时间时
    private int sleepEndedTimeM;   //结束时间分


    private int totalMinutes;//总的睡眠分钟数
    private int lightSleepMinutes;//浅睡眠时长
    private int deepSleepMinutes;//深睡眠时长
    private int awakeSleepMinutes;//清醒时长

    public int getSleepEndedTimeM() {
        return sleepEndedTimeM;
    }

    public void setSleepEndedTimeM(int sleepEndedTimeM) {
        this.sleepEndedTimeM = sleepEndedTimeM;
    }

    /**
     * The parameter order matches the argument order that HealthSleepDomainDao.readEntity uses,
     * which follows column ordinals 0 to 13. Reordering the parameters here would silently swap
     * same-typed values such as the minute totals, because the compiler cannot catch that.
     */
    public HealthSleepDomain(String userId, long date, String items, String deviceId, int upload, int sleepEndedTimeH, int sleepEndedTimeM, int totalMinutes, int lightSleepMinutes, int deepSleepMinutes, int awakeSleepMinutes, int lightSleepCount, int deepSleepCount, int awakeCount) {
        this.userId = userId;
        this.date = date;
        this.items = items;
        this.deviceId = deviceId;
        this.upload = upload;
        this.sleepEndedTimeH = sleepEndedTimeH;
        this.sleepEndedTimeM = sleepEndedTimeM;
        this.totalMinutes = totalMinutes;
        this.lightSleepMinutes = lightSleepMinutes;
        this.deepSleepMinutes = deepSleepMinutes;
        this.awakeSleepMinutes = awakeSleepMinutes;
        this.lightSleepCount = lightSleepCount;
        this.deepSleepCount = deepSleepCount;
        this.awakeCount = awakeCount;
    }

    /**
     * Prints every field with Strings quoted. A null String still shows inside the quotes, for
     * example userId='null'.
     */
    @Override
    public String toString() {
        return "HealthSleepDomain{" +
                "userId='" + userId + '\'' +
                ", date=" + date +
                ", items='" + items + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", upload=" + upload +
                ", sleepEndedTimeH=" + sleepEndedTimeH +
                ", sleepEndedTimeM=" + sleepEndedTimeM +
                ", totalMinutes=" + totalMinutes +
                ", lightSleepMinutes=" + lightSleepMinutes +
                ", deepSleepMinutes=" + deepSleepMinutes +
                ", awakeSleepMinutes=" + awakeSleepMinutes +
                ", lightSleepCount=" + lightSleepCount +
                ", deepSleepCount=" + deepSleepCount +
                ", awakeCount=" + awakeCount +
                '}';
    }

    /**
     * Leaves Strings null and numbers zero until the setters fill them.
     */
    public HealthSleepDomain() {
    }

    public int getLightSleepCount() {
        return lightSleepCount;
    }

    public void setLightSleepCount(int lightSleepCount) {
        this.lightSleepCount = lightSleepCount;
    }

    public int getDeepSleepCount() {
        return deepSleepCount;
    }

    public void setDeepSleepCount(int deepSleepCount) {
        this.deepSleepCount = deepSleepCount;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    /**
     * These count fields are public as well as reachable through getters and setters, so a direct
     * write to a field bypasses its setter. They are stored in light_sleep_count, deep_sleep_count
     * and awake_count.
     */
    public int lightSleepCount;//浅睡次数
    public int deepSleepCount;//深睡次数
    public int awakeCount;//清醒次数

    public int getAwakeSleepMinutes() {
        return awakeSleepMinutes;
    }

    public void setAwakeSleepMinutes(int awakeSleepMinutes) {
        this.awakeSleepMinutes = awakeSleepMinutes;
    }

    public int getDeepSleepMinutes() {
        return deepSleepMinutes;
    }

    public void setDeepSleepMinutes(int deepSleepMinutes) {
        this.deepSleepMinutes = deepSleepMinutes;
    }

    public int getLightSleepMinutes() {
        return lightSleepMinutes;
    }

    public void setLightSleepMinutes(int lightSleepMinutes) {
        this.lightSleepMinutes = lightSleepMinutes;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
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


}
