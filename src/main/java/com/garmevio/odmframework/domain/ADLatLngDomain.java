/*
 * Holds one recorded location point: the user and device it belongs to, a date id, longitude and
 * latitude as floats, a timestamp, an interval, upload and km flags, a point id and a data source
 * code. ADLatLngDomainDao builds instances through the eleven-argument constructor when reading
 * rows. It also uses the setters to refill an existing instance, so the constructor's parameter
 * order and the accessors must stay aligned with that DAO's column list.
 */
package com.garmevio.odmframework.domain;

public class ADLatLngDomain {
    private String userId;

    private long dateId;

    private String deviceId;

    /**
     * Stored as a float, so a coordinate keeps about seven significant digits. The DAO widens it
     * to a double for the REAL column and narrows it back to a float on read.
     */
    private float longtitude;

    private float latitude;

    private long currentTime;

    private long intervalTime;

    private int upload;

    private int kmFlag;

    private long latlngId;
    /**
     * Argument order follows the DAO's columns 0 through 10, with dataSource last. Reordering
     * parameters here without changing readEntity would silently swap values of the same type,
     * such as the long or int fields.
     */
    public ADLatLngDomain(String userId, long dateId, String deviceId,
            float longtitude, float latitude, long currentTime, long intervalTime,
            int upload, int kmFlag, long latlngId, int dataSource) {
        this.userId = userId;
        this.dateId = dateId;
        this.deviceId = deviceId;
        this.longtitude = longtitude;
        this.latitude = latitude;
        this.currentTime = currentTime;
        this.intervalTime = intervalTime;
        this.upload = upload;
        this.kmFlag = kmFlag;
        this.latlngId = latlngId;
        this.dataSource = dataSource;
    }

    public long getLatlngId() {
        return this.latlngId;
    }

    public void setLatlngId(long latlngId) {
        this.latlngId = latlngId;
    }

    public int getKmFlag() {
        return this.kmFlag;
    }

    public void setKmFlag(int kmFlag) {
        this.kmFlag = kmFlag;
    }

    public int getUpload() {
        return this.upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public long getIntervalTime() {
        return this.intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public float getLatitude() {
        return this.latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongtitude() {
        return this.longtitude;
    }

    public void setLongtitude(float longtitude) {
        this.longtitude = longtitude;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getDateId() {
        return this.dateId;
    }

    public void setDateId(long dateId) {
        this.dateId = dateId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves strings null and all numbers 0 until the setters are called.
     */
    public ADLatLngDomain() {
    }

    @Override
    public String toString() {
        return "ADLatLngDomain{" +
                "userId='" + userId + '\'' +
                ", dateId=" + dateId +
                ", deviceId='" + deviceId + '\'' +
                ", longtitude=" + longtitude +
                ", latitude=" + latitude +
                ", currentTime=" + currentTime +
                ", intervalTime=" + intervalTime +
                ", upload=" + upload +
                ", kmFlag=" + kmFlag +
                ", latlngId=" + latlngId +
                '}';
    }

    /**
     * Declared after the other members, but filled by the constructor's last argument and mapped
     * to column index 10.
     */
    private int dataSource ;

    public int getDataSource() {
        return this.dataSource;
    }
    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }
}
