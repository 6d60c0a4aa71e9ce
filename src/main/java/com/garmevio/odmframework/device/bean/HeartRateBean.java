/*
 * Carries one day of heart-rate data for a device and user: a silentHeartRate value, three
 * thresholds with three matching minute counts, and an items string with its own start time. The
 * fields are public and also have getters and setters, so direct writes and accessor calls change
 * the same state. The two full constructors differ only in whether id is given, and the no-arg one
 * leaves everything at Java defaults for later filling. The class is Serializable, and since every
 * field is a String or a short, all of them are written out with the object.
 */
package com.garmevio.odmframework.device.bean;

import java.io.Serializable;

public class HeartRateBean implements Serializable {
    /**
     * Left null by the twelve-argument constructor; only the thirteen-argument constructor or
     * setId fills it.
     */
    public String id;
    public  String deviceId;
    public  String userId;
    public  String date;
    /**
     * Stored as a short, so values range from -32768 to 32767; a caller holding an int must cast,
     * and a cast past that range wraps, e.g. (short) 40000 becomes -25536.
     */
    public  short silentHeartRate;
    public  short burnFatThreshold;
    public  short aerobicThreshold;
    public  short limitThreshold;
    /**
     * Each minutes field is also a short, which caps a count at 32767; nothing here checks that
     * the three minute counts fit within a day or relate to the thresholds.
     */
    public  short burnFatMinutes;
    public  short aerobicMinutes;
    public  short limitMinutes;
    /**
     * itemsStartTime and items are opaque strings here, and this class never parses them, so their
     * format is set entirely by the code that builds and reads them.
     */
    public  String itemsStartTime;
    public  String items;

    /**
     * Leaves every String null and every short 0 until fields are assigned directly or through
     * setters.
     */
    public HeartRateBean() {
    }

    /**
     * Builds a record with no id, so id stays null; use the next constructor when the id is
     * already known. All arguments are assigned as given, with no checks.
     */
    public HeartRateBean(String deviceId, String userId, String date, short silentHeartRate, short burnFatThreshold, short aerobicThreshold, short limitThreshold, short burnFatMinutes, short aerobicMinutes, short limitMinutes, String itemsStartTime, String items) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.date = date;
        this.silentHeartRate = silentHeartRate;
        this.burnFatThreshold = burnFatThreshold;
        this.aerobicThreshold = aerobicThreshold;
        this.limitThreshold = limitThreshold;
        this.burnFatMinutes = burnFatMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.limitMinutes = limitMinutes;
        this.itemsStartTime = itemsStartTime;
        this.items = items;
    }

    /**
     * Makes the same assignments as the twelve-argument form, plus id; passing null for id gives
     * the same result as the other constructor.
     */
    public HeartRateBean(String id, String deviceId, String userId, String date, short silentHeartRate, short burnFatThreshold, short aerobicThreshold, short limitThreshold, short burnFatMinutes, short aerobicMinutes, short limitMinutes, String itemsStartTime, String items) {
        this.id = id;
        this.deviceId = deviceId;
        this.userId = userId;
        this.date = date;
        this.silentHeartRate = silentHeartRate;
        this.burnFatThreshold = burnFatThreshold;
        this.aerobicThreshold = aerobicThreshold;
        this.limitThreshold = limitThreshold;
        this.burnFatMinutes = burnFatMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.limitMinutes = limitMinutes;
        this.itemsStartTime = itemsStartTime;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public short getSilentHeartRate() {
        return silentHeartRate;
    }

    public void setSilentHeartRate(short silentHeartRate) {
        this.silentHeartRate = silentHeartRate;
    }

    public short getBurnFatThreshold() {
        return burnFatThreshold;
    }

    public void setBurnFatThreshold(short burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public short getAerobicThreshold() {
        return aerobicThreshold;
    }

    public void setAerobicThreshold(short aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public short getLimitThreshold() {
        return limitThreshold;
    }

    public void setLimitThreshold(short limitThreshold) {
        this.limitThreshold = limitThreshold;
    }

    public short getBurnFatMinutes() {
        return burnFatMinutes;
    }

    public void setBurnFatMinutes(short burnFatMinutes) {
        this.burnFatMinutes = burnFatMinutes;
    }

    public short getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(short aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public short getLimitMinutes() {
        return limitMinutes;
    }

    public void setLimitMinutes(short limitMinutes) {
        this.limitMinutes = limitMinutes;
    }

    public String getItemsStartTime() {
        return itemsStartTime;
    }

    public void setItemsStartTime(String itemsStartTime) {
        this.itemsStartTime = itemsStartTime;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    /**
     * Builds a text form from every field, including id, with strings quoted and shorts printed as
     * plain numbers.
     */
    @Override
    public String toString() {
        return "EveryDayHeartRateBean{" +
                "id='" + id+ '\'' +
                "deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", date='" + date + '\'' +
                ", silentHeartRate=" + silentHeartRate +
                ", burnFatThreshold=" + burnFatThreshold +
                ", aerobicThreshold=" + aerobicThreshold +
                ", limitThreshold=" + limitThreshold +
                ", burnFatMinutes=" + burnFatMinutes +
                ", aerobicMinutes=" + aerobicMinutes +
                ", limitMinutes=" + limitMinutes +
                ", itemsStartTime='" + itemsStartTime + '\'' +
                ", items='" + items + '\'' +
                '}';
    }
}
