package com.vallelia.ble;

import android.app.Application;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.AppSendDataCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.callback.UnbindCallBack;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.dfu.DFUConfig;
import com.vallelia.ble.dfu.DFUManager;
import com.vallelia.ble.dfu.DFUState;
import com.vallelia.ble.dfu.DFUStateListenerHelper;
import com.vallelia.ble.firmware.log.FirmwareRebootLogManager;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.cmd.CmdHelper;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AntiLostMode;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.BasicInfo;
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
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WeatherInfo;

import java.util.List;

/**
 * 蓝牙SDK的入口: 注册回调, 连接, 绑定, 同步, 设置, 控制设备, 运动数据交换, 固件升级
 */
public class BLEManager {

    private static boolean sInited = false;

    /**
     * 在 Application.onCreate 中调用
     */
    public static void onApplicationCreate(Application application) {
        CommonUtils.setAppContext(application);
        LogTool.init();
        init();
    }

    /**
     * 初始化so库和连接后的初始化流程, 多次调用只初始化一次
     */
    public static synchronized void init() {
        if (sInited) {
            return;
        }
        sInited = true;
        SoLibConfig.init();
        CallBackManager.getManager().registerConnectCallBack(INIT_AFTER_CONNECTED);
    }

    /**
     * 连接成功后获取基本信息和功能表, 完成后通知 onInitCompleted
     */
    private static final ConnectCallBack.ICallBack INIT_AFTER_CONNECTED = new ConnectCallBack.ICallBack() {
        private final GetDeviceInfoCallBack.ICallBack initInfoCallBack = new GetDeviceInfoCallBack.ICallBack() {
            @Override
            public void onGetBasicInfo(BasicInfo basicInfo) {
                CmdHelper.getFunctionTables();
            }

            @Override
            public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {
                CallBackManager.getManager().unregisterGetDeviceInfoCallBack(this);
                ConnectCallBack.onInitCompleted();
            }

            @Override
            public void onGetTime(com.vallelia.ble.protocol.model.SystemTime time) {
            }

            @Override
            public void onGetMacAddress(String macAddress) {
            }

            @Override
            public void onGetBatteryInfo(com.vallelia.ble.protocol.model.BatteryInfo batteryInfo) {
            }

            @Override
            public void onGetSNInfo(com.vallelia.ble.protocol.model.SNInfo snInfo) {
            }

            @Override
            public void onGetDeviceSummarySoftVersionInfo(com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo info) {
            }

            @Override
            public void onGetNoticeCenterSwitchStatus(com.vallelia.ble.protocol.model.NoticeSwitchInfo noticeSwitchInfo) {
            }

            @Override
            public void onGetLiveData(com.vallelia.ble.protocol.model.LiveData liveData) {
            }

            @Override
            public void onGetHIDInfo(com.vallelia.ble.protocol.model.HIDInfo hidInfo) {
            }

            @Override
            public void onGetActivityCount(com.vallelia.ble.protocol.model.ActivityDataCount activityDataCount) {
            }
        };

        @Override
        public void onConnectStart() {
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnectSuccess() {
            SoLibNativeMethodWrapper.setMode(LocalDataManager.isBind() ? 1 : 0);
            CallBackManager.getManager().unregisterGetDeviceInfoCallBack(initInfoCallBack);
            CallBackManager.getManager().registerGetDeviceInfoCallBack(initInfoCallBack);
            CmdHelper.getBasicInfo();
        }

        @Override
        public void onConnectFailed() {
        }

        @Override
        public void onConnectBreak() {
            CallBackManager.getManager().unregisterGetDeviceInfoCallBack(initInfoCallBack);
            FirmwareRebootLogManager.getManager().onConnectBreak();
        }

        @Override
        public void onInDfuMode(BLEDevice device) {
        }

        @Override
        public void onInitCompleted() {
        }
    };

    // ============================================================ 连接

    public static boolean isConnected() {
        return DeviceManager.isConnected();
    }

    public static boolean isBind() {
        return LocalDataManager.isBind();
    }

    public static void connect(BLEDevice device) {
        DeviceManager.connect(device);
    }

    public static void autoConnect() {
        DeviceManager.autoConnect();
    }

    public static void disConnect() {
        DeviceManager.disConnect();
    }

    public static void startScanDevices() {
        DeviceManager.startScanDevices();
    }

    public static void stopScanDevices() {
        DeviceManager.stopScanDevices();
    }

    // ============================================================ 绑定

    public static void bind() {
        if (CmdHelper.bind() != 0) {
            BindCallBack.onFailed(BindCallBack.BindFailedError.ERROR_OTHER);
        }
    }

    /**
     * @param authCode 手环上显示的授权码
     */
    public static void setBindAuth(int[] authCode) {
        if (CmdHelper.setBindAuth(authCode) != 0) {
            BindCallBack.onFailed(BindCallBack.BindFailedError.ERROR_OTHER);
        }
    }

    public static void unbind() {
        if (CmdHelper.unbind() != 0) {
            UnbindCallBack.onFailed();
        }
    }

    /**
     * 不通知设备, 只清除本地的绑定状态
     */
    public static void forceUnbind() {
        LocalDataManager.setBind(false);
        SoLibNativeMethodWrapper.setMode(0);
    }

    // ============================================================ 同步

    public static void startSyncConfigInfo() {
        SyncCallBack.onConfigStart();
        if (CmdHelper.startSyncConfigInfo() != 0) {
            SyncCallBack.onConfigFailed();
        }
    }

    public static void startSyncHealthData() {
        SyncCallBack.onHealthStart();
        if (CmdHelper.startSyncHealthData() != 0) {
            SyncCallBack.onHealthFailed();
        }
    }

    public static void startSyncActivityData() {
        SyncCallBack.onActivityStart();
        if (CmdHelper.startSyncActivityData() != 0) {
            SyncCallBack.onActivityFailed();
        }
    }

    // ============================================================ 获取信息

    public static void getBasicInfo() {
        CmdHelper.getBasicInfo();
    }

    public static void getFunctionTables() {
        CmdHelper.getFunctionTables();
    }

    public static void getActivityCount() {
        CmdHelper.getActivityCount();
    }

    public static void getLiveData() {
        CmdHelper.getLiveData();
    }

    // ============================================================ 设置

    public static void setAlarm(List<Alarm> alarms) {
        CmdHelper.setAlarm(alarms, false);
    }

    public static void setAlarmPending(List<Alarm> alarms) {
        CmdHelper.setAlarm(alarms, true);
    }

    public static void setAntiLostMode(AntiLostMode mode) {
        CmdHelper.setAntiLostMode(mode, false);
    }

    public static void setAntiLostModePending(AntiLostMode mode) {
        CmdHelper.setAntiLostMode(mode, true);
    }

    public static void setCalorieAndDistanceGoal(CalorieAndDistanceGoal goal) {
        CmdHelper.setCalorieAndDistanceGoal(goal, false);
    }

    public static void setCalorieAndDistanceGoalPending(CalorieAndDistanceGoal goal) {
        CmdHelper.setCalorieAndDistanceGoal(goal, true);
    }

    public static void setDialPlate(DialPlate dialPlate) {
        CmdHelper.setDialPlate(dialPlate, false);
    }

    public static void setDialPlatePending(DialPlate dialPlate) {
        CmdHelper.setDialPlate(dialPlate, true);
    }

    public static void setGoal(Goal goal) {
        CmdHelper.setGoal(goal, false);
    }

    public static void setGoalPending(Goal goal) {
        CmdHelper.setGoal(goal, true);
    }

    public static void setHeartRateInterval(HeartRateInterval interval) {
        CmdHelper.setHeartRateInterval(interval, false);
    }

    public static void setHeartRateIntervalPending(HeartRateInterval interval) {
        CmdHelper.setHeartRateInterval(interval, true);
    }

    public static void setHeartRateMeasureMode(HeartRateMeasureMode mode) {
        CmdHelper.setHeartRateMeasureMode(mode, false);
    }

    public static void setHeartRateMeasureModePending(HeartRateMeasureMode mode) {
        CmdHelper.setHeartRateMeasureMode(mode, true);
    }

    public static void setLongSit(LongSit longSit) {
        CmdHelper.setLongSit(longSit, false);
    }

    public static void setLongSitPending(LongSit longSit) {
        CmdHelper.setLongSit(longSit, true);
    }

    public static void setNotDisturbPara(NotDisturbPara para) {
        CmdHelper.setNotDisturbPara(para, false);
    }

    public static void setNotDisturbParaPending(NotDisturbPara para) {
        CmdHelper.setNotDisturbPara(para, true);
    }

    public static void setQuickSportMode(QuickSportMode mode) {
        CmdHelper.setQuickSportMode(mode, false);
    }

    public static void setQuickSportModePending(QuickSportMode mode) {
        CmdHelper.setQuickSportMode(mode, true);
    }

    public static void setSportModeSortInfo(SportModeSort sort) {
        CmdHelper.setSportModeSortInfo(sort, false);
    }

    public static void setSportModeSortInfoPending(SportModeSort sort) {
        CmdHelper.setSportModeSortInfo(sort, true);
    }

    public static void setUnit(Units units) {
        CmdHelper.setUnit(units, false);
    }

    public static void setUnitPending(Units units) {
        CmdHelper.setUnit(units, true);
    }

    public static void setUserInfo(UserInfo userInfo) {
        LocalDataManager.saveUserInfo(userInfo);
        CmdHelper.setUserInfo(userInfo, false);
    }

    public static void setUserInfoPending(UserInfo userInfo) {
        LocalDataManager.saveUserInfo(userInfo);
        CmdHelper.setUserInfo(userInfo, true);
    }

    public static void setDisplayMode(DisplayMode mode) {
        CmdHelper.setDisplayMode(mode);
    }

    public static void setSleepMonitoringPara(SleepMonitoringPara para) {
        CmdHelper.setSleepMonitoringPara(para);
    }

    public static void setUpHandGesture(UpHandGesture gesture) {
        CmdHelper.setUpHandGesture(gesture);
    }

    public static void setWeatherData(WeatherInfo weatherInfo) {
        CmdHelper.setWeatherData(weatherInfo);
    }

    public static void setFindPhoneSwitch(boolean onOff) {
        CmdHelper.setFindPhoneSwitch(onOff, false);
    }

    public static void setFindPhoneSwitchPending(boolean onOff) {
        CmdHelper.setFindPhoneSwitch(onOff, true);
    }

    public static void setMusicSwitch(boolean onOff) {
        CmdHelper.setMusicSwitch(onOff, false);
    }

    public static void setMusicSwitchPending(boolean onOff) {
        CmdHelper.setMusicSwitch(onOff, true);
    }

    public static void setWeatherSwitch(boolean onOff) {
        CmdHelper.setWeatherSwitch(onOff, false);
    }

    public static void setWeatherSwitchPending(boolean onOff) {
        CmdHelper.setWeatherSwitch(onOff, true);
    }

    public static void setOneKeySOSSwitch(boolean onOff) {
        CmdHelper.setOneKeySOSSwitch(onOff);
    }

    /**
     * 把手机的时间设置到设备
     */
    public static void setTime() {
        CmdHelper.setTime();
    }

    public static void setIncomingCallInfo(IncomingCallInfo info) {
        CmdHelper.setIncomingCallInfo(info);
    }

    public static void setStopInComingCall() {
        CmdHelper.setStopInComingCall();
    }

    public static void setNewMessageDetailInfo(NewMessageInfo info) {
        CmdHelper.setNewMessageDetailInfo(info);
    }

    // ============================================================ 控制设备

    public static void enterMusicMode() {
        CmdHelper.enterMusicMode();
    }

    public static void exitMusicMode() {
        CmdHelper.exitMusicMode();
    }

    public static void enterCameraMode() {
        CmdHelper.enterCameraMode();
    }

    public static void exitCameraMode() {
        CmdHelper.exitCameraMode();
    }

    public static void startFindDevice() {
        CmdHelper.startFindDevice();
    }

    public static void stopFindDevice() {
        CmdHelper.stopFindDevice();
    }

    public static void reBoot() {
        CmdHelper.reBoot();
    }

    // ============================================================ 运动数据交换

    public static void appExchangeDataStart(AppExchangeDataStartPara para) {
        CmdHelper.appExchangeDataStart(para);
    }

    public static void appExchangeDataIng(AppExchangeDataIngPara para) {
        CmdHelper.appExchangeDataIng(para);
    }

    public static void appExchangeDataPause(AppExchangeDataPausePara para) {
        CmdHelper.appExchangeDataPause(para);
    }

    public static void appExchangeDataResume(AppExchangeDataResumePara para) {
        CmdHelper.appExchangeDataResume(para);
    }

    public static void appExchangeDataStop(AppExchangeDataStopPara para) {
        CmdHelper.appExchangeDataStop(para);
    }

    public static void replyDeviceNoticeAppExchangeDataStop(DeviceNoticeAppExchangeDataStopAppReplyData data) {
        CmdHelper.replyDeviceNoticeAppExchangeDataStop(data);
    }

    public static void replyDeviceNoticeAppExchangeDataPause(DeviceNoticeAppExchangeDataPauseAppReplyData data) {
        CmdHelper.replyDeviceNoticeAppExchangeDataPause(data);
    }

    public static void replyDeviceNoticeAppExchangeDataResume(DeviceNoticeAppExchangeDataResumeAppReplyData data) {
        CmdHelper.replyDeviceNoticeAppExchangeDataResume(data);
    }

    // ============================================================ 固件升级

    public static boolean startDFU(DFUConfig config) {
        return DFUManager.getManager().start(config);
    }

    public static void addDFUStateListener(DFUState.IListener listener) {
        DFUStateListenerHelper.getHelper().addListener(listener);
    }

    public static void removeDFUStateListener(DFUState.IListener listener) {
        DFUStateListenerHelper.getHelper().removeListener(listener);
    }

    // ============================================================ 回调注册

    public static void registerScanCallBack(ScanCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerScanCallBack(callBack);
    }

    public static void unregisterScanCallBack(ScanCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterScanCallBack(callBack);
    }

    public static void registerConnectCallBack(ConnectCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerConnectCallBack(callBack);
    }

    public static void unregisterConnectCallBack(ConnectCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterConnectCallBack(callBack);
    }

    public static void registerSettingCallBack(SettingCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerSettingCallBack(callBack);
    }

    public static void unregisterSettingCallBack(SettingCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterSettingCallBack(callBack);
    }

    public static void registerBindCallBack(BindCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerBindCallBack(callBack);
    }

    public static void unregisterBindCallBack(BindCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterBindCallBack(callBack);
    }

    public static void registerUnbindCallBack(UnbindCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerUnbindCallBack(callBack);
    }

    public static void unregisterUnbindCallBack(UnbindCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterUnbindCallBack(callBack);
    }

    public static void registerAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerAppExchangeDataCallBack(callBack);
    }

    public static void unregisterAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterAppExchangeDataCallBack(callBack);
    }

    public static void registerAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerAppSendDataCallBack(callBack);
    }

    public static void unregisterAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterAppSendDataCallBack(callBack);
    }

    public static void registerAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerAppControlDeviceCallBack(callBack);
    }

    public static void unregisterAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterAppControlDeviceCallBack(callBack);
    }

    public static void registerDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerDeviceControlAppCallBack(callBack);
    }

    public static void unregisterDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterDeviceControlAppCallBack(callBack);
    }

    public static void registerGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerGetDeviceInfoCallBack(callBack);
    }

    public static void unregisterGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterGetDeviceInfoCallBack(callBack);
    }

    public static void registerOtherProtocolCallBack(OtherProtocolCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerOtherProtocolCallBack(callBack);
    }

    public static void unregisterOtherProtocolCallBack(OtherProtocolCallBack.ICallBack callBack) {
        CallBackManager.getManager().unregisterOtherProtocolCallBack(callBack);
    }

    public static void registerRebootCallBack(RebootCallback.ICallBack callBack) {
        CallBackManager.getManager().registerRebootCallBack(callBack);
    }

    public static void unregisterRebootCallBack(RebootCallback.ICallBack callBack) {
        CallBackManager.getManager().unregisterRebootCallBack(callBack);
    }

    public static void registerSyncConfigCallBack(SyncCallBack.IConfigCallBack callBack) {
        CallBackManager.getManager().registerSyncConfigCallBack(callBack);
    }

    public static void unregisterSyncConfigCallBack(SyncCallBack.IConfigCallBack callBack) {
        CallBackManager.getManager().unregisterSyncConfigCallBack(callBack);
    }

    public static void registerSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        CallBackManager.getManager().registerSyncHealthCallBack(callBack);
    }

    public static void unregisterSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        CallBackManager.getManager().unregisterSyncHealthCallBack(callBack);
    }

    public static void registerSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        CallBackManager.getManager().registerSyncActivityCallBack(callBack);
    }

    public static void unregisterSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        CallBackManager.getManager().unregisterSyncActivityCallBack(callBack);
    }
}
