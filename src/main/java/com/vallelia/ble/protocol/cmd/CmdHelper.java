package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AntiLostMode;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.BindAuth;
import com.vallelia.ble.protocol.model.BindPara;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DialPlate;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WeatherInfo;

import java.util.List;

/**
 * 指令的公开入口, 交给各个 Cmd*Wrapper
 */
public final class CmdHelper {

    private CmdHelper() {
    }

    // ---------------------------------------------------------------- 绑定

    public static int bind() {
        BindPara para = new BindPara();
        para.system = 1;
        para.system_version = android.os.Build.VERSION.SDK_INT;
        return CmdBindWrapper.bind(para);
    }

    public static int setBindAuth(int[] authCode) {
        BindAuth auth = new BindAuth();
        auth.auth_code = authCode;
        auth.auth_length = authCode == null ? 0 : authCode.length;
        return CmdBindWrapper.setBindAuth(auth);
    }

    public static int unbind() {
        return CmdBindWrapper.unbind();
    }

    // ---------------------------------------------------------------- 同步

    public static int startSyncConfigInfo() {
        return CmdSyncWrapper.startSyncConfigInfo();
    }

    public static int stopSyncConfigInfo() {
        return CmdSyncWrapper.stopSyncConfigInfo();
    }

    public static int startSyncHealthData() {
        return CmdSyncWrapper.startSyncHealthData();
    }

    public static int stopSyncHealthData() {
        return CmdSyncWrapper.stopSyncHealthData();
    }

    public static int startSyncActivityData() {
        return CmdSyncWrapper.startSyncActivityData();
    }

    public static int stopSyncActivityData() {
        return CmdSyncWrapper.stopSyncActivityData();
    }

    public static boolean isSyncing() {
        return CmdSyncWrapper.isSyncingConfig() || CmdSyncWrapper.isSyncingHealthData() || CmdSyncWrapper.isSyncingActivityData();
    }

    // ---------------------------------------------------------------- 获取信息

    public static void getBasicInfo() {
        CmdGetDeviceInfoWrapper.getBasicInfo();
    }

    public static void getFunctionTables() {
        CmdGetDeviceInfoWrapper.getFunctionTables();
    }

    public static void getLiveData() {
        CmdGetDeviceInfoWrapper.getLiveData();
    }

    public static void getActivityCount() {
        CmdGetDeviceInfoWrapper.getActivityCount();
    }

    public static void getNotDisturbPara() {
        CmdGetDeviceParaWrapper.getDoNotDisturbPara();
    }

    // ---------------------------------------------------------------- 设置

    public static int setAlarm(List<? extends Alarm> alarms, boolean pending) {
        return set(CmdSettingWrapper.SET_ALARM, CmdSettingWrapper.alarms(alarms), pending);
    }

    public static int setLongSit(LongSit longSit, boolean pending) {
        return set(CmdSettingWrapper.SET_LONG_SIT, longSit, pending);
    }

    public static int setAntiLostMode(AntiLostMode mode, boolean pending) {
        return set(CmdSettingWrapper.SET_ANTI_LOST, mode, pending);
    }

    public static int setFindPhoneSwitch(boolean onOff, boolean pending) {
        return set(CmdSettingWrapper.SET_FIND_PHONE, CmdSettingWrapper.onOff(onOff), pending);
    }

    public static int setTime() {
        return CmdSettingWrapper.set(CmdSettingWrapper.SET_TIME, CmdSettingWrapper.phoneTime());
    }

    public static int setGoal(Goal goal, boolean pending) {
        return set(CmdSettingWrapper.SET_GOAL, goal, pending);
    }

    public static int setUserInfo(UserInfo userInfo, boolean pending) {
        return set(CmdSettingWrapper.SET_USER_INFO, userInfo, pending);
    }

    public static int setUnit(Units units, boolean pending) {
        return set(CmdSettingWrapper.SET_UNIT, units, pending);
    }

    public static int setHeartRateInterval(HeartRateInterval interval, boolean pending) {
        return set(CmdSettingWrapper.SET_HEART_RATE_INTERVAL, interval, pending);
    }

    public static int setHeartRateMeasureMode(HeartRateMeasureMode mode, boolean pending) {
        return set(CmdSettingWrapper.SET_HEART_RATE_MODE, mode, pending);
    }

    public static int setUpHandGesture(UpHandGesture gesture) {
        return set(CmdSettingWrapper.SET_UP_HAND_GESTURE, gesture, false);
    }

    public static int setNotDisturbPara(NotDisturbPara para, boolean pending) {
        return set(CmdSettingWrapper.SET_NOT_DISTURB, para, pending);
    }

    public static int setMusicSwitch(boolean onOff, boolean pending) {
        return set(CmdSettingWrapper.SET_MUSIC_SWITCH, CmdSettingWrapper.onOff(onOff), pending);
    }

    public static int setDisplayMode(DisplayMode mode) {
        return set(CmdSettingWrapper.SET_DISPLAY_MODE, mode, false);
    }

    public static int setOneKeySOSSwitch(boolean onOff) {
        return set(CmdSettingWrapper.SET_ONE_KEY_SOS, CmdSettingWrapper.onOff(onOff), false);
    }

    public static int setDialPlate(DialPlate dialPlate, boolean pending) {
        return set(CmdSettingWrapper.SET_DIAL_PLATE, dialPlate, pending);
    }

    public static int setWeatherSwitch(boolean onOff, boolean pending) {
        return set(CmdSettingWrapper.SET_WEATHER_SWITCH, CmdSettingWrapper.onOff(onOff), pending);
    }

    public static int setQuickSportMode(QuickSportMode mode, boolean pending) {
        return set(CmdSettingWrapper.SET_QUICK_SPORT_MODE, mode, pending);
    }

    public static int setSleepMonitoringPara(SleepMonitoringPara para) {
        return set(CmdSettingWrapper.SET_SLEEP_PERIOD, para, false);
    }

    public static int setCalorieAndDistanceGoal(CalorieAndDistanceGoal goal, boolean pending) {
        return set(CmdSettingWrapper.SET_CALORIE_DISTANCE_GOAL, goal, pending);
    }

    public static int setSportModeSortInfo(SportModeSort sort, boolean pending) {
        return set(CmdSettingWrapper.SET_SPORT_MODE_SORT, sort, pending);
    }

    private static int set(int type, Object para, boolean pending) {
        return pending ? CmdSettingWrapper.setPending(type, para) : CmdSettingWrapper.set(type, para);
    }

    // ---------------------------------------------------------------- 发送数据

    public static void setWeatherData(WeatherInfo weatherInfo) {
        CmdAppSendDataWrapper.setWeatherData(weatherInfo);
    }

    public static void setIncomingCallInfo(IncomingCallInfo info) {
        CmdPhoneMsgNoticeWrapper.setIncomingCallInfo(info);
    }

    public static void setStopInComingCall() {
        CmdPhoneMsgNoticeWrapper.setStopInComingCall();
    }

    public static void setNewMessageDetailInfo(NewMessageInfo info) {
        CmdPhoneMsgNoticeWrapper.setNewMessageDetailInfo(info);
    }

    // ---------------------------------------------------------------- 控制设备

    public static void enterMusicMode() {
        CmdAppControlDeviceWrapper.enterMusicMode();
    }

    public static void exitMusicMode() {
        CmdAppControlDeviceWrapper.exitMusicMode();
    }

    public static void enterCameraMode() {
        CmdAppControlDeviceWrapper.enterCameraMode();
    }

    public static void exitCameraMode() {
        CmdAppControlDeviceWrapper.exitCameraMode();
    }

    public static void startFindDevice() {
        CmdAppControlDeviceWrapper.startFindDevice();
    }

    public static void stopFindDevice() {
        CmdAppControlDeviceWrapper.stopFindDevice();
    }

    public static void reBoot() {
        CmdRebootWrapper.reBoot();
    }

    public static int enterDfuMode() {
        return CmdDfuWrapper.enterDfuMode();
    }

    public static void replyDeviceControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType) {
        CmdReplyDeviceControlAppWrapper.replyDeviceControlEvent(eventType);
    }

    // ---------------------------------------------------------------- 运动数据交换

    public static void appExchangeDataStart(AppExchangeDataStartPara para) {
        CmdExchangeDataWrapper.appExchangeDataStart(para);
    }

    public static void appExchangeDataIng(AppExchangeDataIngPara para) {
        CmdExchangeDataWrapper.appExchangeDataIng(para);
    }

    public static void appExchangeDataPause(AppExchangeDataPausePara para) {
        CmdExchangeDataWrapper.appExchangeDataPause(para);
    }

    public static void appExchangeDataResume(AppExchangeDataResumePara para) {
        CmdExchangeDataWrapper.appExchangeDataResume(para);
    }

    public static void appExchangeDataStop(AppExchangeDataStopPara para) {
        CmdExchangeDataWrapper.appExchangeDataStop(para);
    }

    public static void replyDeviceNoticeAppExchangeDataStop(DeviceNoticeAppExchangeDataStopAppReplyData data) {
        CmdExchangeDataWrapper.replyDeviceNoticeAppExchangeDataStop(data);
    }

    public static void replyDeviceNoticeAppExchangeDataPause(DeviceNoticeAppExchangeDataPauseAppReplyData data) {
        CmdExchangeDataWrapper.replyDeviceNoticeAppExchangeDataPause(data);
    }

    public static void replyDeviceNoticeAppExchangeDataResume(DeviceNoticeAppExchangeDataResumeAppReplyData data) {
        CmdExchangeDataWrapper.replyDeviceNoticeAppExchangeDataResume(data);
    }
}
