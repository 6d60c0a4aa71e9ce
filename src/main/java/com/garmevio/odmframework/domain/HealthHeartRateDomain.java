/*
 * Holds one heart-rate record: the owning user and device, a date, an items string with its own
 * start-time string, an upload value, one resting-rate value, three zone thresholds and minute
 * counts for three zones. HealthHeartRateDomainDao builds it through the all-field constructor and
 * refreshes it through the setters. It stores values and contains no logic.
 */
package com.garmevio.odmframework.domain;

public class HealthHeartRateDomain {


    /**
     * userId, items, deviceId and itemsStartTime are the object fields here. They may be null, and
     * they are stored as nullable TEXT columns.
     */
    private String userId;
    /**
     * The date is kept as a long and is stored in a NOT NULL INTEGER column.
     */
    private long date;
    private String items;
    private String deviceId;
    /**
     * upload is a plain int. It is copied unchanged to and from its column.
     */
    private int upload;

    /**
     * The seven int fields below are primitives, so an unset one is 0, and 0 is what gets
     * persisted.
     */
    private int silentHeartRate;    //静息心率(最少的)
    private int burnFatThreshold;  //燃脂阈值
    private int aerobicThreshold;  //有氧阈值
    private int limitThreshold;    //限制阈值
    private int burnFatMinutes;    //燃脂区分钟数
    private int aerobicMinutes;    //有氧区分钟数
    private int limitMinutes;      //极限区分钟数
    private String itemsStartTime;  //开始时间


    public String getItemsStartTime() {
        return itemsStartTime;
    }



    public void setItemsStartTime(String itemsStartTime) {
        this.itemsStartTime = itemsStartTime;
    }

    public int getLimitMinutes() {
        return limitMinutes;
    }

    public void setLimitMinutes(int limitMinutes) {
        this.limitMinutes = limitMinutes;
    }

    public int getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(int aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public int getBurnFatMinutes() {
        return burnFatMinutes;
    }

    public void setBurnFatMinutes(int burnFatMinutes) {
        this.burnFatMinutes = burnFatMinutes;
    }

    public int getLimitThreshold() {
        return limitThreshold;
    }

    public void setLimitThreshold(int limitThreshold) {
        this.limitThreshold = limitThreshold;
    }

    public int getAerobicThreshold() {
        return aerobicThreshold;
    }

    public void setAerobicThreshold(int aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public int getBurnFatThreshold() {
        return burnFatThreshold;
    }

    public void setBurnFatThreshold(int burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public int getSilentHeartRate() {
        return silentHeartRate;
    }

    public void setSilentHeartRate(int silentHeartRate) {
        this.silentHeartRate = silentHeartRate;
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




    /**
     * The parameter order matches the column order in HealthHeartRateDomainDao.readEntity, which
     * passes cursor values positionally. Reordering these parameters would silently put values
     * into the wrong fields.
     */
    public HealthHeartRateDomain(String userId, long date, String items, String deviceId, int upload, int silentHeartRate, int burnFatThreshold, int aerobicThreshold, int limitThreshold, int burnFatMinutes, int aerobicMinutes, int limitMinutes, String itemsStartTime) {
        this.userId = userId;
        this.date = date;
        this.items = items;
        this.deviceId = deviceId;
        this.upload = upload;
        this.silentHeartRate = silentHeartRate;
        this.burnFatThreshold = burnFatThreshold;
        this.aerobicThreshold = aerobicThreshold;
        this.limitThreshold = limitThreshold;
        this.burnFatMinutes = burnFatMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.limitMinutes = limitMinutes;
        this.itemsStartTime = itemsStartTime;
    }
    /**
     * Creates an empty instance, with null strings and zero numbers, to be filled through the
     * setters.
     */
    public HealthHeartRateDomain() {
    }





    @Override
    public String toString() {
        // Lists every field. A null string field prints as null inside the quotes, for example
        // userId='null'.
        return "HealthHeartRateDomain{" +
                "userId='" + userId + '\'' +
                ", date=" + date +
                ", items='" + items + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", upload=" + upload +
                ", silentHeartRate=" + silentHeartRate +
                ", burnFatThreshold=" + burnFatThreshold +
                ", aerobicThreshold=" + aerobicThreshold +
                ", limitThreshold=" + limitThreshold +
                ", burnFatMinutes=" + burnFatMinutes +
                ", aerobicMinutes=" + aerobicMinutes +
                ", limitMinutes=" + limitMinutes +
                ", itemsStartTime='" + itemsStartTime + '\'' +
                '}';
    }
}
