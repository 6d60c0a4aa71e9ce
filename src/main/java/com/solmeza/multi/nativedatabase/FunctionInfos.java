package com.solmeza.multi.nativedatabase;

import com.vallelia.ble.protocol.model.SupportFunctionInfo;

/**
 * Entity mapped to table "FUNCTION_INFOS".
 * 功能表的其余字段与 SDK 的 SupportFunctionInfo 相同, 从它继承; 这里只多出 dId 和 notice
 */
public class FunctionInfos extends SupportFunctionInfo {

    public long dId;
    public boolean notice;

    public FunctionInfos() {
    }

    public FunctionInfos(long dId, boolean stepCalculation, boolean sleepMonitor, boolean singleSport, boolean realtimeData, boolean deviceUpdate, boolean heartRate, boolean ancs, int alarmCount, boolean alarmWakeUp, boolean alarmSleep, boolean alarmSport, boolean alarmMedicine, boolean alarmDating, boolean alarmParty, boolean alarmMetting, boolean alarmCustom, boolean bleControlTakePhoto, boolean bleControlMusic, boolean calling, boolean callingContact, boolean callingNum, boolean noticeMessage, boolean notice, boolean noticeEmail, boolean noticeQQ, boolean noticeWeixin, boolean noticeSinaWeibo, boolean noticeFacebook, boolean noticeTwitter, boolean whatsapp, boolean messengre, boolean instagram, boolean linked_in, boolean sedentariness, boolean antilost, boolean onetouchCalling, boolean findPhone, boolean findDevice, boolean defaultConfig, boolean upHandGestrue, boolean staticHR, boolean doNotDisturb, boolean displayMode, boolean heartRateMonitor, boolean tipInfoContact, boolean tipInfoNum, boolean tipInfoContent) {
        this.dId = dId;
        this.stepCalculation = stepCalculation;
        this.sleepMonitor = sleepMonitor;
        this.singleSport = singleSport;
        this.realtimeData = realtimeData;
        this.deviceUpdate = deviceUpdate;
        this.heartRate = heartRate;
        this.ancs = ancs;
        this.alarmCount = alarmCount;
        this.alarmWakeUp = alarmWakeUp;
        this.alarmSleep = alarmSleep;
        this.alarmSport = alarmSport;
        this.alarmMedicine = alarmMedicine;
        this.alarmDating = alarmDating;
        this.alarmParty = alarmParty;
        this.alarmMetting = alarmMetting;
        this.alarmCustom = alarmCustom;
        this.bleControlTakePhoto = bleControlTakePhoto;
        this.bleControlMusic = bleControlMusic;
        this.calling = calling;
        this.callingContact = callingContact;
        this.callingNum = callingNum;
        this.noticeMessage = noticeMessage;
        this.notice = notice;
        this.noticeEmail = noticeEmail;
        this.noticeQQ = noticeQQ;
        this.noticeWeixin = noticeWeixin;
        this.noticeSinaWeibo = noticeSinaWeibo;
        this.noticeFacebook = noticeFacebook;
        this.noticeTwitter = noticeTwitter;
        this.whatsapp = whatsapp;
        this.messengre = messengre;
        this.instagram = instagram;
        this.linked_in = linked_in;
        this.sedentariness = sedentariness;
        this.antilost = antilost;
        this.onetouchCalling = onetouchCalling;
        this.findPhone = findPhone;
        this.findDevice = findDevice;
        this.defaultConfig = defaultConfig;
        this.upHandGestrue = upHandGestrue;
        this.staticHR = staticHR;
        this.doNotDisturb = doNotDisturb;
        this.displayMode = displayMode;
        this.heartRateMonitor = heartRateMonitor;
        this.tipInfoContact = tipInfoContact;
        this.tipInfoNum = tipInfoNum;
        this.tipInfoContent = tipInfoContent;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getStepCalculation() {
        return stepCalculation;
    }

    public void setStepCalculation(boolean stepCalculation) {
        this.stepCalculation = stepCalculation;
    }

    public boolean getSleepMonitor() {
        return sleepMonitor;
    }

    public void setSleepMonitor(boolean sleepMonitor) {
        this.sleepMonitor = sleepMonitor;
    }

    public boolean getSingleSport() {
        return singleSport;
    }

    public void setSingleSport(boolean singleSport) {
        this.singleSport = singleSport;
    }

    public boolean getRealtimeData() {
        return realtimeData;
    }

    public void setRealtimeData(boolean realtimeData) {
        this.realtimeData = realtimeData;
    }

    public boolean getDeviceUpdate() {
        return deviceUpdate;
    }

    public void setDeviceUpdate(boolean deviceUpdate) {
        this.deviceUpdate = deviceUpdate;
    }

    public boolean getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(boolean heartRate) {
        this.heartRate = heartRate;
    }

    public boolean getAncs() {
        return ancs;
    }

    public void setAncs(boolean ancs) {
        this.ancs = ancs;
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public boolean getAlarmWakeUp() {
        return alarmWakeUp;
    }

    public void setAlarmWakeUp(boolean alarmWakeUp) {
        this.alarmWakeUp = alarmWakeUp;
    }

    public boolean getAlarmSleep() {
        return alarmSleep;
    }

    public void setAlarmSleep(boolean alarmSleep) {
        this.alarmSleep = alarmSleep;
    }

    public boolean getAlarmSport() {
        return alarmSport;
    }

    public void setAlarmSport(boolean alarmSport) {
        this.alarmSport = alarmSport;
    }

    public boolean getAlarmMedicine() {
        return alarmMedicine;
    }

    public void setAlarmMedicine(boolean alarmMedicine) {
        this.alarmMedicine = alarmMedicine;
    }

    public boolean getAlarmDating() {
        return alarmDating;
    }

    public void setAlarmDating(boolean alarmDating) {
        this.alarmDating = alarmDating;
    }

    public boolean getAlarmParty() {
        return alarmParty;
    }

    public void setAlarmParty(boolean alarmParty) {
        this.alarmParty = alarmParty;
    }

    public boolean getAlarmMetting() {
        return alarmMetting;
    }

    public void setAlarmMetting(boolean alarmMetting) {
        this.alarmMetting = alarmMetting;
    }

    public boolean getAlarmCustom() {
        return alarmCustom;
    }

    public void setAlarmCustom(boolean alarmCustom) {
        this.alarmCustom = alarmCustom;
    }

    public boolean getBleControlTakePhoto() {
        return bleControlTakePhoto;
    }

    public void setBleControlTakePhoto(boolean bleControlTakePhoto) {
        this.bleControlTakePhoto = bleControlTakePhoto;
    }

    public boolean getBleControlMusic() {
        return bleControlMusic;
    }

    public void setBleControlMusic(boolean bleControlMusic) {
        this.bleControlMusic = bleControlMusic;
    }

    public boolean getCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean getCallingContact() {
        return callingContact;
    }

    public void setCallingContact(boolean callingContact) {
        this.callingContact = callingContact;
    }

    public boolean getCallingNum() {
        return callingNum;
    }

    public void setCallingNum(boolean callingNum) {
        this.callingNum = callingNum;
    }

    public boolean getNoticeMessage() {
        return noticeMessage;
    }

    public void setNoticeMessage(boolean noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public boolean getNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean getNoticeEmail() {
        return noticeEmail;
    }

    public void setNoticeEmail(boolean noticeEmail) {
        this.noticeEmail = noticeEmail;
    }

    public boolean getNoticeQQ() {
        return noticeQQ;
    }

    public void setNoticeQQ(boolean noticeQQ) {
        this.noticeQQ = noticeQQ;
    }

    public boolean getNoticeWeixin() {
        return noticeWeixin;
    }

    public void setNoticeWeixin(boolean noticeWeixin) {
        this.noticeWeixin = noticeWeixin;
    }

    public boolean getNoticeSinaWeibo() {
        return noticeSinaWeibo;
    }

    public void setNoticeSinaWeibo(boolean noticeSinaWeibo) {
        this.noticeSinaWeibo = noticeSinaWeibo;
    }

    public boolean getNoticeFacebook() {
        return noticeFacebook;
    }

    public void setNoticeFacebook(boolean noticeFacebook) {
        this.noticeFacebook = noticeFacebook;
    }

    public boolean getNoticeTwitter() {
        return noticeTwitter;
    }

    public void setNoticeTwitter(boolean noticeTwitter) {
        this.noticeTwitter = noticeTwitter;
    }

    public boolean getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(boolean whatsapp) {
        this.whatsapp = whatsapp;
    }

    public boolean getMessengre() {
        return messengre;
    }

    public void setMessengre(boolean messengre) {
        this.messengre = messengre;
    }

    public boolean getInstagram() {
        return instagram;
    }

    public void setInstagram(boolean instagram) {
        this.instagram = instagram;
    }

    public boolean getLinked_in() {
        return linked_in;
    }

    public void setLinked_in(boolean linked_in) {
        this.linked_in = linked_in;
    }

    public boolean getSedentariness() {
        return sedentariness;
    }

    public void setSedentariness(boolean sedentariness) {
        this.sedentariness = sedentariness;
    }

    public boolean getAntilost() {
        return antilost;
    }

    public void setAntilost(boolean antilost) {
        this.antilost = antilost;
    }

    public boolean getOnetouchCalling() {
        return onetouchCalling;
    }

    public void setOnetouchCalling(boolean onetouchCalling) {
        this.onetouchCalling = onetouchCalling;
    }

    public boolean getFindPhone() {
        return findPhone;
    }

    public void setFindPhone(boolean findPhone) {
        this.findPhone = findPhone;
    }

    public boolean getFindDevice() {
        return findDevice;
    }

    public void setFindDevice(boolean findDevice) {
        this.findDevice = findDevice;
    }

    public boolean getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(boolean defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public boolean getUpHandGestrue() {
        return upHandGestrue;
    }

    public void setUpHandGestrue(boolean upHandGestrue) {
        this.upHandGestrue = upHandGestrue;
    }

    public boolean getStaticHR() {
        return staticHR;
    }

    public void setStaticHR(boolean staticHR) {
        this.staticHR = staticHR;
    }

    public boolean getDoNotDisturb() {
        return doNotDisturb;
    }

    public void setDoNotDisturb(boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public boolean getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(boolean displayMode) {
        this.displayMode = displayMode;
    }

    public boolean getHeartRateMonitor() {
        return heartRateMonitor;
    }

    public void setHeartRateMonitor(boolean heartRateMonitor) {
        this.heartRateMonitor = heartRateMonitor;
    }

    public boolean getTipInfoContact() {
        return tipInfoContact;
    }

    public void setTipInfoContact(boolean tipInfoContact) {
        this.tipInfoContact = tipInfoContact;
    }

    public boolean getTipInfoNum() {
        return tipInfoNum;
    }

    public void setTipInfoNum(boolean tipInfoNum) {
        this.tipInfoNum = tipInfoNum;
    }

    public boolean getTipInfoContent() {
        return tipInfoContent;
    }

    public void setTipInfoContent(boolean tipInfoContent) {
        this.tipInfoContent = tipInfoContent;
    }

}
