/*
 * Carries one sleep record for a device and user: a date, an end datetime, total minutes, minutes
 * for each sleep stage and an items string. Fields are public and also have getters and setters
 * over the same state. Unlike HeartRateBean, it has no id field and is not Serializable.
 */
package com.garmevio.odmframework.device.bean;

public class SleepBean {
    public String deviceId;
    public String userId;
    public String date;
    public String endedDatetime;
    /**
     * totalMinutes is stored separately and is never computed from the stage fields; with light
     * 300, deep 90 and awake 30, it equals 420 only if the builder sets it that way.
     */
    public short totalMinutes;
    /**
     * Stage minutes are shorts, so each caps at 32767, and an int cast beyond that wraps to a
     * negative number.
     */
    public short lightSleepMinutes;//浅睡时长
    public short deepSleepMinutes;//深睡时长
    public short awakeSleepMinutes;//醒的时长
    /**
     * An opaque string that this class never parses.
     */
    public String items;

    /**
     * Leaves strings null and every minute count at 0.
     */
    public SleepBean() {
    }

    /**
     * Assigns all nine fields as given, with no checks, including none on how the total relates to
     * the stage minutes.
     */
    public SleepBean(String deviceId, String userId, String date, String endedDatetime, short totalMinutes, short lightSleepMinutes, short deepSleepMinutes, short awakeSleepMinutes, String items) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.date = date;
        this.endedDatetime = endedDatetime;
        this.totalMinutes = totalMinutes;
        this.lightSleepMinutes = lightSleepMinutes;
        this.deepSleepMinutes = deepSleepMinutes;
        this.awakeSleepMinutes = awakeSleepMinutes;
        this.items = items;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEndedDatetime() {
        return endedDatetime;
    }

    public void setEndedDatetime(String endedDatetime) {
        this.endedDatetime = endedDatetime;
    }

    public short getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(short totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public short getLightSleepMinutes() {
        return lightSleepMinutes;
    }

    public void setLightSleepMinutes(short lightSleepMinutes) {
        this.lightSleepMinutes = lightSleepMinutes;
    }

    public short getDeepSleepMinutes() {
        return deepSleepMinutes;
    }

    public void setDeepSleepMinutes(short deepSleepMinutes) {
        this.deepSleepMinutes = deepSleepMinutes;
    }

    public short getAwakeSleepMinutes() {
        return awakeSleepMinutes;
    }

    public void setAwakeSleepMinutes(short awakeSleepMinutes) {
        this.awakeSleepMinutes = awakeSleepMinutes;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    /**
     * Prints strings quoted and minute counts as plain numbers.
     */
    @Override
    public String toString() {
        return "SleepBean{" +
                "deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", date='" + date + '\'' +
                ", endedDatetime='" + endedDatetime + '\'' +
                ", totalMinutes=" + totalMinutes +
                ", lightSleepMinutes=" + lightSleepMinutes +
                ", deepSleepMinutes=" + deepSleepMinutes +
                ", awakeSleepMinutes=" + awakeSleepMinutes +
                ", items='" + items + '\'' +
                '}';
    }
}
