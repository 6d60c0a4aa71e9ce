/*
 * Holds one device's notification switches as plain data: a device id plus seventeen short
 * switches, a master one and one per message source such as SMS, e-mail, chat apps, calendar,
 * alarm and a catch-all other. Values enter through the all-args constructor or the setters and
 * leave through the getters and toString. Nothing in the class reads a switch or relates the
 * master switch to the per-source ones, so any precedence between them is not applied here. It is
 * Serializable without a declared serialVersionUID, so changing the field set changes the derived
 * stream version and breaks reading older serialized instances.
 */
package com.garmevio.odmframework.device.bean;

import java.io.Serializable;

/**
 * <p>
 *
 * @Modify: 控制设备通知等事物的接口
 * </p>
 */
public class DeviceInteractiveCapacityBean implements Serializable{
    /**
     * 设备ID
     */
    private String  deviceId;
    /**
     * Master switch
     */
    private short     isMainOn;
    /**
     * SMS switch
     */
    private short     isSmsOn;
    /**
     * E-mail switch
     */
    private short     isEmailOn;
    /**
     * QQ switch
     */
    private short     isQqOn;
    /**
     * WeChat switch
     */
    private short     isWechatOn;
    /**
     * Weibo switch
     */
    private short     isSinaWeiboOn;
    /**
     * Facebook switch
     */
    private short    isFacebookOn;
    /**
     * Twitter switch
     */
    private short    isTwitterOn;
    /**
     * Other switch
     */
    private short     isOtherOn;
    /**
     * WhatsApp chat switch
     */
    private short     isWhatsappOn;
    /**
     * Messenger chat switch
     */
    private short     isMessengerOn;
    /**
     * Instagram chat switch
     */
    private short      isInstagramOn;
    /**
     * LinkedIn chat switch
     */
    private short      isLinkedInOn;
    /**
     * Calendar event switch
     */
    private short     isCalendarEventOn;
    /**
     * Skype chat switch
     */
    private short     isSkypeOn;
    /**
     * Alarm switch
     */
    private short     isAlarmEventOn;
    /**
     * PokeMan GO switch
     */
    private short     isPokemanOn;

    /**
     * Every switch starts at 0 and deviceId at null, so a freshly built bean reports 0 for each
     * switch until it is set.
     */
    public DeviceInteractiveCapacityBean() {
    }

    /**
     * Takes seventeen short parameters in field order after the id. Java does not narrow int
     * arguments in a method call, so literals must be cast, e.g. new
     * DeviceInteractiveCapacityBean(id, (short) 1, (short) 0, ...). As with any run of same-typed
     * parameters, a swapped pair compiles without complaint.
     */
    public DeviceInteractiveCapacityBean(String deviceId, short isMainOn, short isSmsOn, short isEmailOn, short isQqOn, short isWechatOn, short isSinaWeiboOn, short isFacebookOn, short isTwitterOn, short isOtherOn, short isWhatsappOn, short isMessengerOn, short isInstagramOn, short isLinkedInOn, short isCalendarEventOn, short isSkypeOn, short isAlarmEventOn, short isPokemanOn) {
        // Values are stored unchecked; the short type allows -32768 to 32767, and nothing here
        // restricts a switch to 0 and 1.
        this.deviceId = deviceId;
        this.isMainOn = isMainOn;
        this.isSmsOn = isSmsOn;
        this.isEmailOn = isEmailOn;
        this.isQqOn = isQqOn;
        this.isWechatOn = isWechatOn;
        this.isSinaWeiboOn = isSinaWeiboOn;
        this.isFacebookOn = isFacebookOn;
        this.isTwitterOn = isTwitterOn;
        this.isOtherOn = isOtherOn;
        this.isWhatsappOn = isWhatsappOn;
        this.isMessengerOn = isMessengerOn;
        this.isInstagramOn = isInstagramOn;
        this.isLinkedInOn = isLinkedInOn;
        this.isCalendarEventOn = isCalendarEventOn;
        this.isSkypeOn = isSkypeOn;
        this.isAlarmEventOn = isAlarmEventOn;
        this.isPokemanOn = isPokemanOn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public short getIsMainOn() {
        return isMainOn;
    }

    /**
     * The setters take a short parameter, so setIsMainOn(1) does not compile and must be written
     * setIsMainOn((short) 1), while a value already typed short passes directly.
     */
    public void setIsMainOn(short isMainOn) {
        this.isMainOn = isMainOn;
    }

    public short getIsSmsOn() {
        return isSmsOn;
    }

    public void setIsSmsOn(short isSmsOn) {
        this.isSmsOn = isSmsOn;
    }

    public short getIsEmailOn() {
        return isEmailOn;
    }

    public void setIsEmailOn(short isEmailOn) {
        this.isEmailOn = isEmailOn;
    }

    public short getIsQqOn() {
        return isQqOn;
    }

    public void setIsQqOn(short isQqOn) {
        this.isQqOn = isQqOn;
    }

    public short getIsWechatOn() {
        return isWechatOn;
    }

    public void setIsWechatOn(short isWechatOn) {
        this.isWechatOn = isWechatOn;
    }

    public short getIsSinaWeiboOn() {
        return isSinaWeiboOn;
    }

    public void setIsSinaWeiboOn(short isSinaWeiboOn) {
        this.isSinaWeiboOn = isSinaWeiboOn;
    }

    public short getIsFacebookOn() {
        return isFacebookOn;
    }

    public void setIsFacebookOn(short isFacebookOn) {
        this.isFacebookOn = isFacebookOn;
    }

    public short getIsTwitterOn() {
        return isTwitterOn;
    }

    public void setIsTwitterOn(short isTwitterOn) {
        this.isTwitterOn = isTwitterOn;
    }

    public short getIsOtherOn() {
        return isOtherOn;
    }

    public void setIsOtherOn(short isOtherOn) {
        this.isOtherOn = isOtherOn;
    }

    public short getIsWhatsappOn() {
        return isWhatsappOn;
    }

    public void setIsWhatsappOn(short isWhatsappOn) {
        this.isWhatsappOn = isWhatsappOn;
    }

    public short getIsMessengerOn() {
        return isMessengerOn;
    }

    public void setIsMessengerOn(short isMessengerOn) {
        this.isMessengerOn = isMessengerOn;
    }

    public short getIsInstagramOn() {
        return isInstagramOn;
    }

    public void setIsInstagramOn(short isInstagramOn) {
        this.isInstagramOn = isInstagramOn;
    }

    public short getIsLinkedInOn() {
        return isLinkedInOn;
    }

    public void setIsLinkedInOn(short isLinkedInOn) {
        this.isLinkedInOn = isLinkedInOn;
    }

    public short getIsCalendarEventOn() {
        return isCalendarEventOn;
    }

    public void setIsCalendarEventOn(short isCalendarEventOn) {
        this.isCalendarEventOn = isCalendarEventOn;
    }

    public short getIsSkypeOn() {
        return isSkypeOn;
    }

    public void setIsSkypeOn(short isSkypeOn) {
        this.isSkypeOn = isSkypeOn;
    }

    public short getIsAlarmEventOn() {
        return isAlarmEventOn;
    }

    public void setIsAlarmEventOn(short isAlarmEventOn) {
        this.isAlarmEventOn = isAlarmEventOn;
    }

    public short getIsPokemanOn() {
        return isPokemanOn;
    }

    public void setIsPokemanOn(short isPokemanOn) {
        this.isPokemanOn = isPokemanOn;
    }

    @Override
    public String toString() {
        // Shorts are appended as decimal numbers, so a bean with isMainOn 1 and isSmsOn 0 prints
        // isMainOn=1, isSmsOn=0. deviceId is quoted and prints as 'null' when unset.
        return "DeviceInteractiveCapacityBean{" +
                "deviceId='" + deviceId + '\'' +
                ", isMainOn=" + isMainOn +
                ", isSmsOn=" + isSmsOn +
                ", isEmailOn=" + isEmailOn +
                ", isQqOn=" + isQqOn +
                ", isWechatOn=" + isWechatOn +
                ", isSinaWeiboOn=" + isSinaWeiboOn +
                ", isFacebookOn=" + isFacebookOn +
                ", isTwitterOn=" + isTwitterOn +
                ", isOtherOn=" + isOtherOn +
                ", isWhatsappOn=" + isWhatsappOn +
                ", isMessengerOn=" + isMessengerOn +
                ", isInstagramOn=" + isInstagramOn +
                ", isLinkedInOn=" + isLinkedInOn +
                ", isCalendarEventOn=" + isCalendarEventOn +
                ", isSkypeOn=" + isSkypeOn +
                ", isAlarmEventOn=" + isAlarmEventOn +
                ", isPokemanOn=" + isPokemanOn +
                '}';
    }
}
