/*
 * Holds one device's hardware capability flags as plain data: a device id string plus thirty-three
 * char flags, one per feature such as step counting, alarm, call and message notification, and
 * screen options. Values come in through the all-args constructor or the setters and go out
 * through the getters and toString. Nothing in the class reads a flag, compares flags with each
 * other or decides which char means supported, so that meaning must be agreed with the code that
 * fills and reads the bean. Because it implements Serializable without declaring a
 * serialVersionUID, Java derives the stream version from the class shape. Adding, removing or
 * retyping a field therefore makes instances serialized before the change unreadable.
 */
package com.garmevio.odmframework.device.bean;

import java.io.Serializable;

/**
 * <p>
 *
 * @Modify: {设备硬件能力}
 * </p>
 */
public class DeviceHarewareCapacityBean implements Serializable {

    /**
     * 设备ID
     */
    private String  deviceId;

    /**
     *计步
     */
    private char havePedometer;
    /**
     *睡眠
     */
    private char haveSleepMonitor;
    /**
     *运动
     */
    private char haveTrainingTracking;
    /**
     *精准运动
     */
    private char haveRealData;
    /**
     * haveOta, like haveAncs and haveLogin below, has no descriptive comment; this class only
     * stores and returns the char and gives it no meaning of its own.
     */
    private char haveOta;
    /**
     *心率
     */
    private char haveHeartRateMonitor;
    private char haveAncs;
    /**
     *时间线
     */
    private char haveTimeline;
    private char haveLogin;
    /**
     *闹钟
     */
    private char haveAlarm;
    /**
     *摄像头拍照
     */
    private char haveCameraControl;
    private char havePlayMusicControl;
    /**
     *来电通知
     */
    private char haveCallNotification;
    /**
     * haveCallContact and haveCallNumber sit beside haveCallNotification as independent flags;
     * nothing here ties them to it, so a bean can hold a contact flag set while the notification
     * flag is not, and any such dependency has to be checked by the code that reads the bean.
     */
    private char haveCallContact;
    private char haveCallNumber;
    /**
     *信息通知
     */
    private char haveMsgNotification;
    /**
     * The message detail flags haveMsgContact, haveMsgNumber and haveMsgContent are likewise
     * independent of haveMsgNotification and of haveAllMsgNotification declared further down; each
     * is set and read on its own.
     */
    private char haveMsgContact;
    private char haveMsgNumber;
    private char haveMsgContent;

    /**
     *多运动
     */
    private char haveMultiSport;
    /**
     *久坐
     */
    private char haveLongSit;
    /**
     *防丢
     */
    private char haveAntiLost;
    /**
     *拨号快捷
     */
    private char haveShortcutCall;
    /**
     *手机寻找
     */
    private char haveFindPhone;
    /**
     *复位
     */
    private char haveShortcutReset;
    /**
     * This flag and the six declared after the weather flag carry no descriptive comment, but they
     * take the same place in the constructor, the accessors and toString as the documented ones,
     * in declaration order.
     */
    private char haveWakeScreenOnWristRaise;
    /**
     *天气
     */
    private char haveWeatherForecast;
    /**
     * Unlike its neighbours this flag uses an is prefix, so its accessors are
     * getIsHeartRateMonitorSilent and setIsHeartRateMonitorSilent, and bean tools that derive
     * property names from getters see the property as isHeartRateMonitorSilent rather than
     * heartRateMonitorSilent.
     */
    private char isHeartRateMonitorSilent;
    private char haveNotDisturbMode;
    private char haveScreenDisplayMode;
    private char haveHeartRateMonitorControl;
    private char haveAllMsgNotification;
    private char haveScreenDisplay180Rotate;

    public DeviceHarewareCapacityBean() {

    }

    /**
     * Takes the id and all thirty-three flags positionally, in field declaration order. Because
     * every flag parameter is char, swapping two arguments still compiles and silently stores a
     * capability under the wrong name. Adding or moving a flag means updating this signature, the
     * assignment block, a getter and setter pair and toString together, keeping the same order.
     */
    public DeviceHarewareCapacityBean(String deviceId, char havePedometer, char haveSleepMonitor, char haveTrainingTracking, char haveRealData, char haveOta, char haveHeartRateMonitor, char haveAncs, char haveTimeline, char haveLogin, char haveAlarm, char haveCameraControl, char havePlayMusicControl, char haveCallNotification, char haveCallContact, char haveCallNumber, char haveMsgNotification, char haveMsgContact, char haveMsgNumber, char haveMsgContent, char haveMultiSport, char haveLongSit, char haveAntiLost, char haveShortcutCall, char haveFindPhone, char haveShortcutReset, char haveWakeScreenOnWristRaise, char haveWeatherForecast, char isHeartRateMonitorSilent, char haveNotDisturbMode, char haveScreenDisplayMode, char haveHeartRateMonitorControl, char haveAllMsgNotification, char haveScreenDisplay180Rotate) {
        this.deviceId = deviceId;
        this.havePedometer = havePedometer;
        this.haveSleepMonitor = haveSleepMonitor;
        this.haveTrainingTracking = haveTrainingTracking;
        this.haveRealData = haveRealData;
        this.haveOta = haveOta;
        this.haveHeartRateMonitor = haveHeartRateMonitor;
        this.haveAncs = haveAncs;
        this.haveTimeline = haveTimeline;
        this.haveLogin = haveLogin;
        this.haveAlarm = haveAlarm;
        this.haveCameraControl = haveCameraControl;
        this.havePlayMusicControl = havePlayMusicControl;
        this.haveCallNotification = haveCallNotification;
        this.haveCallContact = haveCallContact;
        this.haveCallNumber = haveCallNumber;
        this.haveMsgNotification = haveMsgNotification;
        this.haveMsgContact = haveMsgContact;
        this.haveMsgNumber = haveMsgNumber;
        this.haveMsgContent = haveMsgContent;
        this.haveMultiSport = haveMultiSport;
        this.haveLongSit = haveLongSit;
        this.haveAntiLost = haveAntiLost;
        this.haveShortcutCall = haveShortcutCall;
        this.haveFindPhone = haveFindPhone;
        this.haveShortcutReset = haveShortcutReset;
        this.haveWakeScreenOnWristRaise = haveWakeScreenOnWristRaise;
        this.haveWeatherForecast = haveWeatherForecast;
        this.isHeartRateMonitorSilent = isHeartRateMonitorSilent;
        this.haveNotDisturbMode = haveNotDisturbMode;
        this.haveScreenDisplayMode = haveScreenDisplayMode;
        this.haveHeartRateMonitorControl = haveHeartRateMonitorControl;
        this.haveAllMsgNotification = haveAllMsgNotification;
        this.haveScreenDisplay180Rotate = haveScreenDisplay180Rotate;
    }

    /**
     * deviceId is the only reference-typed field; it stays null after the no-arg constructor or
     * setDeviceId(null), and toString then prints deviceId='null'.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The char accessors from here down store and return the raw value with no conversion; a
     * caller that needs a boolean has to compare against whatever char convention the code filling
     * the bean uses.
     */
    public char getHavePedometer() {
        return havePedometer;
    }

    public void setHavePedometer(char havePedometer) {
        this.havePedometer = havePedometer;
    }

    public char getHaveSleepMonitor() {
        return haveSleepMonitor;
    }

    public void setHaveSleepMonitor(char haveSleepMonitor) {
        this.haveSleepMonitor = haveSleepMonitor;
    }

    public char getHaveTrainingTracking() {
        return haveTrainingTracking;
    }

    public void setHaveTrainingTracking(char haveTrainingTracking) {
        this.haveTrainingTracking = haveTrainingTracking;
    }

    public char getHaveRealData() {
        return haveRealData;
    }

    public void setHaveRealData(char haveRealData) {
        this.haveRealData = haveRealData;
    }

    public char getHaveOta() {
        return haveOta;
    }

    public void setHaveOta(char haveOta) {
        this.haveOta = haveOta;
    }

    public char getHaveHeartRateMonitor() {
        return haveHeartRateMonitor;
    }

    public void setHaveHeartRateMonitor(char haveHeartRateMonitor) {
        this.haveHeartRateMonitor = haveHeartRateMonitor;
    }

    public char getHaveAncs() {
        return haveAncs;
    }

    public void setHaveAncs(char haveAncs) {
        this.haveAncs = haveAncs;
    }

    public char getHaveTimeline() {
        return haveTimeline;
    }

    public void setHaveTimeline(char haveTimeline) {
        this.haveTimeline = haveTimeline;
    }

    public char getHaveLogin() {
        return haveLogin;
    }

    public void setHaveLogin(char haveLogin) {
        this.haveLogin = haveLogin;
    }

    public char getHaveAlarm() {
        return haveAlarm;
    }

    public void setHaveAlarm(char haveAlarm) {
        this.haveAlarm = haveAlarm;
    }

    public char getHaveCameraControl() {
        return haveCameraControl;
    }

    public void setHaveCameraControl(char haveCameraControl) {
        this.haveCameraControl = haveCameraControl;
    }

    public char getHavePlayMusicControl() {
        return havePlayMusicControl;
    }

    public void setHavePlayMusicControl(char havePlayMusicControl) {
        this.havePlayMusicControl = havePlayMusicControl;
    }

    public char getHaveCallNotification() {
        return haveCallNotification;
    }

    public void setHaveCallNotification(char haveCallNotification) {
        this.haveCallNotification = haveCallNotification;
    }

    public char getHaveCallContact() {
        return haveCallContact;
    }

    public void setHaveCallContact(char haveCallContact) {
        this.haveCallContact = haveCallContact;
    }

    public char getHaveCallNumber() {
        return haveCallNumber;
    }

    public void setHaveCallNumber(char haveCallNumber) {
        this.haveCallNumber = haveCallNumber;
    }

    public char getHaveMsgNotification() {
        return haveMsgNotification;
    }

    public void setHaveMsgNotification(char haveMsgNotification) {
        this.haveMsgNotification = haveMsgNotification;
    }

    public char getHaveMsgContact() {
        return haveMsgContact;
    }

    public void setHaveMsgContact(char haveMsgContact) {
        this.haveMsgContact = haveMsgContact;
    }

    public char getHaveMsgNumber() {
        return haveMsgNumber;
    }

    public void setHaveMsgNumber(char haveMsgNumber) {
        this.haveMsgNumber = haveMsgNumber;
    }

    public char getHaveMsgContent() {
        return haveMsgContent;
    }

    public void setHaveMsgContent(char haveMsgContent) {
        this.haveMsgContent = haveMsgContent;
    }

    public char getHaveMultiSport() {
        return haveMultiSport;
    }

    public void setHaveMultiSport(char haveMultiSport) {
        this.haveMultiSport = haveMultiSport;
    }

    public char getHaveLongSit() {
        return haveLongSit;
    }

    public void setHaveLongSit(char haveLongSit) {
        this.haveLongSit = haveLongSit;
    }

    public char getHaveAntiLost() {
        return haveAntiLost;
    }

    public void setHaveAntiLost(char haveAntiLost) {
        this.haveAntiLost = haveAntiLost;
    }

    public char getHaveShortcutCall() {
        return haveShortcutCall;
    }

    public void setHaveShortcutCall(char haveShortcutCall) {
        this.haveShortcutCall = haveShortcutCall;
    }

    public char getHaveFindPhone() {
        return haveFindPhone;
    }

    public void setHaveFindPhone(char haveFindPhone) {
        this.haveFindPhone = haveFindPhone;
    }

    public char getHaveShortcutReset() {
        return haveShortcutReset;
    }

    public void setHaveShortcutReset(char haveShortcutReset) {
        this.haveShortcutReset = haveShortcutReset;
    }

    public char getHaveWakeScreenOnWristRaise() {
        return haveWakeScreenOnWristRaise;
    }

    public void setHaveWakeScreenOnWristRaise(char haveWakeScreenOnWristRaise) {
        this.haveWakeScreenOnWristRaise = haveWakeScreenOnWristRaise;
    }

    public char getHaveWeatherForecast() {
        return haveWeatherForecast;
    }

    public void setHaveWeatherForecast(char haveWeatherForecast) {
        this.haveWeatherForecast = haveWeatherForecast;
    }

    public char getIsHeartRateMonitorSilent() {
        return isHeartRateMonitorSilent;
    }

    public void setIsHeartRateMonitorSilent(char isHeartRateMonitorSilent) {
        this.isHeartRateMonitorSilent = isHeartRateMonitorSilent;
    }

    public char getHaveNotDisturbMode() {
        return haveNotDisturbMode;
    }

    public void setHaveNotDisturbMode(char haveNotDisturbMode) {
        this.haveNotDisturbMode = haveNotDisturbMode;
    }

    public char getHaveScreenDisplayMode() {
        return haveScreenDisplayMode;
    }

    public void setHaveScreenDisplayMode(char haveScreenDisplayMode) {
        this.haveScreenDisplayMode = haveScreenDisplayMode;
    }

    public char getHaveHeartRateMonitorControl() {
        return haveHeartRateMonitorControl;
    }

    public void setHaveHeartRateMonitorControl(char haveHeartRateMonitorControl) {
        this.haveHeartRateMonitorControl = haveHeartRateMonitorControl;
    }

    public char getHaveAllMsgNotification() {
        return haveAllMsgNotification;
    }

    public void setHaveAllMsgNotification(char haveAllMsgNotification) {
        this.haveAllMsgNotification = haveAllMsgNotification;
    }

    public char getHaveScreenDisplay180Rotate() {
        return haveScreenDisplay180Rotate;
    }

    public void setHaveScreenDisplay180Rotate(char haveScreenDisplay180Rotate) {
        this.haveScreenDisplay180Rotate = haveScreenDisplay180Rotate;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation in declared field order. Chars are appended as
        // characters, not numbers, so havePedometer set to '1' prints havePedometer=1, while one
        // set to (char) 1 prints a control character. The text opens with DeviceCapacityBean
        // rather than this class's own name, so log searches for these lines must use that label.
        return "DeviceCapacityBean{" +
                "deviceId='" + deviceId + '\'' +
                ", havePedometer=" + havePedometer +
                ", haveSleepMonitor=" + haveSleepMonitor +
                ", haveTrainingTracking=" + haveTrainingTracking +
                ", haveRealData=" + haveRealData +
                ", haveOta=" + haveOta +
                ", haveHeartRateMonitor=" + haveHeartRateMonitor +
                ", haveAncs=" + haveAncs +
                ", haveTimeline=" + haveTimeline +
                ", haveLogin=" + haveLogin +
                ", haveAlarm=" + haveAlarm +
                ", haveCameraControl=" + haveCameraControl +
                ", havePlayMusicControl=" + havePlayMusicControl +
                ", haveCallNotification=" + haveCallNotification +
                ", haveCallContact=" + haveCallContact +
                ", haveCallNumber=" + haveCallNumber +
                ", haveMsgNotification=" + haveMsgNotification +
                ", haveMsgContact=" + haveMsgContact +
                ", haveMsgNumber=" + haveMsgNumber +
                ", haveMsgContent=" + haveMsgContent +
                ", haveMultiSport=" + haveMultiSport +
                ", haveLongSit=" + haveLongSit +
                ", haveAntiLost=" + haveAntiLost +
                ", haveShortcutCall=" + haveShortcutCall +
                ", haveFindPhone=" + haveFindPhone +
                ", haveShortcutReset=" + haveShortcutReset +
                ", haveWakeScreenOnWristRaise=" + haveWakeScreenOnWristRaise +
                ", haveWeatherForecast=" + haveWeatherForecast +
                ", isHeartRateMonitorSilent=" + isHeartRateMonitorSilent +
                ", haveNotDisturbMode=" + haveNotDisturbMode +
                ", haveScreenDisplayMode=" + haveScreenDisplayMode +
                ", haveHeartRateMonitorControl=" + haveHeartRateMonitorControl +
                ", haveAllMsgNotification=" + haveAllMsgNotification +
                ", haveScreenDisplay180Rotate=" + haveScreenDisplay180Rotate +
                '}';
    }
}
