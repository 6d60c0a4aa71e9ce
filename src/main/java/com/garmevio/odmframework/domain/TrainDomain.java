/*
 * Holds one locally stored workout record as a plain mutable object with no logic beyond field
 * access. TrainDomainDao builds instances through the all-fields constructor when reading rows,
 * and through the no-arg constructor plus setters when filling an existing object. It reads every
 * value back through the getters when binding a row. The constructor's parameter order is the
 * column order the DAO uses, so the two must change together. toString renders every field, which
 * makes a whole record easy to log.
 */
package com.garmevio.odmframework.domain;

/**
 * 本地运动记录
 */

public class TrainDomain {

    /**
     * May be null. The DAO then leaves its parameter unbound, so the user_id column stores SQL
     * NULL, and a NULL column reads back as null.
     */
    private String userId;//用户id
    /**
     * Stored with bindLong in a NOT NULL INTEGER column. An object made with the no-arg
     * constructor and never set is saved with date 0.
     */
    private long date;//运动开始时间
    /**
     * The setter accepts any int and no check here keeps the value to 0 or 1, so other values are
     * saved and read back unchanged.
     */
    private int upload;//是否上传(0未上传1上传)
    private String deviceId;//设备id
    private int type;//运动类型
    private int stepCount;//运动步数
    private int duration;//时长
    private int calories;//卡路里
    private int distances;//距离
    private int averateHeartRate;//平均心率
    private int maxHeartRate;//最大心率
    private int burnFatMinutes;//燃脂率（分钟）
    private int aerobicMinutes;//有氧率（分钟）
    private int limitMinutes;//极限率（分钟）
    private int mapSource;//地图类型
    /**
     * All heart-rate values for the workout are held as one String and stored as a single TEXT
     * column. Nothing in this class splits or checks it, so its layout depends entirely on the
     * code that writes and reads it.
     */
    private String heartRates;//心率集合
    /**
     * Like isAppStart and upload, the 0/1 meaning is not enforced. The setter and the DAO pass any
     * int straight through.
     */
    private int isGps;//是否是gps运动（0：非 1：是）
    private int isAppStart;//运动是否是手机上开始（0：否1：是）
    public String pacesMetric;//公制
    public String pacesBritish;//英制
    public String gpsPicture;//轨迹地址
    private int dataSource;//数据来源
    private int maxHeartThreshold;//最大心率阈值

    /**
     * Leaves every int at 0, date at 0 and every String at null until setters fill them. That is
     * the state an object is in when the DAO's in-place readEntity overwrites it.
     */
    public TrainDomain() {
    }

    /**
     * Arguments must come in the same order as the t_train columns. TrainDomainDao.readEntity
     * passes them by position, for example cursor column offset+8 as distances and offset+9 as
     * averateHeartRate. Swapping two adjacent int parameters would still compile but would store
     * each value in the other field.
     */
    public TrainDomain(String userId, long date, int upload,
                       String deviceId, int type, int stepCount,
                       int duration, int calories, int distances,
                       int averateHeartRate, int maxHeartRate,
                       int burnFatMinutes, int aerobicMinutes, int limitMinutes,
                       int mapSource, String heartRates, int isGps, int isAppStart,
                       String pacesMetric, String pacesBritish, String gpsPicture,
                       int dataSource, int maxHeartThreshold) {
        this.userId = userId;
        this.date = date;
        this.upload = upload;
        this.deviceId = deviceId;
        this.type = type;
        this.stepCount = stepCount;
        this.duration = duration;
        this.calories = calories;
        this.distances = distances;
        this.averateHeartRate = averateHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.burnFatMinutes = burnFatMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.limitMinutes = limitMinutes;
        this.mapSource = mapSource;
        this.heartRates = heartRates;
        this.isGps = isGps;
        this.isAppStart = isAppStart;
        this.pacesMetric = pacesMetric;
        this.pacesBritish = pacesBritish;
        this.gpsPicture = gpsPicture;
        this.dataSource = dataSource;
        this.maxHeartThreshold = maxHeartThreshold;
    }


    public int getIsAppStart() {
        return isAppStart;
    }

    /**
     * Takes any int; no range check is made.
     */
    public void setIsAppStart(int isAppStart) {
        this.isAppStart = isAppStart;
    }


    public int getIsGps() {
        return isGps;
    }

    public void setIsGps(int isGps) {
        this.isGps = isGps;
    }

    public String getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(String heartRates) {
        this.heartRates = heartRates;
    }

    public int getMapSource() {
        return mapSource;
    }

    public void setMapSource(int mapSource) {
        this.mapSource = mapSource;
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

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getAverateHeartRate() {
        return averateHeartRate;
    }

    public void setAverateHeartRate(int averateHeartRate) {
        this.averateHeartRate = averateHeartRate;
    }

    public int getDistances() {
        return distances;
    }

    public void setDistances(int distances) {
        this.distances = distances;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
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


    @Override
    public String toString() {
        // Wraps String fields in single quotes and prints int and long fields bare. A null String
        // appears as 'null' inside the quotes because string concatenation turns null into the
        // text null.
        return "TrainDomain{" +
                "userId='" + userId + '\'' +
                ", date=" + date +
                ", upload=" + upload +
                ", deviceId='" + deviceId + '\'' +
                ", type=" + type +
                ", stepCount=" + stepCount +
                ", duration=" + duration +
                ", calories=" + calories +
                ", distances=" + distances +
                ", averateHeartRate=" + averateHeartRate +
                ", maxHeartRate=" + maxHeartRate +
                ", burnFatMinutes=" + burnFatMinutes +
                ", aerobicMinutes=" + aerobicMinutes +
                ", limitMinutes=" + limitMinutes +
                ", mapSource=" + mapSource +
                ", heartRates='" + heartRates + '\'' +
                ", isGps=" + isGps +
                ", isAppStart=" + isAppStart +
                ", pacesMetric='" + pacesMetric + '\'' +
                ", pacesBritish='" + pacesBritish + '\'' +
                ", gpsPicture='" + gpsPicture + '\'' +
                ", dataSource=" + dataSource +
                ", maxHeartThreshold=" + maxHeartThreshold +
                '}';
    }

    public String getGpsPicture() {
        return gpsPicture;
    }

    public void setGpsPicture(String gpsPicture) {
        this.gpsPicture = gpsPicture;
    }

    public String getPacesBritish() {
        return pacesBritish;
    }

    public void setPacesBritish(String pacesBritish) {
        this.pacesBritish = pacesBritish;
    }

    public String getPacesMetric() {
        return pacesMetric;
    }

    public void setPacesMetric(String pacesMetric) {
        this.pacesMetric = pacesMetric;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public int getMaxHeartThreshold() {
        return maxHeartThreshold;
    }

    public void setMaxHeartThreshold(int maxHeartThreshold) {
        this.maxHeartThreshold = maxHeartThreshold;
    }
}
