/*
 * Holds the totals and derived statistics for a single exercise session: distance, pace, speed,
 * heart rate, steps, calories, time in heart-rate zones, and raw series such as coordinates, heart
 * rates and paces. It has no logic beyond field access, and it is Serializable so a whole instance
 * can be passed or stored as one object. Most measures are strings that start as "0", but the
 * all-arguments constructor copies every argument as given, so those defaults hold only for the
 * no-argument constructor. A few getters guard against null, and they do it in two ways: some
 * write "0" back into the field, while others only return a fallback.
 */
package com.garmevio.odmframework.domain;

import java.io.Serializable;

/**
 * 记录某次运动的总数据信息。算法计算结果信息
 */

public class SportHistoryDetailDomain implements Serializable {


    //userId
    private String userId;

    //device_id
    private String deviceId;

    //日期 去除时分秒
    private String date;

    // 开始时间
    private String startTime;
    // 结束时间
    private String endTime;


    // 总里程数 --km
    private String distance = "0";
    //配速 --格式  ex ： 8'32"
    private String runningPaceAvg = "0";
    //速度 --km
    private String speedAvg = "0";
    //运动时长
    private String totalSportTime = "0";
    //心率 --Integer
    private String heartRateAvg = "0";
    //当前心率
    private String currentHeartRate = "0";
    //步数 --Integer
    private String steps = "0";
    //步频 --Integer
    private String stepRate = "0";
    //步幅 --Integer
    private String stepRange = "0";


    //总时间
    private String totalTime = "0";

    //代谢当量
    private String met = "0";

    //最大心率
    private String maxHeartRate = "0";
    //最小心率
    private String minHeartRate = "0";


    // 心率波动区间
    private String heartFloat = "0";
    // 跑步配速波动区间
    private String runPaceFloat;

    // 快速跑步配速
    private String fastestRunPace;

    // 慢速跑步配速
    private String slowlyRunPace;

    //心率在不同区间运动的时长(脂肪燃烧区间的时长)
    private String heartExerTime = "0"; // 心肺锻炼时间
    private String fatExerTime = "0"; // 燃脂时间
    private String limitExerTime = "0"; // 极限锻炼时间
    private String dateHeartRate = "0"; // 重点心率
    private String dangerHeartRate = "0"; //危险心率 心率上限

    //卡路里消耗 单位为千卡: kcal
    private String calorie = "0";

    private int isOver;

    //记录上传到那边，0-没有上传，1-已上传
    private int isUpload;

    //坐标
    private String latlngs;

    //心率
    private String heartRates;

    //配速
    private String paces;


    //海拔
    private int altitude;

    //上坡里程
    private int climbingMileage;


    //下坡里程
    private int downhillMileage;


    //最快速度
    private int fastestSpeed;

    //最慢速度
    private int slowestSpeed;


    //速度波动区间
    private int speedFluctuation;

    //最大速度
    private float maxSpeed;

    //最小速度
    private float minSpeed;


    //选择了那种运动模型 （室内，野外）
    private int calendarType;


    //0 - 模拟数据，1- 真机数据
    private int isLocus;

    // 当天星期
    private String dayOfWeek;

    //dataId
    private String dataId;

    // 速度的波动区间
    private float speedFloat;


    /**
     * Leaves every field at its initializer. String measures read "0" and numeric fields read 0,
     * but userId, deviceId, date, startTime, endTime, runPaceFloat, fastestRunPace, slowlyRunPace,
     * latlngs, heartRates, paces, dayOfWeek and dataId stay null until set.
     */
    public SportHistoryDetailDomain() {
    }


    /**
     * The argument order differs from the field declaration order: dataId, calendarType and
     * isLocus come right after userId, and startTime and endTime come after stepRange. Callers
     * must follow this signature rather than the field list. Any null argument replaces the "0"
     * default for that field, which is why some getters below check for null.
     */
    public SportHistoryDetailDomain(String userId, String dataId, int calendarType, int isLocus, String deviceId, String date, String dayOfWeek, String distance, String runningPaceAvg, String speedAvg, String totalSportTime, String heartRateAvg, String currentHeartRate, String steps, String stepRate, String stepRange, String startTime, String endTime, String totalTime, String met, String maxHeartRate, String minHeartRate, String fastestRunPace, String slowlyRunPace, String heartFloat, String runPaceFloat, String heartExerTime, String fatExerTime, String limitExerTime, String dateHeartRate, String dangerHeartRate, String calorie, int isOver, int isUpload, String latlngs, String heartRates, String paces, int altitude, int climbingMileage, int downhillMileage, int fastestSpeed, int slowestSpeed, int speedFluctuation, float maxSpeed, float minSpeed, float speedFloat) {
        this.userId = userId;
        this.dataId = dataId;
        this.calendarType = calendarType;
        this.isLocus = isLocus;
        this.deviceId = deviceId;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.distance = distance;
        this.runningPaceAvg = runningPaceAvg;
        this.speedAvg = speedAvg;
        this.totalSportTime = totalSportTime;
        this.heartRateAvg = heartRateAvg;
        this.currentHeartRate = currentHeartRate;
        this.steps = steps;
        this.stepRate = stepRate;
        this.stepRange = stepRange;
        this.startTime = startTime;
        this.endTime = endTime;
        this.totalTime = totalTime;
        this.met = met;
        this.maxHeartRate = maxHeartRate;
        this.minHeartRate = minHeartRate;
        this.fastestRunPace = fastestRunPace;
        this.slowlyRunPace = slowlyRunPace;
        this.heartFloat = heartFloat;
        this.runPaceFloat = runPaceFloat;
        this.heartExerTime = heartExerTime;
        this.fatExerTime = fatExerTime;
        this.limitExerTime = limitExerTime;
        this.dateHeartRate = dateHeartRate;
        this.dangerHeartRate = dangerHeartRate;
        this.calorie = calorie;
        this.isOver = isOver;
        this.isUpload = isUpload;
        this.latlngs = latlngs;
        this.heartRates = heartRates;
        this.paces = paces;
        this.altitude = altitude;
        this.climbingMileage = climbingMileage;
        this.downhillMileage = downhillMileage;
        this.fastestSpeed = fastestSpeed;
        this.slowestSpeed = slowestSpeed;
        this.speedFluctuation = speedFluctuation;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.speedFloat = speedFloat;
    }

    public String getCurrentHeartRate() {
        return currentHeartRate;
    }

    public void setCurrentHeartRate(String currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }

    /**
     * maxSpeed and minSpeed are floats and are separate from the int fields fastestSpeed and
     * slowestSpeed. Nothing in this class keeps the two pairs consistent, so a writer must set
     * each pair it uses.
     */
    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public float getSpeedFloat() {
        return speedFloat;
    }

    public void setSpeedFloat(float speedFloat) {
        this.speedFloat = speedFloat;
    }

    /**
     * speedFluctuation (int) and speedFloat (float) are independent fields. Setting one leaves the
     * other unchanged.
     */
    public int getSpeedFluctuation() {
        return speedFluctuation;
    }

    public void setSpeedFluctuation(int speedFluctuation) {
        this.speedFluctuation = speedFluctuation;
    }

    public int getSlowestSpeed() {
        return slowestSpeed;
    }

    public void setSlowestSpeed(int slowestSpeed) {
        this.slowestSpeed = slowestSpeed;
    }

    public int getFastestSpeed() {
        return fastestSpeed;
    }

    public void setFastestSpeed(int fastestSpeed) {
        this.fastestSpeed = fastestSpeed;
    }

    public int getDownhillMileage() {
        return downhillMileage;
    }

    public void setDownhillMileage(int downhillMileage) {
        this.downhillMileage = downhillMileage;
    }

    public int getClimbingMileage() {
        return climbingMileage;
    }

    public void setClimbingMileage(int climbingMileage) {
        this.climbingMileage = climbingMileage;
    }

    /**
     * paces, heartRates and latlngs each hold an entire series in one string. This class never
     * parses them, so their format is whatever the writer chose, and readers must use that same
     * format.
     */
    public String getPaces() {
        return paces;
    }

    public void setPaces(String paces) {
        this.paces = paces;
    }

    public String getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(String heartRates) {
        this.heartRates = heartRates;
    }

    public String getLatlngs() {
        return latlngs;
    }

    public void setLatlngs(String latlngs) {
        this.latlngs = latlngs;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    /**
     * The field comment defines 0 and 1, but the setter stores any int without checking it.
     */
    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    /**
     * dangerHeartRate, dateHeartRate and the three zone durations are kept as strings. Any
     * comparison with a live heart rate needs the caller to parse them first.
     */
    public String getDangerHeartRate() {
        return dangerHeartRate;
    }

    public void setDangerHeartRate(String dangerHeartRate) {
        this.dangerHeartRate = dangerHeartRate;
    }

    public String getDateHeartRate() {
        return dateHeartRate;
    }

    public void setDateHeartRate(String dateHeartRate) {
        this.dateHeartRate = dateHeartRate;
    }

    public String getLimitExerTime() {
        return limitExerTime;
    }

    public void setLimitExerTime(String limitExerTime) {
        this.limitExerTime = limitExerTime;
    }

    public String getFatExerTime() {
        return fatExerTime;
    }

    public void setFatExerTime(String fatExerTime) {
        this.fatExerTime = fatExerTime;
    }

    public String getHeartExerTime() {
        return heartExerTime;
    }

    public void setHeartExerTime(String heartExerTime) {
        this.heartExerTime = heartExerTime;
    }

    /**
     * Unlike heartFloat, runPaceFloat has no "0" default, so it returns null on an instance built
     * with the no-argument constructor whose field was never set.
     */
    public String getRunPaceFloat() {
        return runPaceFloat;
    }

    public void setRunPaceFloat(String runPaceFloat) {
        this.runPaceFloat = runPaceFloat;
    }

    public String getHeartFloat() {
        return heartFloat;
    }

    public void setHeartFloat(String heartFloat) {
        this.heartFloat = heartFloat;
    }

    /**
     * slowlyRunPace and fastestRunPace also have no default, so either one can be null unless it
     * was set through a setter or the full constructor.
     */
    public String getSlowlyRunPace() {
        return slowlyRunPace;
    }

    public void setSlowlyRunPace(String slowlyRunPace) {
        this.slowlyRunPace = slowlyRunPace;
    }

    public String getFastestRunPace() {
        return fastestRunPace;
    }

    public void setFastestRunPace(String fastestRunPace) {
        this.fastestRunPace = fastestRunPace;
    }

    public String getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(String minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    /**
     * Replaces a null field with "0" and stores it, so this read changes the object. After the
     * first call, the field itself holds "0", and it would also be serialized that way.
     */
    public String getMaxHeartRate() {
        if (maxHeartRate == null) {
            maxHeartRate = "0";
        }
        return maxHeartRate;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    /**
     * Same write-back normalization as getMaxHeartRate. A null met becomes "0" in the field and
     * stays that way.
     */
    public String getMet() {
        if (met == null) {
            met = "0";
        }
        return met;
    }

    public void setMet(String met) {
        this.met = met;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStepRange() {
        return stepRange;
    }

    public void setStepRange(String stepRange) {
        this.stepRange = stepRange;
    }

    public String getStepRate() {
        return stepRate;
    }

    public void setStepRate(String stepRate) {
        this.stepRate = stepRate;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    /**
     * Also writes "0" back into the field when heartRateAvg is null, so later reads and
     * serialization see "0" rather than null.
     */
    public String getHeartRateAvg() {
        if (heartRateAvg == null) {
            heartRateAvg = "0";
        }
        return heartRateAvg;
    }

    public void setHeartRateAvg(String heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public String getTotalSportTime() {
        return totalSportTime;
    }

    public void setTotalSportTime(String totalSportTime) {
        this.totalSportTime = totalSportTime;
    }

    public String getSpeedAvg() {

        // Returns "0" for a null field but leaves the field null, unlike the write-back getters
        // above. Serialization or direct field access will still see null.
        return speedAvg == null ? "0" : speedAvg;
    }

    public void setSpeedAvg(String speedAvg) {
        this.speedAvg = speedAvg;
    }

    public String getRunningPaceAvg() {

        // The null fallback here is the pace text "0'00''" rather than "0". A caller that shows
        // the result as a pace gets a minutes-and-seconds string, and the stored field stays null.
        return runningPaceAvg == null ? "0'00''" : runningPaceAvg;
    }

    public void setRunningPaceAvg(String runningPaceAvg) {
        this.runningPaceAvg = runningPaceAvg;
    }

    public String getDistance() {
        // Like getSpeedAvg, this substitutes "0" without storing it.
        return distance == null ? "0" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * date is meant to be the day without hours, minutes and seconds, but the setter does not
     * check this. Whatever string is passed is kept.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * isLocus is 0 or 1 according to its field comment. The int is stored and returned unchecked.
     */
    public int getIsLocus() {
        return isLocus;
    }

    public void setIsLocus(int isLocus) {
        this.isLocus = isLocus;
    }

    /**
     * calendarType selects the exercise model (indoor or outdoor, per its field comment). No
     * values are checked here.
     */
    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
