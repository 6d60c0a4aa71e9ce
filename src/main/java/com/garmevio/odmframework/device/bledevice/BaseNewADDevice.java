/*
 * Wraps the static BLEManager calls of the BLE library in one method per wearable operation, and
 * reports each result to the caller's BaseCallback. Most operations first call checkConfig, which
 * reports a "not connected" error and stops the call. Otherwise they register a listener that
 * wraps the same BaseCallback, and then send the BLEManager command. Most listeners unregister
 * themselves on the first reply and turn it into success(...) or error(AGException). Settings go
 * through MyICallBack, reads through MyGetDeviceInfoCallBack, device control through
 * MyAppControlDeviceCallBack, pushed data through MyAppSendDataCallBack, and bind, unbind and
 * reboot through their own listeners. The unit helpers build a Units object from the stored one
 * and fill in unset language and time-format values from the phone.
 */
package com.garmevio.odmframework.device.bledevice;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;

import com.garmevio.odmframework.ADException;
import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.callback.SettingCallBackWrapper;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.device.bean.PlusAlarmBean;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.AppSendDataCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.RebootCallback;
import com.vallelia.ble.callback.UnbindCallBack;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AntiLostMode;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.DialPlate;
import com.vallelia.ble.protocol.model.DisplayMode;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.entity.WatchDial;
import com.solmeza.multi.jsonprotocol.HeartRateMode;
import com.solmeza.multi.jsonprotocol.SleepPeriod;
import com.solmeza.multi.nativedatabase.DoNotDisturb;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 基本设备操作
 */
public class BaseNewADDevice extends BaseADDevice {

    /**
     * Created eagerly when the class loads and reachable directly because the field is public and
     * static; getInstance only returns this same object.
     */
    public static BaseNewADDevice baseNewADDevice = new BaseNewADDevice();

    private BaseNewADDevice getInstance() {
        return baseNewADDevice;
    }

    /**
     * 初始化蓝牙库
     */
    public void init() {
        BLEManager.init();
    }


    /**
     * 获取本地保存的功能表
     *
     * @return
     */
    public SupportFunctionInfo getFunctionInfosFromLocal() {
        // Reads the cached function table without any device traffic; isSupportTimeLine treats a
        // null result as "nothing known".
        return LocalDataManager.getSupportFunctionInfo();
    }


    /**
     * 请求设备的功能表
     *
     * @param callback
     */
    public void getFunctionInfos(final BaseCallback callback) {
        // The listener is registered before the request, so it is already in place when the reply
        // arrives. The caller gets success(true), not the table itself, and there is no connection
        // check on this path.
        BLEManager.registerGetDeviceInfoCallBack(new MyGetDeviceInfoCallBack(callback));
        BLEManager.getFunctionTables();
    }

    /**
     * 连接设备
     *
     * @param device
     */
    public void connect(BLEDevice device) {
        // Calling toString on a null device throws NullPointerException here, before any connect
        // attempt.
        DebugLog.d("连接设备....." + device.toString());
        BLEManager.connect(device);
    }


    public boolean isSupportTimeLine() {
        SupportFunctionInfo info = getFunctionInfosFromLocal();
        // Is false both when no table is cached and when the cached table has timeLine off.
        boolean isSupportTimeLine = info != null && info.timeLine;
        return isSupportTimeLine;
    }


    /**
     * 发送设备闹钟
     *
     * @param plusAlarmBeans
     * @param callback
     */
    public void sendAlarm(List<PlusAlarmBean> plusAlarmBeans, final BaseCallback callback) {
        // checkConfig returns true when the link is down and has already sent the error, so
        // returning here keeps the callback from being called twice.
        if (checkConfig(callback)) {
            return;
        }
        // Ids are given by position starting at 1, overwriting any id each bean already had, so
        // three beans become 1, 2, 3. The beans passed in are changed in place and added straight
        // to a List<Alarm>. An empty input sends an empty list.
        int id = 1;
        List<Alarm> list = new ArrayList<>();
        for (PlusAlarmBean alarmBean : plusAlarmBeans) {
            alarmBean.setAlarmId(id);
            list.add(alarmBean);
            id++;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        BLEManager.setAlarm(list);
    }

    /**
     * 发送设备闹钟
     *
     * @param velrerelAlarms
     * @param callback
     */
    public void sendVelrerelAlarm(List<VelreRelAlarm> velrerelAlarms, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // The listener is registered before the list is built, unlike sendAlarm; nothing reaches
        // the device until setAlarm, so the order has the same effect.
        BLEManager.registerSettingCallBack(new MyICallBack(callback));

        // Same numbering as sendAlarm: the first VelreRelAlarm gets id 1, the next 2, and so on,
        // overwriting any earlier ids.
        int id = 1;
        List<Alarm> list = new ArrayList<>();
        for (VelreRelAlarm alarmBean : velrerelAlarms) {
            alarmBean.setAlarmId(id);
            list.add(alarmBean);
            id++;
        }

        BLEManager.setAlarm(list);

    }


    /**
     * 发送来电
     *
     * @param callback
     */
    public void sendCall(String name, String number, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // Name and number are copied as given; this method does no formatting or null check on
        // them.
        IncomingCallInfo info = new IncomingCallInfo();
        info.name = name;
        info.phoneNumber = number;
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        BLEManager.setIncomingCallInfo(info);
    }

    /**
     * 获取设备的计步
     *
     * @param callback
     */
    public void setGetActivityCount(final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // The reply arrives in onGetActivityCount, which reports only success(true); the
        // ActivityDataCount itself is not passed to the caller.
        BLEManager.registerGetDeviceInfoCallBack(new MyGetDeviceInfoCallBack(callback));
        BLEManager.getActivityCount();
    }

    /**
     * 发送天气
     *
     * @param callback
     */
    public void sendWeather(WeatherInfo info, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // Weather travels on the app-send-data channel, so its result comes through
        // MyAppSendDataCallBack and not the settings listener.
        BLEManager.registerAppSendDataCallBack(new MyAppSendDataCallBack(callback));
        BLEManager.setWeatherData(info);
        DebugLog.d("point temp:" + info.temp);
    }

    /**
     * 发送用户信息
     *
     * @param info     用户信息
     * @param callback
     */
    public void sendUserInfo(UserInfoDomain info, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // A UserInfo is always sent: when info is null, it goes out with the fields the UserInfo
        // constructor leaves.
        UserInfo userInfo = new UserInfo();
        if (null != info) {
            // The (int) cast truncates toward zero, so a height of 172.9 is sent as 172 and a
            // weight of 64.6 as 64.
            userInfo.height = (int) info.getHeight();
            userInfo.weight = (int) info.getWeight();
            userInfo.year = info.getYear();
            userInfo.month = info.getMonth();
            userInfo.day = info.getDay();
            //获取用户性别
            userInfo.gender = info.getGender();
        }
        BLEManager.setUserInfo(userInfo);
    }

    /**
     * 设置天气开关
     *
     * @param onOff    是否开启
     * @param callback
     */
    public void setWeatherOnOff(Boolean onOff, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // The switch value is passed through unchanged; no weather data is sent by this call.
        BLEManager.setWeatherSwitch(onOff);
    }

    /**
     * 发送天气数据，调用sendWeather
     *
     * @param info     天气数据
     * @param callback
     */
    public void setWeather(WeatherInfo info, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // sendWeather checks the connection again, so while the link is down only this first check
        // reports an error and the call stops here.
        sendWeather(info, callback);
    }

    /**
     * 同步手机当前时间到设备
     *
     * @param callback
     */
    public void sendClock(final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // The time is read on the phone at the moment of sending, so calling again later re-syncs
        // to the newer phone time.
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        //setTime方法是获取系统时间发送手机当前时间给设备
        BLEManager.setTime();
    }

    /**
     * 设置快捷运动模式
     *
     * @param modes
     * @param callback
     */
    public void setSportMode(final QuickSportMode modes, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        BLEManager.setQuickSportMode(modes);
    }

    public void setSportModeSort(final SportModeSort sortList, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // This anonymous listener removes itself on the first reply of any setting type but
        // reports to the caller only when the type is SPORT_MODE_SORT.
        BLEManager.registerOtherProtocolCallBack(new OtherProtocolCallBack.ICallBack() {
            @Override
            public void onSuccess(OtherProtocolCallBack.SettingType type) {
                BLEManager.unregisterOtherProtocolCallBack(this);
                if (type == OtherProtocolCallBack.SettingType.SPORT_MODE_SORT) {
                    if (null != callback) {
                        callback.success(true);
                    }
                }
            }

            @Override
            public void onFailed(OtherProtocolCallBack.SettingType type) {
                BLEManager.unregisterOtherProtocolCallBack(this);
                if (type == OtherProtocolCallBack.SettingType.SPORT_MODE_SORT) {
                    if (null != callback) {
                        // The failing SettingType is appended to the message, and the error code
                        // is always -1.
                        callback.error(new AGException(-1, "设置失败" + type));
                    }
                }
            }
        });
        // Sent after registration so that a fast reply still finds the listener.
        BLEManager.setSportModeSortInfo(sortList);
    }

    /**
     * 设置步数目标
     *
     * @param sportStep
     * @param callback
     */
    public void sendSportGoal(int sportStep, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // Only sport_step is filled in; every other Goal field keeps its default value.
        Goal mGoal = new Goal();
        mGoal.sport_step = sportStep;
        BLEManager.setGoal(mGoal);
    }

    /**
     * 发送卡路里和距离目标
     *
     * @param distance
     * @param calorie
     * @param callback
     */
    public void sendCalAndDisGoal(int distance, int calorie, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // Distance and calorie are copied as given; this method does no unit conversion or range
        // check.
        CalorieAndDistanceGoal CalorieAndDistanceGoal = new CalorieAndDistanceGoal();
        CalorieAndDistanceGoal.distance = distance;
        CalorieAndDistanceGoal.calorie = calorie;
        BLEManager.setCalorieAndDistanceGoal(CalorieAndDistanceGoal);
    }

    /**
     * 获取用户Id
     *
     * @param mContext
     * @return
     */
    public String getUserId(Context mContext) {
        // Reads the id from the BusImpl singleton; the Context parameter plays no part in the
        // result.
        BusImpl busImpl = BusImpl.getInstance();
        return busImpl.getCurrentUserId();
    }

    /**
     * 获取用户Id
     *
     * @return
     */
    public String getUserId() {
        // Same lookup as the overload above, for callers that have no Context at hand.
        BusImpl busImpl = BusImpl.getInstance();
        return busImpl.getCurrentUserId();
    }


    /**
     * 设置免打扰模式
     *
     * @param disturb
     * @param callback
     */
    public void sendDisturbMode(DoNotDisturb disturb, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // DoNotDisturb is converted to the library's parameter type by its own static helper just
        // before sending.
        BLEManager.setNotDisturbPara(DoNotDisturb.toNotDisturbPara(disturb));
    }

    /**
     * 设置心率检测模式
     *
     * @param mode     模式
     * @param callback
     */
    public void sendHeartRateMode(HeartRateMode mode, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // The app-level HeartRateMode is converted to the library's HeartRateMeasureMode by its
        // static helper.
        BLEManager.setHeartRateMeasureMode(HeartRateMode.toHeartRateMeasureMode(mode));
    }

    /**
     * 设置心率检测模式
     *
     * @param mode     心率模式
     * @param callback
     */
    public void sendHeartRateMode(int mode, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // The raw int is placed in the model without any range check; the device alone decides
        // what values it accepts.
        HeartRateMeasureMode heartRateMeasureMode = new HeartRateMeasureMode();
        heartRateMeasureMode.mode = mode;
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        BLEManager.setHeartRateMeasureMode(heartRateMeasureMode);
    }

    /**
     * 设置心率检测模式检测间隔
     *
     * @param interval 间隔
     * @param callback
     */
    public void sendHeartRateInterval(HeartRateInterval interval, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // The HeartRateInterval object is passed through as the caller built it.
        BLEManager.setHeartRateInterval(interval);
    }

    /**
     * 设置久坐提醒
     *
     * @param startHour   开始的时
     * @param startMinute 开始的分
     * @param endHour     结束时
     * @param endMinute   结束分
     * @param interval    提醒间隔
     * @param onOff       是否开启
     * @param weeks       周的开关
     * @param callback
     */
    public void sendLongsit(int startHour, int startMinute, int endHour, int endMinute, int interval, boolean onOff, boolean[] weeks, final BaseCallback callback) {

        // The log line comes before the connection check, so it is written even when the call then
        // fails with "not connected".
        DebugLog.d("PROTOCOL  ===>  设置久坐");
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // The start and end times, interval and week flags are copied one by one into a new
        // LongSit.
        LongSit sit = new LongSit();
        sit.setStartHour(startHour);
        sit.setStartMinute(startMinute);
        sit.setEndHour(endHour);
        sit.setEndMinute(endMinute);
        sit.setInterval(interval);
        sit.setWeeks(weeks);
        // 任意一天开启即打开久坐提醒
        for (boolean b : weeks) {
            if (b) {
                sit.setOnOff(true);
                break;
            }
        }
        sit.setInterval(interval);
        BLEManager.setLongSit(sit);
    }

    public void sendLongsit(LongSit sit, final BaseCallback baseCallback) {
        // sit.toString() runs before the connection check, so a null sit throws here instead of
        // reporting an error.
        DebugLog.d("PROTOCOL  ===>  设置久坐 :" + sit.toString());
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
        // The LongSit is sent as given; unlike the overload above, the on/off switch is not worked
        // out from the week flags.
        BLEManager.setLongSit(sit);

    }

    public void setUpHand(UpHandGesture handGesture, final BaseCallback baseCallback) {
        DebugLog.d("PROTOCOL  ===>  抬腕亮屏 ");
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));

        // The gesture object goes to the device unchanged.
        BLEManager.setUpHandGesture(handGesture);
    }

    public void setSleepPeriod(SleepPeriod period, final BaseCallback baseCallback) {
        DebugLog.d("PROTOCOL  ===>  睡眠检测 ");
        if (checkConfig(baseCallback)) {
            return;
        }
        // The period's fields are copied into the library's SleepMonitoringPara. A null period
        // throws NullPointerException on the first copy.
        SleepMonitoringPara sleepMonitoringPara = new SleepMonitoringPara();
        sleepMonitoringPara.startHour = period.startHour;
        sleepMonitoringPara.endHour = period.endHour;
        sleepMonitoringPara.startMinute = period.startMinute;
        sleepMonitoringPara.endMinute = period.endMinute;
        sleepMonitoringPara.onOff = period.onOff;
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));

        BLEManager.setSleepMonitoringPara(sleepMonitoringPara);
    }

    /**
     * 拍照控制，只检查连接状态，不发送命令
     */
    public void startPhoto(final BaseCallback baseCallback) {
        DebugLog.d("PROTOCOL  ===>  拍照控制");
        if (checkConfig(baseCallback)) {
            return;
        }
    }

    public void startFindDevice(final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        // Find-device is a control command, so its reply comes through MyAppControlDeviceCallBack.
        BLEManager.registerAppControlDeviceCallBack(new MyAppControlDeviceCallBack(baseCallback));
        BLEManager.startFindDevice();
    }

    public void setFindPhone(boolean b, final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
        // The find-phone switch is a setting, so its reply comes through the settings listener,
        // not the control listener used by startFindDevice.
        BLEManager.setFindPhoneSwitch(b);

    }

    /**
     * 让设备进入拍照模式
     */
    public void stopPhoto(final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        // Uses the control channel; enterCameraMode is the command sent, and its reply goes
        // through MyAppControlDeviceCallBack.
        BLEManager.registerAppControlDeviceCallBack(new MyAppControlDeviceCallBack(baseCallback));
        BLEManager.enterCameraMode();

    }


    /**
     * 获取设备信息
     *
     * @param baseCallback
     */
    public void getDeviceInfo(BaseCallback baseCallback) {

        if (checkConfig(baseCallback)) {
            return;
        }
        // This is the only request here that arms a timeout. setTimeOut() posts an error after
        // 3000 ms, and onGetBasicInfo cancels it if the reply comes first.
        BLEManager.registerGetDeviceInfoCallBack(new MyGetDeviceInfoCallBack(baseCallback).setTimeOut());
        BLEManager.getBasicInfo();
    }

    public void stopFindDevice(final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerAppControlDeviceCallBack(new MyAppControlDeviceCallBack(baseCallback));
        // Ends the search started by startFindDevice, with a new control listener for this reply.
        BLEManager.stopFindDevice();
    }

    /**
     * 设置设备表盘
     *
     * @param watchDial
     */
    public void setWatchDial(WatchDial watchDial, final BaseCallback baseCallback) {
        // watchDial.toString() runs before the connection check, so a null dial throws here. Only
        // dial_id is copied into the DialPlate.
        DebugLog.d("PROTOCOL  ===>  设置表盘" + watchDial.toString());
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
        DialPlate dialPlate = new DialPlate();
        dialPlate.dial_id = watchDial.dial_id;
        BLEManager.setDialPlate(dialPlate);
    }

    /**
     * 设置屏幕显示模式
     *
     * @param mode
     * @param callback
     */
    public void setDispalyMode(int mode, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        DisplayMode dm = new DisplayMode();
        // The mode int is sent as given, with no range check.
        dm.mode = mode;

        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        BLEManager.setDisplayMode(dm);
    }


    /**
     * 按本地单位、系统语言和时间制式设置单位到手环
     *
     * @param context
     * @param baseCallback
     */
    public static void setUnitsFlowSystem(final Context context, final BaseCallback baseCallback) {
        // A stored language of 0 means "unset" and is filled from the phone locale: "zh" gives 1,
        // "fr" gives 3, "ja" gives 7, and any code not listed, such as "ko", falls back to 2, the
        // same as "en". A nonzero stored value is kept as it is.
        Units unit = SolmeZaPlusDao.getPlusInstance().getUnits();
        int language = unit.language;
        if (unit.language == 0) {
            String languageCode = Locale.getDefault().getLanguage();
            if (languageCode.equals("zh")) {
                //中文
                language = 1;
            } else if (languageCode.equalsIgnoreCase("en")) {
                //英文
                language = 2;
            } else if (languageCode.equalsIgnoreCase("fr")) {
                language = 3;
            } else if (languageCode.equalsIgnoreCase("de")) {
                language = 4;
            } else if (languageCode.equalsIgnoreCase("it")) {
                language = 5;
            } else if (languageCode.equalsIgnoreCase("es")) {
                language = 6;
            } else if (languageCode.equalsIgnoreCase("ja")) {
                language = 7;
            } else {
                //默认英文
                language = 2;
            }
        }
        int timeMode = unit.timeMode;

        // A stored timeMode of 0 is also treated as unset: a phone on the 24-hour clock gives 1
        // and one on the 12-hour clock gives 2. Any other stored value is kept.
        if (timeMode == 0) {
            boolean is24Hour = is24HourFormat(context);
            if (is24Hour) {
                timeMode = 1;
            } else {
                timeMode = 2;
            }

        }
        // A fresh Units is built with the resolved values, so the stored object is not changed and
        // the resolved language and timeMode are not saved back. Fields not copied here keep the
        // defaults of a new Units.
        Units units = new Units();
        units.language = language;
        units.dist = unit.dist;
        units.stride = unit.stride;
        units.strideGPSCal = unit.strideGPSCal;
        units.strideRun = unit.strideRun;
        units.temp = unit.temp;
        units.timeMode = timeMode;
        units.weight = unit.weight;
        // This works from a static method because MyICallBack is a static nested class. This path
        // does no connection check.
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
        BLEManager.setUnit(units);
    }

    /**
     * 按本地单位、系统语言和时间制式设置单位到手环
     *
     * @param context
     */
    public static void setUnitsFlowSystem(final Context context) {
        // Resolves language and timeMode the same way as the overload above. The difference is
        // that the result is queued by setUnitPending, not sent right away.
        Units unit = SolmeZaPlusDao.getPlusInstance().getUnits();
        int language = unit.language;
        if (unit.language == 0) {
            String languageCode = Locale.getDefault().getLanguage();
            if (languageCode.equals("zh")) {
                //中文
                language = 1;
            } else if (languageCode.equalsIgnoreCase("en")) {
                //英文
                language = 2;
            } else if (languageCode.equalsIgnoreCase("fr")) {
                language = 3;
            } else if (languageCode.equalsIgnoreCase("de")) {
                language = 4;
            } else if (languageCode.equalsIgnoreCase("it")) {
                language = 5;
            } else if (languageCode.equalsIgnoreCase("es")) {
                language = 6;
            } else if (languageCode.equalsIgnoreCase("ja")) {
                language = 7;
            } else {
                //默认英文
                language = 2;
            }
        }
        int timeMode = unit.timeMode;
        if (timeMode == 0) {

            boolean is24Hour = is24HourFormat(context);
            if (is24Hour) {
                timeMode = 1;
            } else {
                timeMode = 2;
            }

        }
        Units units = new Units();
        units.language = language;
        units.dist = unit.dist;
        units.stride = unit.stride;
        units.strideGPSCal = unit.strideGPSCal;
        units.strideRun = unit.strideRun;
        units.temp = unit.temp;
        units.timeMode = timeMode;
        units.weight = unit.weight;
        //等待蓝牙连接 后再设置单位
        BLEManager.setUnitPending(units);
    }

    /**
     * DateFormat.is24HourFormat follows the user's 24-hour clock setting on the phone, not the
     * locale alone.
     */
    private static boolean is24HourFormat(final Context context) {
        //判断手机是否是24小时制
        return DateFormat.is24HourFormat(context);
    }


    /**
     * 设置单位:公制或英制
     *
     * @param units
     * @param baseCallback
     */
    public void setUnits(Units units, BaseCallback baseCallback) {
        // Delegates with isSend true, which means a connection check and a real send.
        setUnits(units, true, baseCallback);
    }

    public void setUnits(Units units, boolean isSend, BaseCallback baseCallback) {
        // When isSend is false there is no connection check and nothing is sent, and the callback
        // receives success(true) right away.
        if (isSend && checkConfig(baseCallback)) {
            return;
        }
        if (isSend) {
            BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
            BLEManager.setUnit(units);
        } else {
            if (null != baseCallback) {
                baseCallback.success(true);
            }
        }
    }

    public void setAntilost(int mode, final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        // The mode int is sent as given, with no range check.
        AntiLostMode antiLostMode = new AntiLostMode();
        antiLostMode.mode = mode;
        BLEManager.setAntiLostMode(antiLostMode);
    }


    public void startMusic(final BaseCallback baseCallback) {
        DebugLog.d("PROTOCOL  ===>  音乐播放控制startMusic");
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerAppControlDeviceCallBack(new MyAppControlDeviceCallBack(baseCallback));
        // Entering and leaving music mode are control commands answered through
        // MyAppControlDeviceCallBack; the music switch below is a setting instead.
        BLEManager.enterMusicMode();
    }

    public void stopMusic(final BaseCallback baseCallback) {
        DebugLog.d("PROTOCOL  ===>  音乐播放控制startMusic");
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerAppControlDeviceCallBack(new MyAppControlDeviceCallBack(baseCallback));
        BLEManager.exitMusicMode();
    }

    public void setMusicOnoff(boolean b, BaseCallback baseCallback) {
        DebugLog.d("PROTOCOL  ===>  音乐播放控制startMusic");
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
        // Turns the music control switch on the device on or off, with the reply going through the
        // settings listener.
        BLEManager.setMusicSwitch(b);
    }

    public void setSosOnoff(boolean b, final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        BLEManager.registerSettingCallBack(new MyICallBack(baseCallback));
        // The SOS switch value is sent through the settings listener, like the other on/off
        // switches.
        BLEManager.setOneKeySOSSwitch(b);
    }

    public void reStartDevice(final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        // The reboot listener forwards onSuccess as success(true) and onFailed as an error with
        // code -1.
        BLEManager.registerRebootCallBack(new MyRebootCallback(baseCallback));
        BLEManager.reBoot();
    }

    public void setBind(final BaseCallback baseCallback) {
        if (checkConfig(baseCallback)) {
            return;
        }
        // Its result, including an "already bound" failure, comes back through MyBindCallBack.
        BLEManager.registerBindCallBack(new MyBindCallBack(baseCallback));
        BLEManager.bind();
    }

    public void getAuthCode(final BaseCallback baseCallback) {
        //发送获取授权验证码
        BLEManager.registerBindCallBack(new MyBindCallBack(baseCallback));
        BLEManager.bind();

    }

    public void setBindAndAuto(MyBindCallBack myBindCallBack) {
        // The caller supplies the listener. With the no-argument MyBindCallBack, outcomes are only
        // logged because its callback is null.
        BLEManager.registerBindCallBack(myBindCallBack);
        BLEManager.bind();
    }

    /**
     * 设备端解绑 发送解绑，成功后断开连接
     *
     * @param callback
     */
    public void unBind(final BaseCallback callback) {
        if (checkConfig(callback)) {
            return;
        }
        // Both branches unregister first, so the next unbind starts with a fresh listener. On
        // success the link is dropped before success(true), and that disconnect sits inside the
        // null check on the callback.
        BLEManager.registerUnbindCallBack(new UnbindCallBack.ICallBack() {
            @Override
            public void onSuccess() {
                DebugLog.d(" debug_log  registerUnbindCallBack------onSuccess ");
                BLEManager.unregisterUnbindCallBack(this);
                if (null != callback) {
                    BLEManager.disConnect();
                    callback.success(true);
                }
            }

            @Override
            public void onFailed() {
                DebugLog.d(" debug_log  registerUnbindCallBack------onFailed ");
                BLEManager.unregisterUnbindCallBack(this);
                if (null != callback) {
                    callback.error(new AGException(-1, "onFailed"));
                }
            }
        });
        BLEManager.unbind();
    }

    /**
     * 强制解绑
     */
    public void enforceUnBind(final BaseCallback callback) {
        // Skips the connection check and does not wait for any device reply. After forceUnbind and
        // disConnect, success(true) is reported right away.
        BLEManager.forceUnbind();
        BLEManager.disConnect();
        if (callback != null) {
            callback.success(true);
        }
    }

    /**
     * 检查蓝牙连接，未连接时回调错误
     *
     * @param callback 回调接口
     * @return 未连接返回true
     */
    private boolean checkConfig(BaseCallback callback) {
        // The return value means "stop": true when the link is down, after the caller has already
        // been sent an AGException with code -1.
        if (!BLEManager.isConnected()) {
            if (callback != null) {
                callback.error(new AGException(-1, "蓝牙未连接"));
            }
            return true;
        }
        return false;
    }


    /**
     * 获取设备信息监听器
     */
    private class MyGetDeviceInfoCallBack implements GetDeviceInfoCallBack.ICallBack {
        /**
         * Timeout in milliseconds for setTimeOut().
         */
        private static final int TIME_OUT = 3000;
        private BaseCallback callback;
        /**
         * A Handler built with no arguments is tied to the Looper of the thread that creates it,
         * so this listener must be created on a thread that has one, such as the main thread.
         */
        Handler handler = new Handler();

        public MyGetDeviceInfoCallBack(BaseCallback callback) {
            this.callback = callback;
        }

        public MyGetDeviceInfoCallBack setTimeOut() {
            return setTimeOut(TIME_OUT);
        }

        /**
         * Posts a delayed error to the caller and returns this so the call can be chained when
         * registering. Only onGetBasicInfo removes the pending runnable.
         */
        public MyGetDeviceInfoCallBack setTimeOut(int time) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != callback) {
                        DebugLog.d("发送命令超时了.....");
                        callback.error(new ADException(-1, "发送命令超时....."));
                    }
                }
            }, time);
            return this;
        }

        @Override
        public void onGetBasicInfo(BasicInfo info) {
            // Basic info is saved through VelreRelDao before the caller is told. A null info skips
            // the save but is still passed on as success(null).
            if (null != info) {
                VelreRelDao.getInstance().saveDeviceBasicInfo(info);
            }
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                // removeCallbacksAndMessages(null) clears every pending item on this handler,
                // which cancels the timeout posted by setTimeOut.
                handler.removeCallbacksAndMessages(null);
                callback.success(info);
            }
        }

        @Override
        public void onGetFunctionTable(SupportFunctionInfo info) {
            // Reports only success(true); the SupportFunctionInfo argument is not passed to the
            // caller.
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetTime(SystemTime time) {
            // This reply and the other get-info replies below each unregister the listener and
            // report a bare success(true), whichever request was made.
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetMacAddress(String s) {
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetBatteryInfo(BatteryInfo batteryInfo) {
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetSNInfo(SNInfo snInfo) {
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {

        }

        @Override
        public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {
            // The notice-switch status is not passed to the caller, only success(true).
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetLiveData(LiveData liveData) {
            // The live data is not passed to the caller; only success(true) is reported.
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetHIDInfo(HIDInfo hidInfo) {
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onGetActivityCount(ActivityDataCount activityDataCount) {
            // This is the reply handler for setGetActivityCount; the count itself is not
            // forwarded.
            BLEManager.unregisterGetDeviceInfoCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }
    }

    /**
     * bind监听器
     */
    public static class MyBindCallBack implements BindCallBack.ICallBack {
        /**
         * Null when the no-argument constructor is used; every result is then only written to the
         * log.
         */
        private BaseCallback callback;

        public MyBindCallBack(BaseCallback callback) {
            this.callback = callback;
        }

        public MyBindCallBack() {
        }

        @Override
        public void onSuccess() {
            DebugLog.d("onSuccess");
            // Unregisters before calling back, so a callback that starts a new bind registers a
            // fresh listener.
            BLEManager.unregisterBindCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onFailed(BindCallBack.BindFailedError bindFailedError) {
            DebugLog.d("onFailed:" + bindFailedError.toString());
            BLEManager.unregisterBindCallBack(this);
            if (null != callback) {
                // Only the "already in bind state" failure gets its own message, ALREADY_IN_BIND;
                // every other failure is reported as "onFailed", and both use code -1.
                if(bindFailedError==BindCallBack.BindFailedError.ERROR_DEVICE_ALREADY_IN_BIND_STATE){
                    callback.error(new AGException(-1, "ALREADY_IN_BIND"));
                }else {
                    callback.error(new AGException(-1, "onFailed"));
                }

            }
        }

        @Override
        public void onCancel() {
            DebugLog.d("onCancel");
            BLEManager.unregisterBindCallBack(this);
            if (null != callback) {
                // A cancelled bind is an error with code -1 and message "onCancel".
                callback.error(new AGException(-1, "onCancel"));
            }
        }

        @Override
        public void onReject() {
            DebugLog.d("onReject");
            BLEManager.unregisterBindCallBack(this);
            if (null != callback) {
                // A rejected bind is an error with code -1 and message "onReject".
                callback.error(new AGException(-1, "onReject"));
            }
        }

        @Override
        public void onNeedAuth() {
            // A need-auth reply is reported as success(true), the same as a completed bind, so the
            // caller's callback cannot tell the two apart.
            DebugLog.d("onNeedAuth");
            DebugLog.d("onSuccess");
            BLEManager.unregisterBindCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }
    }

    /**
     * 调用指定设备功能监听
     */
    private class MyAppControlDeviceCallBack implements AppControlDeviceCallBack.ICallBack {
        private BaseCallback callback;

        public MyAppControlDeviceCallBack(BaseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(AppControlDeviceCallBack.AppControlType appControlType) {
            // Any control type counts as success here; the AppControlType is only used in the
            // failure message.
            BLEManager.unregisterAppControlDeviceCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onFailed(AppControlDeviceCallBack.AppControlType appControlType) {
            BLEManager.unregisterAppControlDeviceCallBack(this);
            if (null != callback) {
                // The failing control type is appended to the message, with code -1.
                callback.error(new AGException(-1, "设置失败" + appControlType));
            }
        }
    }

    /**
     * 发送数据返回
     */
    private class MyAppSendDataCallBack implements AppSendDataCallBack.ICallBack {
        private BaseCallback callback;

        public MyAppSendDataCallBack(BaseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(AppSendDataCallBack.DataType dataType) {
            // The DataType is ignored on success; only a plain success(true) is reported.
            BLEManager.unregisterAppSendDataCallBack(this);
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onFailed(AppSendDataCallBack.DataType dataType) {
            BLEManager.unregisterAppSendDataCallBack(this);
            if (null != callback) {
                // The failing data type is appended to the message, with code -1.
                callback.error(new AGException(-1, "设置失败" + dataType));
            }
        }
    }


    /**
     * Adds nothing to SettingCallBackWrapper, which does all the settings-reply handling. Being
     * static, it can be created from the static setUnitsFlowSystem.
     */
    private static class MyICallBack extends SettingCallBackWrapper {

        public MyICallBack(BaseCallback callback) {
            super(callback);
        }
    }

    /**
     * 重启监听
     */
    private class MyRebootCallback implements RebootCallback.ICallBack {
        private BaseCallback callback;

        public MyRebootCallback(BaseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            // The reboot reply is forwarded as success(true) when a callback was given.
            if (null != callback) {
                callback.success(true);
            }
        }

        @Override
        public void onFailed() {
            if (null != callback) {
                // A failed reboot is reported with code -1 and the same generic message used for
                // failed settings.
                callback.error(new AGException(-1, "设置失败"));
            }
        }
    }


}
