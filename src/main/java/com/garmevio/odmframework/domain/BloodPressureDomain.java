/*
 * Holds one blood-pressure reading for a user and device: a date as a long, systolic and diastolic
 * values, an offSet, upload and isAppSave flags and an items string. BloodPressureDomainDao builds
 * instances with the nine-argument constructor and refills them through the setters, so that
 * constructor's parameter order must follow the DAO's column order. compareTo orders readings by
 * date alone, newest first, so Collections.sort puts the latest reading at the front.
 */
package com.garmevio.odmframework.domain;

import android.support.annotation.NonNull;

public class BloodPressureDomain implements Comparable<BloodPressureDomain>{
    private String userId;

    private String deviceId;

    private int     upload;

    private long    date;

    private int     systolicPressure;

    private int     offSet;

    private int     diastolicPressure;

    private int     isAppSave;

    /**
     * Free-form text kept as a single String and stored in a nullable TEXT column; nothing in this
     * class parses it.
     */
    private String  items;

    public int getIsAppSave() {
        return isAppSave;
    }

    public void setIsAppSave(int isAppSave) {
        this.isAppSave = isAppSave;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public int getOffSet() {
        return offSet;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getUpload() {
        return this.upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getItems() {
        return this.items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    /**
     * Parameter order matches columns 0 to 8 of t_blood_pressure, and the DAO's readEntity depends
     * on that order.
     */
    public BloodPressureDomain(String userId, String deviceId, int upload, long date,
            int systolicPressure, int offSet, int diastolicPressure, int isAppSave, String items) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.upload = upload;
        this.date = date;
        this.systolicPressure = systolicPressure;
        this.offSet = offSet;
        this.diastolicPressure = diastolicPressure;
        this.isAppSave = isAppSave;
        this.items = items;
    }

    /**
     * Leaves strings null and numbers 0 for callers that fill in the reading through the setters.
     */
    public BloodPressureDomain() {

    }

    @Override
    public String toString() {
        return "BloodPressureDomain{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", upload=" + upload +
                ", date=" + date +
                ", systolicPressure=" + systolicPressure +
                ", offSet=" + offSet +
                ", diastolicPressure=" + diastolicPressure +
                ", isAppSave=" + isAppSave +
                ", items='" + items + '\'' +
                '}';
    }

    /**
     * 先按时间倒序排列
     * @param domain the record to compare with
     * @return -1 if this record is newer, 1 if it is older, 0 if the dates are equal
     */
    @Override
    public int compareTo(@NonNull BloodPressureDomain domain) {
        // For example, dates 100, 300 and 200 sort to 300, 200, 100. Readings with equal dates
        // compare as 0 even when their pressures differ.
        return date > domain.date ? -1 : (date < domain.date ? 1 : 0);
    }
}
