/*
 * Holds one user's device settings as a plain data object: two ids, int switches and modes with
 * field defaults, and String fields that the factory fills with JSON text produced by GsonUtil
 * from structured setting objects. The two constructors either keep those defaults or overwrite
 * every field, and each getter and setter reads or writes a single field. Every field is a String,
 * int or boolean, so clone() yields a copy whose fields can be reassigned without touching the
 * source. The isDefalut flag marks objects built from factory defaults rather than stored user
 * data, and has two getter and setter pairs.
 */
package com.garmevio.odmframework.domain;

/**
 * Desc：设备配置信息
 */
public class DeviceConfigDomain implements Cloneable {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 闹钟信息
     */
    private String alarm;
    /**
     * 一周的第一天
     */
    private int firstDayOfWeek = 2;
    /**
     * 心率定时检测
     */
    private String heartRateInterval;
    /**
     * 运动数据上传平台类型
     */
    private int upload = 1;
    /**
     * 防丢器设置信息
     */
    private String antilostInfo;
    /**
     * 紧急联系人开关
     */
    private int sosOnOff = 0;

    /**
     * 显示模式
     */
    private int displayMode = 2;
    /**
     * 勿扰模式设置信息
     */
    private String doNotDisturb;
    /**
     * 查找手机开关
     */
    private int findPhoneOnOff = 0;
    /**
     * 运动目标
     */
    private String goal;
    /**
     * 久坐
     */
    private String longSit;
    /**
     * 控制音乐开关
     */
    private int musicOnoff = 0;
    /**
     * gson 通知开关
     */
    private String noticeOnOff;
    /**
     * 单位设置
     */
    private String units;
    /**
     * 抬腕亮屏设置
     */
    private String upHandGestrue;
    /**
     * 睡眠周期
     */
    private String sleepPeriod;
    /**
     * 心率模式
     */
    private String heartRateMode;

    /**
     * 天气开关
     */
    private int weatherOnOff = 1;

    /**
     * 手表表盘
     */
    private int watchDial = 1;

    /**
     * 运动模式选择  日常运动模式  全运动模式
     */
    private String sportModeSelectBool;

    /**
     * 语言
     */
    private int language;

    /**
     * 运动类型排序
     */
    private String sportTypeSort;
    /**
     * 运动语音播报及运动隐藏设置
     */
    private String sportSetting;
    /**
     * 是否是默认配置数据
     */
    private boolean isDefalut = false;
    /**
     * 修改时间
     */
    private String updateTime = "";

    /**
     * Returns "" rather than null for objects made with the no-arg constructor, because of the
     * field initializer; the full constructor can still store null.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Reads the same field as getIsDefalut(), so either accessor may be used.
     */
    public boolean isDefalut() {
        return isDefalut;
    }

    /**
     * Writes the same field as setIsDefalut(); the factory uses this one to mark generated
     * defaults.
     */
    public void setDefalut(boolean defalut) {
        isDefalut = defalut;
    }

    /**
     * Copies through Object.clone(), which copies the fields as they are; since every field is a
     * String or primitive, later setter calls on the copy leave the source unchanged.
     */
    @Override
    public DeviceConfigDomain clone() {
        DeviceConfigDomain deviceConfigDomain;
        try {
            // The class implements Cloneable, so this call does not raise
            // CloneNotSupportedException for this type.
            deviceConfigDomain = (DeviceConfigDomain) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            // In the catch branch the method hands back this same instance instead of a copy.
            deviceConfigDomain = this;
        }
        return deviceConfigDomain;
    }

    /**
     * Leaves the field initializers in force: firstDayOfWeek 2, upload 1, displayMode 2,
     * weatherOnOff 1, watchDial 1, the sos, find-phone and music switches 0, isDefalut false,
     * updateTime "", and null for the other Strings and 0 for language.
     */
    public DeviceConfigDomain() {
    }

    /**
     * Assigns all 27 fields and so replaces every initializer default; many neighbouring
     * parameters share a type (String or int), so a swapped argument compiles silently and lands
     * in the wrong setting.
     */
    public DeviceConfigDomain(String userId, String deviceId, String alarm, int firstDayOfWeek, String heartRateInterval,
                              int upload, String antilostInfo, int sosOnOff, int displayMode, String doNotDisturb, int findPhoneOnOff,
                              String goal, String longSit, int musicOnoff, String noticeOnOff, String units, String upHandGestrue,
                              String sleepPeriod, String heartRateMode, int weatherOnOff, int watchDial, String sportModeSelectBool,
                              int language, String sportTypeSort, String sportSetting, boolean isDefalut, String updateTime) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.alarm = alarm;
        this.firstDayOfWeek = firstDayOfWeek;
        this.heartRateInterval = heartRateInterval;
        this.upload = upload;
        this.antilostInfo = antilostInfo;
        this.sosOnOff = sosOnOff;
        this.displayMode = displayMode;
        this.doNotDisturb = doNotDisturb;
        this.findPhoneOnOff = findPhoneOnOff;
        this.goal = goal;
        this.longSit = longSit;
        this.musicOnoff = musicOnoff;
        this.noticeOnOff = noticeOnOff;
        this.units = units;
        this.upHandGestrue = upHandGestrue;
        this.sleepPeriod = sleepPeriod;
        this.heartRateMode = heartRateMode;
        this.weatherOnOff = weatherOnOff;
        this.watchDial = watchDial;
        this.sportModeSelectBool = sportModeSelectBool;
        this.language = language;
        this.sportTypeSort = sportTypeSort;
        this.sportSetting = sportSetting;
        this.isDefalut = isDefalut;
        this.updateTime = updateTime;
    }

    /**
     * Plain accessor; the field starts at 0 unless set.
     */
    public int getSosOnOff() {
        return sosOnOff;
    }

    public void setSosOnOff(int sosOnOff) {
        this.sosOnOff = sosOnOff;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getSportModeSelectBool() {
        return sportModeSelectBool;
    }

    public void setSportModeSelectBool(String sportModeSelectBool) {
        this.sportModeSelectBool = sportModeSelectBool;
    }

    /**
     * Starts at 1 from the initializer.
     */
    public int getWatchDial() {
        return watchDial;
    }

    public void setWatchDial(int watchDial) {
        this.watchDial = watchDial;
    }

    /**
     * Starts at 1 from the initializer, unlike the other on/off ints which start at 0.
     */
    public int getWeatherOnOff() {
        return weatherOnOff;
    }

    public void setWeatherOnOff(int weatherOnOff) {
        this.weatherOnOff = weatherOnOff;
    }

    public String getHeartRateMode() {
        return heartRateMode;
    }

    public void setHeartRateMode(String heartRateMode) {
        this.heartRateMode = heartRateMode;
    }

    public String getSleepPeriod() {
        return sleepPeriod;
    }

    public void setSleepPeriod(String sleepPeriod) {
        this.sleepPeriod = sleepPeriod;
    }

    public String getUpHandGestrue() {
        return upHandGestrue;
    }

    public void setUpHandGestrue(String upHandGestrue) {
        this.upHandGestrue = upHandGestrue;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getNoticeOnOff() {
        return noticeOnOff;
    }

    public void setNoticeOnOff(String noticeOnOff) {
        this.noticeOnOff = noticeOnOff;
    }

    public int getMusicOnoff() {
        return musicOnoff;
    }

    public void setMusicOnoff(int musicOnoff) {
        this.musicOnoff = musicOnoff;
    }

    public String getLongSit() {
        return longSit;
    }

    public void setLongSit(String longSit) {
        this.longSit = longSit;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }


    public int getFindPhoneOnOff() {
        return findPhoneOnOff;
    }

    public void setFindPhoneOnOff(int findPhoneOnOff) {
        this.findPhoneOnOff = findPhoneOnOff;
    }

    public String getDoNotDisturb() {
        return doNotDisturb;
    }

    public void setDoNotDisturb(String doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    /**
     * Starts at 2 from the initializer.
     */
    public int getDisplayMode() {
        return this.displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public String getAntilostInfo() {
        return antilostInfo;
    }

    public void setAntilostInfo(String antilostInfo) {
        this.antilostInfo = antilostInfo;
    }

    /**
     * Starts at 1 from the initializer.
     */
    public int getUpload() {
        return this.upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getAlarm() {
        return this.alarm;
    }

    /**
     * The factory sets this to null for default configurations.
     */
    public void setAlarm(String alarm) {
        this.alarm = alarm;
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

    public String getHeartRateInterval() {
        return heartRateInterval;
    }

    public void setHeartRateInterval(String heartRateInterval) {
        this.heartRateInterval = heartRateInterval;
    }

    public String getSportTypeSort() {
        return sportTypeSort;
    }

    public void setSportTypeSort(String sportTypeSort) {
        this.sportTypeSort = sportTypeSort;
    }

    public String getSportSetting() {
        return sportSetting;
    }

    public void setSportSetting(String sportSetting) {
        this.sportSetting = sportSetting;
    }


    /**
     * Starts at 2 from the initializer; the value is stored and returned without a range check.
     */
    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * Same field as isDefalut(); both accessors stay in step because they share the field.
     */
    public boolean getIsDefalut() {
        return this.isDefalut;
    }

    public void setIsDefalut(boolean isDefalut) {
        this.isDefalut = isDefalut;
    }
}
