/*
 * Presenter for the bracelet settings screen. It builds two lists of FunctionShowBean rows, a
 * function list and a settings list, from the supported-function flags stored in the local
 * database and the stored device configuration, and sends single switch changes to the device
 * through the inherited config presenter. deviceName is remembered by getSettingsList and reused
 * by every write callback to rebuild that list for the attached view. The constructor registers a
 * device-control listener that unregisterCallback removes. syncAllSettings replays the stored
 * configuration to a connected device.
 */
package cn.velrerel.ido.presenter;

import android.text.TextUtils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.impl.IBraceletSet;
import cn.velrerel.ido.ui.coolplay.activity.BraceletSetActivtiy;
import cn.velrerel.ido.ui.coolplay.mvp.DeviceConfigGetPresenter;
import cn.velrerel.ido.ui.coolplay.vo.FunctionShowBean;
import cn.velrerel.ido.ui.coolplay.vo.MusicPlayData;
import cn.velrerel.ido.util.MusicUtil;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.domain.SportTypeDomain;
import com.garmevio.odmframework.vo.LongSitVO;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.util.SystemUtil;
import com.solmeza.multi.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手环设置分页
 */
public class BraceletSetPresenter extends DeviceConfigGetPresenter<IBraceletSet> {

    /**
     * Loaded once in the constructor from an array resource and indexed by the stored watch dial
     * index minus one when the dial row is built.
     */
    private String[] dialPlateNames;
    /**
     * Supplies every string, string array and resource lookup, and is the context for the phone's
     * 24-hour check.
     */
    private BraceletSetActivtiy activity;
    /**
     * Scratch reference that the list builders point at each new row before adding it. After a
     * build it holds the last row added, and nothing else reads it.
     */
    private FunctionShowBean currentItem;
    /**
     * Set only by getSettingsList. The update callbacks and syncAllSettings read it, so it stays
     * null until getSettingsList has run at least once.
     */
    private String deviceName;

    /**
     * 设备控制事件的回调（操作UI的逻辑在视图层）
     */
    DeviceControlAppCallBack.ICallBack deviceControlCallback = new DeviceControlAppCallBack.ICallBack() {
        @Override
        public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType deviceControlEventType) {
            // Showing the loading view is left to the view. The attach check matters because the
            // bracelet can send this event after the screen has been detached.
            if (deviceControlEventType == DeviceControlAppCallBack.DeviceControlEventType.OPEN_CAMERA) {
                if (isViewAttached())
                    getView2().showBraceletLoading();
            }
        }

        @Override
        public void onOneKeySOS(boolean oneKeySOS, long sosLongitudeOrLatitude) {

        }

        @Override
        public void onFindPhone(boolean findPhone, long useTime) {

        }

        @Override
        public void onAntiLostNotice(boolean antiLostNotice, long longitudeOrLatitude) {

        }
    };

    /**
     * Registers deviceControlCallback with BLEManager. unregisterCallback must be called later to
     * remove it.
     */
    public BraceletSetPresenter(BraceletSetActivtiy activity) {
        this.activity = activity;
        // Reads the dial names here, so the activity must already have its resources when the
        // presenter is created.
        dialPlateNames = activity.getResources().getStringArray(R.array.cool_dia_plate);
        BLEManager.registerDeviceControlAppCallBack(deviceControlCallback);
    }

    /**
     * Every update method works the same way: send one setting through the config presenter, then,
     * only if refreshList is true and a view is attached, rebuild the settings list and report
     * whether the write succeeded. syncAllSettings passes false, so its results never reach the
     * view.
     */
    public void updateWeather(boolean on, boolean refreshList) {
        getDeviceConfigPresenterCard().setWeatherOnOff(on, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    // The list is rebuilt from stored config with the deviceName last given to
                    // getSettingsList, so the row text shows the stored value after the write.
                    getView2().showFunctionSwitch(true, getSettingsList(deviceName));
                }
            }

            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });
    }
    /**
     * Sends the automatic/manual heart rate monitoring switch. The refresh and reporting rules are
     * the same as in updateWeather.
     */
    public void updateHeartRateMode(boolean on, boolean refreshList) {
        getDeviceConfigPresenterCard().setHeartRateMode(on, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(true,  getSettingsList(deviceName));
                }
            }

            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });
    }
    /**
     * Sends the language setting as a boolean. The settings row itself reads units.language (1 or
     * 2).
     */
    public void updateLanguage(boolean on, boolean refreshList) {
        getDeviceConfigPresenterCard().setLanguage(on, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(true, getSettingsList(deviceName));
                }
            }

            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });
    }
    /**
     * setUpHand takes a boolean here, while the settings row reads getUpHand().onOff as a byte
     * code.
     */
    public void updateRaiseToWake(boolean on, boolean refreshList) {
        getDeviceConfigPresenterCard().setUpHand(on, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(true, getSettingsList(deviceName));
                }
            }
            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });
    }
    public void updateAntiLost(boolean on, boolean refreshList) {
        // setAntilost takes an int, so the flag is mapped to 1 for true and 0 for false.
        int onSubOff=on ? 1 : 0;
        getDeviceConfigPresenterCard().setAntilost(onSubOff, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(true, getSettingsList(deviceName));
                }
            }
            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });;
    }
    /**
     * Sends the time system as a boolean. The settings row reads units.timeMode, where 1 and 2
     * select the 24-hour and 12-hour labels.
     */
    public void updateTimeMode(boolean on, boolean refreshList) {
        getDeviceConfigPresenterCard().setTimeModle(on, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(true, getSettingsList(deviceName));
                }
            }
            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });
    }
    /**
     * Sends the find-phone switch. Only the refreshList/attached check in each callback affects
     * the view.
     */
    public void updateFindPhone(boolean on, boolean refreshList) {
        getDeviceConfigPresenterCard().setFindPhone(on, new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(true, getSettingsList(deviceName));
                }
                if(!on){
                }

            }

            @Override
            public void error(AGException e) {
                if (refreshList && isViewAttached()) {
                    getView2().showFunctionSwitch(false, getSettingsList(deviceName));
                }
            }
        });
    }


    /**
     * 获取功能列表
     */
    public List<FunctionShowBean> getFunctionList() {
        // Rows are appended in a fixed order, and each is gated by a flag from the stored support
        // info. The message-reminder row is always added, and the mobile-pay row depends on the
        // device name instead of a flag.
        List<FunctionShowBean> functionList = new ArrayList<>();
        // The support flags come from the local database, not from a fresh device query, so this
        // list reflects what was last stored.
        SupportFunctionInfo supportFunctionInfo = ProtocolUtils.getInstance().getFunctionInfosByDb();//功能支持
        DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        // Logs only when both the device record and the support info exist.
        if (deviceDomain != null && supportFunctionInfo != null) {
            DebugLog.printInfo(" debug_log " + " getOneDatas " + "deviceName  " + (deviceDomain.getName() == null ? "null" : deviceDomain.getName()) + " -- " + " " + supportFunctionInfo.toString());
        }
        /*
         * 运动类型
         */
        if (supportFunctionInfo.timeLine) {
            // The count comes from the stored sport type configuration.
            int sportTypeCount = getDeviceConfigPresenterCard().getSportTypeCount();

            /**
             * pom pro 显示 8 种运动类型
             */
            if(deviceDomain != null && deviceDomain.getName() != null && activity!=null &&(deviceDomain.getName().equals(activity.getResources().getString(R.string.device_pom_pro)) || deviceDomain.getName().equals(activity.getResources().getString(R.string.device_new_pom_pro)))){
                // Matched by exact equality against two device-name string resources. For those
                // names the label is forced to 8 whatever count is stored.
                sportTypeCount =8;
            }

            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_sport);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_sport_type));
            // The label is the count plus a literal suffix, e.g. 5 becomes "5种".
            currentItem.setFunctionType(sportTypeCount + "种");
            functionList.add(currentItem);
        }
        /*
         *表盘
         */
        if (supportFunctionInfo.WatchDial) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_plant_center);
            currentItem.setFunctionName(activity.getResources().getString(R.string.dial_plate));
            /*
             *表盘索引从 1 开始
             */
            int watchDialIndex = getDeviceConfigPresenterCard().getWatchDialIndex();
            // The fallback label is kept whenever index minus one is not below the array length.
            // For example, index 3 with ten names gives dialPlateNames[2], while index 12 keeps
            // "表盘".
            String dialName = "表盘";
            if (watchDialIndex - 1 < dialPlateNames.length) {
                dialName = dialPlateNames[watchDialIndex - 1];
            }

            currentItem.setFunctionType(dialName);
            functionList.add(currentItem);
        }
        /*
         * 闹钟
         */
        if (supportFunctionInfo.alarmCount != 0) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_clark);
            currentItem.setFunctionName(activity.getResources().getString(R.string.alarm));
            List<VelreRelAlarm> velrerelAlarmList = getDeviceConfigPresenterCard().getVelrerelAlarm();
            // Starts with the closed label. The loop switches it to the literal open text at the
            // first alarm whose on_off is true and stops there, and a null or empty alarm list
            // keeps the closed label.
            currentItem.setFunctionType(activity.getResources().getString(R.string.cool_close));

            if (velrerelAlarmList != null && velrerelAlarmList.size() > 0) {
                for (int i = 0; i < velrerelAlarmList.size(); i++) {
                    if (velrerelAlarmList.get(i).getOn_off()) {
                        currentItem.setFunctionType("开启");
                        break;
                    }
                }
            }
            functionList.add(currentItem);
        }
        /*
         * 久坐提醒
         */
        if (supportFunctionInfo.sedentariness) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_sitlongly);
            LongSitVO vo = getDeviceConfigPresenterCard().getLongsit();
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_long_sit));
            /*
             * 构建时间
             */
            boolean isLongSitOn = vo.longSit.isOnOff();
            // The interval is passed straight into the format string, e.g. an interval of 60 fills
            // the template with the open label and 60.
            int periodTime = vo.longSit.getInterval();
            String longSitTime2 = String.format(activity.getResources().getString(R.string.cool_long_sit_time_two),
                    activity.getResources().getString(R.string.open), periodTime);

            // When the reminder is off, the row shows only the closed label and the formatted
            // interval is discarded.
            currentItem.setFunctionType(!isLongSitOn ? activity.getResources().getString(R.string.cool_close) : longSitTime2);
            functionList.add(currentItem);
        }
        // The flag is negative, so the max-heart-rate row is shown unless noShowHRInterval is set.
        if (!supportFunctionInfo.noShowHRInterval) {
            DebugLog.printInfo("DeviceDomain " + deviceDomain.getName());
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_heart_rate);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_heart_section));
            // The inherited getter returns a string, and it fills the cool_heart_max template.
            String heartSection = getUserMaxHeartRate();
            String maxHeartSection = String.format(activity.getResources().getString(R.string.cool_heart_max), heartSection);
            currentItem.setFunctionType(maxHeartSection);
            functionList.add(currentItem);
        }
        /*
         *来电提醒
         */
        if (supportFunctionInfo.calling) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_call_remind);
            boolean callReminder = getDeviceConfigPresenterCard().getCallReminderOnOff();
            // The delay is read even when the reminder is off. It only appears in the text when
            // callReminder is true.
            int delay = getDeviceConfigPresenterCard().getNoticeCallDelay();
            String delayTime = String.format(activity.getResources().getString(R.string.cool_notice_delay_time), activity.getResources().getString(R.string.open), delay);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_call_reminder));
            currentItem.setFunctionType(!callReminder ? activity.getResources().getString(R.string.cool_close) : delayTime);
            functionList.add(currentItem);
        }
        /*
         * 消息提醒
         */
        currentItem = new FunctionShowBean();
        // The message reminder row has no support-flag check, so it appears for every device.
        currentItem.setImagePath(R.mipmap.iv_cool_call_message);
        currentItem.setFunctionName(activity.getResources().getString(R.string.cool_msg_reminder));
        boolean msgRemind = getDeviceConfigPresenterCard().getNoticeOnOff();
        currentItem.setFunctionType(msgRemind ? activity.getResources().getString(R.string.open) : activity.getResources().getString(R.string.cool_close));
        functionList.add(currentItem);
        /*
         * 拍照控制
         */
        if (supportFunctionInfo.bleControlTakePhoto) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_camera);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_camera_control));
            // An empty type gives the camera row no status text. It acts as an entry point only.
            currentItem.setFunctionType("");
            functionList.add(currentItem);
        }
        /*
         * 音乐控制
         */
        if (supportFunctionInfo.bleControlMusic) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_music);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_music_control));
            // Open/closed text reflects the music switch stored in the config presenter.
            boolean musicOnoff = getDeviceConfigPresenterCard().getMusicOnoff();
            currentItem.setFunctionType(musicOnoff ? activity.getResources().getString(R.string.open) : activity.getResources().getString(R.string.cool_close));
            functionList.add(currentItem);
        }
        /*
         * SOS 呼救
         */
        if (supportFunctionInfo.onetouchCalling) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_sos);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_call_sos));
            // The SOS label reads the config presenter here, while syncAllSettings takes the SOS
            // state from SharedPreferences.
            boolean sosOnOff = getDeviceConfigPresenterCard().getSosOnoff();
            currentItem.setFunctionType(sosOnOff ? activity.getResources().getString(R.string.open) : activity.getResources().getString(R.string.cool_close));
            functionList.add(currentItem);
        }
        /*
         * 免打扰
         */
        if (supportFunctionInfo.doNotDisturb) {
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_moon);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_not_disturb));
            // The label reflects only the stored on/off switch of the do-not-disturb setting, not
            // its time range.
            boolean disturbOnOff = getDeviceConfigPresenterCard().getDisturbOnoff();
            currentItem.setFunctionType(disturbOnOff ? activity.getResources().getString(R.string.open) : activity.getResources().getString(R.string.cool_close));
            functionList.add(currentItem);
        }

        /**
         * 移动支付
         */
        if(deviceDomain != null && deviceDomain.getName() != null && activity!=null &&(deviceDomain.getName().equals(activity.getResources().getString(R.string.device_DH132HR_Pay))
                        || deviceDomain.getName().equals(activity.getResources().getString(R.string.device_DH132PAY_HR))
                        || deviceDomain.getName().equals(activity.getResources().getString(R.string.device_DH132NFC_PAY))
                        || deviceDomain.getName().equals(activity.getResources().getString(R.string.device_DH130Color_PAY))
                        || deviceDomain.getName().equals(activity.getResources().getString(R.string.device_ID205N))
                )) {
            // Added only when the device name equals one of five payment-capable name resources.
            // No function type is set, so the row has no status text.
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_pay);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_mobile_pay));
            functionList.add(currentItem);
        }

        // The caller gets a new list on every call. Nothing is cached between calls.
        return functionList;
    }
    /**
     * 获取设置列表
     */
    public List<FunctionShowBean> getSettingsList(String deviceName) {
        // Stored before anything else so the update callbacks, toggleDisplayMode and
        // syncAllSettings can rebuild or look up data for the same device.
        this.deviceName = deviceName;
        List<FunctionShowBean> settingsList = new ArrayList<>();
        SupportFunctionInfo supportFunctionInfo = ProtocolUtils.getInstance().getFunctionInfosByDb();//功能支持
        DebugLog.printInfo("getTwoDatas deviceName  " + deviceName + " -- " + " " + supportFunctionInfo.toString());
        /*
         * 度量单位
         */
        DebugLog.info("度量单位 untis  "+deviceConfigPresenter.getUnits().toString());

        // Time-system row: timeMode 2 gives the 12-hour label, 1 gives the 24-hour label, and any
        // other value falls back to the phone's own 24-hour setting.
        currentItem = new FunctionShowBean();

        if(deviceConfigPresenter.getUnits().timeMode == 2){
            currentItem.setFunctionType(activity.getResources().getString( R.string.hour_12));
        }else if(deviceConfigPresenter.getUnits().timeMode==1){
            currentItem.setFunctionType(activity.getResources().getString(R.string.hour_24));
        }else{
            currentItem.setFunctionType(TimeUtils.is24HourFormat(activity)? activity.getResources().getString(R.string.hour_24):activity.getResources().getString(R.string.hour_12));
        }
        // The icon is chosen by comparing the resolved text with the 24-hour string, so any other
        // text gets the 12-hour icon.
        currentItem.setImagePath(currentItem.getFunctionType().equals(activity.getResources().getString(R.string.hour_24)) ? R.mipmap.iv_cool_24oclock : R.mipmap.iv_cool_12oclock);
        currentItem.setFunctionName(activity.getResources().getString(R.string.cool_time_system));
        settingsList.add(currentItem);

        // The device record is read here, and its name is logged before the language check.
        DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        DebugLog.printInfo("DeviceDomain " + deviceDomain.getName());
        // The language row appears only when the device has a non-empty name and supports both
        // Chinese and English.
        if (!TextUtils.isEmpty(deviceDomain.getName()) &&supportFunctionInfo.lang_ch&&supportFunctionInfo.lang_eng) {

            currentItem = new FunctionShowBean();
            /**
             * 1=cn   2=en
             */
            if(deviceConfigPresenter.getUnits().language==2){
                // The same 1/2 pattern decides the text, and any other value follows the system
                // language. A language code containing "zh" picks Chinese, and anything else picks
                // English.
                currentItem.setFunctionType(activity.getString(R.string.cool_language_en));
            }else if(deviceConfigPresenter.getUnits().language==1){
                currentItem.setFunctionType(activity.getString(R.string.cool_language_cn));
            }else{
                currentItem.setFunctionType(activity.getString(SystemUtil.getSystemLanguage().contains("zh")? R.string.cool_language_cn : R.string.cool_language_en));
            }
            // As with the time row, the icon follows the resolved text: the Chinese text gets the
            // Chinese icon, and every other value gets the English icon.
            currentItem.setImagePath(currentItem.getFunctionType().equals(activity.getString(R.string.cool_language_cn)) ? R.mipmap.iv_cool_chinese : R.mipmap.iv_cool_english);
            currentItem.setFunctionName(activity.getString(R.string.cool_language_set));
            settingsList.add(currentItem);
        }

        /*
         * 天气预报
         */
        if (supportFunctionInfo.weather) {
            // The weather switch decides both the icon variant and the open/closed text.
            currentItem = new FunctionShowBean();
            if(deviceConfigPresenter.getWeatherOnOff()){
                currentItem.setImagePath(R.mipmap.iv_cool_weather);
            }else {
                currentItem.setImagePath(R.mipmap.iv_cool_weather_close);
            }
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_weather_forecast));
            DebugLog.printInfo("天气 "+deviceConfigPresenter.getWeatherOnOff());
            // The closed text here is a literal string rather than the cool_close resource used by
            // the other rows.
            currentItem.setFunctionType(deviceConfigPresenter.getWeatherOnOff()? activity.getResources().getString(R.string.open)
                    : "关闭");
            settingsList.add(currentItem);
        }
        /*
         * 心率监测模式
         */
        if (supportFunctionInfo.heartRateMonitor) {
            DebugLog.printInfo("心率监测模式 "+deviceConfigPresenter.getHeartRateMode());
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_heart_checking);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_heart_examine));
            // true shows the automatic label and false the manual label, both literal strings.
            currentItem.setFunctionType(deviceConfigPresenter.getHeartRateMode()? "自动" : "手动");
            settingsList.add(currentItem);
        }
        /*
         * 抬腕亮屏
         */
        if (supportFunctionInfo.upHandGestrue) {
            DebugLog.printInfo("抬腕量表 "+deviceConfigPresenter.getUpHand().onOff);
            currentItem = new FunctionShowBean();
            // The open icon needs exactly 0xAA, while the text says closed only for exactly 0x55.
            // Any other byte gives the closed icon together with the open text.
            if(deviceConfigPresenter.getUpHand().onOff==0xAA){
                currentItem.setImagePath(R.mipmap.iv_cool_open);
            }else {
                currentItem.setImagePath(R.mipmap.iv_cool_close);
            }
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_raise_wake));
            /**
             *      0x55关闭 0xAA开启
             */
            currentItem.setFunctionType(deviceConfigPresenter.getUpHand().onOff==0x55? "关闭" : activity.getResources().getString(R.string.open));
            // Added whenever upHandGestrue is supported, whatever onOff holds.
            settingsList.add(currentItem);
        }
        /*
         * 防丢提醒
         */
        if (supportFunctionInfo.antilost) {
            DebugLog.printInfo("防丢提醒 "+deviceConfigPresenter.getAntilostonOff());
            currentItem = new FunctionShowBean();
            // Like weather, the anti-lost switch picks between an active and a closed icon.
            if(deviceConfigPresenter.getAntilostonOff()){
                currentItem.setImagePath(R.mipmap.iv_cool_lost_protecting);
            }else {
                currentItem.setImagePath(R.mipmap.iv_cool_lost_protecting_close);
            }
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_lost_remind));
            currentItem.setFunctionType(deviceConfigPresenter.getAntilostonOff() ? activity.getResources().getString(R.string.open) :
                    activity.getResources().getString(R.string.cool_close));
            settingsList.add(currentItem);
        }
        /*
         * 寻找手机 / 寻找设备
         */
        if (supportFunctionInfo.findPhone) {
            // This row has a single icon. Only the text changes with the stored switch.
            DebugLog.printInfo("寻找手机 "+deviceConfigPresenter.getFindPhoneOff());
            currentItem = new FunctionShowBean();
            currentItem.setImagePath(R.mipmap.iv_cool_finding);
            currentItem.setFunctionName(activity.getResources().getString(R.string.cool_find_phone));
            currentItem.setFunctionType(deviceConfigPresenter.getFindPhoneOff() ? activity.getResources().getString(R.string.open) :
                    activity.getResources().getString(R.string.cool_close));
            settingsList.add(currentItem);
        }
        /*
         * 横竖屏幕 2,竖屏，1.横屏
         */
        if (supportFunctionInfo.displayMode) {
            // Display mode is logged before the row is built, which helps when the switch below
            // matches no case.
            DebugLog.printInfo("支持横竖屏 " +deviceConfigPresenter.getDisplayMode());
            currentItem = new FunctionShowBean();
            // 1 is landscape and 2 is portrait. Any other value leaves the row with no image, name
            // or type, but it is still added below.
            switch (deviceConfigPresenter.getDisplayMode()) {

                case 1:
                    currentItem.setImagePath(R.mipmap.iv_cool_landscape);
                    currentItem.setFunctionName(activity.getResources().getString(R.string.cool_display_modle));
                    currentItem.setFunctionType("横屏");
                    break;
                case 2:
                    currentItem.setImagePath(R.mipmap.iv_cool_vertical);
                    currentItem.setFunctionName(activity.getResources().getString(R.string.cool_display_modle));
                    currentItem.setFunctionType("竖屏");
                    break;
            }
            // Added unconditionally after the switch, so even an unmatched mode produces a row.
            settingsList.add(currentItem);
        }
        currentItem = new FunctionShowBean();
        // The unbind row and the start-device row are always the last two rows, in that order, and
        // both have empty status text.
        currentItem.setImagePath(R.mipmap.iv_cool_conecting);
        currentItem.setFunctionName(activity.getResources().getString(R.string.cool_unbind_device));
        currentItem.setFunctionType("");
        settingsList.add(currentItem);
        /*
         * 启动设备
         */
        currentItem = new FunctionShowBean();
        // The start-device row has no support flag. Its action is left to the view.
        currentItem.setImagePath(R.mipmap.iv_cool_turn_off);
        currentItem.setFunctionName(activity.getResources().getString(R.string.cool_start_device));
        currentItem.setFunctionType("");
        settingsList.add(currentItem);

        return settingsList;
    }
    /**
     * 同步设置
     */
    public void syncAllSettings() {
        // Does nothing unless BLE is connected. Each step sends a stored value back to the device,
        // and almost every step passes a null callback or refreshList false, so only the final
        // do-not-disturb write reports an outcome.
        if (checkBleConnected()) {
            // Each update call here passes a value from an inherited getter as its on flag, with
            // refreshList false so no list redraw happens per setting.
            updateTimeMode(isUnitsTimeModeSet(), false);
            updateLanguage(isUnitsLanguageSet(), false);
            updateWeather(isWeatherOn(), false);
            updateHeartRateMode(isHeartRateModeOn(), false);
            updateRaiseToWake(isUpHandOn(), false);
            updateAntiLost(isAntiLostOff(), false);
            updateFindPhone(isFindPhoneOff(), false);
            // The sport type is looked up by the deviceName field, which getSettingsList must have
            // set beforehand.
            SportTypeDomain sportTypeDomain = getDeviceConfigPresenterCard().getSportType(deviceName);
            //同步运动类型
            getDeviceConfigPresenterCard().setSportType(sportTypeDomain, null);

            //同步表盘
            int watchDialIndex = getWatchDialIndex2();
            // The stored dial index is re-sent with no callback.
            getDeviceConfigPresenterCard().setWatchDial(watchDialIndex, null);
            //同步闹钟
            List<VelreRelAlarm> velrerelAlarmList = getVelrerelAlarms();
            // The full stored alarm list is re-sent in one call.
            getDeviceConfigPresenterCard().setVelrerelAlarm(velrerelAlarmList, null);

            /**
             * 久坐提醒
             */
            LongSitVO longSitVO= getLongSit();
            // Defaults used when no long-sit record exists: all seven weekdays false, start and
            // end 00:00, off, and interval 0.
            boolean[] weeks = new boolean[7];
            int hour = 0;
            int minute = 0;
            int hour_ = 0;
            int minute_ = 0;
            boolean isOn = false;
            int periodTime = 0;
            if(longSitVO != null){
                // longSitVO.onOff is assigned first, but the value finally sent comes from
                // longSit.isOnOff a few lines below, which overwrites it.
                isOn = longSitVO.onOff;
                periodTime = longSitVO.longSit.getInterval();
                hour = longSitVO.longSit.getStartHour();
                minute = longSitVO.longSit.getStartMinute();
                hour_ = longSitVO.longSit.getEndHour();
                minute_ = longSitVO.longSit.getEndMinute();
                weeks = longSitVO.longSit.getWeeks();
                isOn = longSitVO.longSit.isOnOff();
            }
            // Start and end times are passed as hour/minute pairs, followed by the on flag, the
            // weekday mask and the interval.
            getDeviceConfigPresenterCard().setVelrerelLongsit(hour, minute, hour_, minute_, isOn, weeks,  periodTime, null);
            //最大心率
            HeartRateInterval heartRateInterval = getDeviceConfigPresenterCard().getHeartRateInterval();
            // Falls back to 200 as the user maximum when no heart rate interval is stored.
            int userMax = heartRateInterval!=null? heartRateInterval.userMaxHR:200;
            getDeviceConfigPresenterCard().setHeartRateInterval(userMax, null);
            //同步完成
            if (isViewAttached())
                getView2().onSyncComplete();
            /**
             * 同步消息推送设置
             */
            NoticeDomain noticeDomain = getNoticeDomain2();
            // onSyncComplete has already been signalled above, before the notice, music, SOS and
            // do-not-disturb writes are issued. The view learns their outcome only through the
            // do-not-disturb callback.
            getDeviceConfigPresenterCard().setNoticeDomain(noticeDomain, null);
            /**
             * 同步音乐控制
             */
            boolean musicOnOff =getDeviceConfigPresenterCard().getMusicOnoff();
            // The music switch is re-sent with its own stored value and no callback.
            getDeviceConfigPresenterCard().setMusicOnoff(musicOnOff, null);
            /**
             * 同步SOS呼叫
             */
            boolean sosCallOnoff=(boolean)SPUtils.get("SOS_CALL_ON_OFF", false);
            // The SOS state comes from SharedPreferences under SOS_CALL_ON_OFF, defaulting to
            // false, rather than from the config presenter.
            getDeviceConfigPresenterCard().setSosOnoff(sosCallOnoff, null);
            /**
             * 同步免打扰
             */
            DoNotDisturb doNotDisturb=getDeviceConfigPresenterCard().getDoNotDisturb();
            // This is the only write in the sync whose result reaches the view: success shows the
            // syncing state and failure shows the save error.
            getDeviceConfigPresenterCard().setDisturbMode(doNotDisturb, new BaseCallback() {
                @Override
                public void success(Object tag) {
                    if (isViewAttached()) {
                        getView2().showSyncing();
                    }
                }

                @Override
                public void error(AGException e) {
                    if (isViewAttached()) {
                        getView2().showSaveError(e);
                    }
                }
            });
        }
    }

    /**
     * Flips between the two display modes: 1 becomes 2, and any other stored value, including 0,
     * becomes 1.
     */
    public void toggleDisplayMode() {
        int displayModeValue = getDeviceConfigPresenterCard().getDisplayMode();
        int newDisplayMode = displayModeValue == 1 ? 2 : 1;
        getDeviceConfigPresenterCard().setDisplayMode(newDisplayMode, new BaseCallback() {
            @Override
            public void success(Object tag) {
                // On success the new mode and a freshly built settings list go to the view. The
                // list reads the mode back from stored config.
                if (isViewAttached())
                    getView2().showFunctionList(newDisplayMode,getSettingsList(deviceName));
            }

            @Override
            public void error(AGException e) {
                if (isViewAttached())
                    getView2().onSetDisplayModeFailed();
            }
        });
    }

    /**
     * 重置表盘选择的信息
     */
    public void resetWatchDialConfig() {
        // Works only on the local config record and sends nothing over BLE. The dial goes back to
        // index 1, the upload flag to 0, and the update time to now, and then the record is
        // written back.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigPresenterCard().getDeviceConfigDoman();
        deviceConfigDomain.setWatchDial(1);//设置index
        deviceConfigDomain.setUpload(0);
        deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
        getDeviceConfigPresenterCard().insertOrReplace(deviceConfigDomain);
    }

    /**
     * 重置设置运动类型
     */
    public void resetSportTypeSelect() {
        // Replaces the stored sport selection with the factory default serialised to JSON. The
        // upload and time fields are set the same way as in resetWatchDialConfig.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigPresenterCard().getDeviceConfigDoman();
        deviceConfigDomain.setSportModeSelectBool(GsonUtil.toJsonWithoutHtmlEscape(DeviceConfigDomainFactory.getDefaultSportTypeSelect()));
        deviceConfigDomain.setUpload(0);
        deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
        getDeviceConfigPresenterCard().insertOrReplace(deviceConfigDomain);
    }

    /**
     * restoreMusicPackage runs after the notice write whether that write succeeds or fails.
     */
    public void updateNoticeDomain() {
        NoticeDomain noticeDomain = getNoticeDomain2();
        getDeviceConfigPresenterCard().setNoticeDomain(noticeDomain, new BaseCallback() {
            @Override
            public void success(Object tag) {
                restoreMusicPackage();
            }

            @Override
            public void error(AGException e) {
               restoreMusicPackage();
            }
        });
    }

    /*
     *音乐控制需要存储 包名称
     */
    public void restoreMusicPackage(){
        // Re-sends the stored music switch. Only on success does it check for a saved player
        // package name.
        boolean musicOnoff = getDeviceConfigPresenterCard().getMusicOnoff();
        getDeviceConfigPresenterCard().setMusicOnoff(musicOnoff, new BaseCallback() {
            @Override
            public void success(Object tag) {
                String musicPackageName = (String) SPUtils.get("MUSIC_PACKAGE_NAME_KEY", "");
                // An existing saved name is left alone. Only a missing or empty one is replaced.
                if (musicPackageName == null || musicPackageName.isEmpty()) {
                    // The first entry of the music player list is taken. If the list is null or
                    // empty, nothing is stored.
                    List<MusicPlayData> musicList = (List<MusicPlayData>) MusicUtil.getMusicPlayDataList();
                    if (musicList != null && musicList.size() > 0) {
                        SPUtils.put("MUSIC_PACKAGE_NAME_KEY", musicList.get(0).getPackageName());
                    }
                }
            }
            @Override
            public void error(AGException e) {
            }
        });
    }
    /**
     * 获取设备信息 会返回 BasicInfo
     */
    public void fetchDeviceInfo() {
        // A BasicInfo result is shown in detail. Any other success payload, or an error, falls
        // back to the plain connected state.
        getDeviceConfigPresenterCard().getDeviceInfo(new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (tag instanceof BasicInfo) {
                    BasicInfo basicInfo = (BasicInfo) tag;
                    if (isViewAttached())
                        getView2().showBasicInfo(basicInfo);
                } else {
                    if (isViewAttached())
                        getView2().showConnected();
                }
            }

            @Override
            public void error(AGException e) {
                if (isViewAttached())
                    getView2().showConnected();
            }
        });
    }


    /**
     * 重启设备
     */
    public void restartDevice() {
        // On success the view shows the disconnected state, as the device goes offline while it
        // restarts.
        getDeviceConfigPresenterCard().reStartDevice(new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (isViewAttached())
                    getView2().showDisconnected();
            }

            @Override
            public void error(AGException e) {
                if (isViewAttached())
                    getView2().showError(e);
            }
        });
    }

    /**
     * 解绑设备
     */
    public void unbindDevice() {
        // Local dial and sport selections are reset before the unbind request and are kept even if
        // unbinding fails.
        resetWatchDialConfig();
        resetSportTypeSelect();
        // The BLE connection state is passed as the last argument, so unbinding is also attempted
        // while disconnected.
        getDeviceBindPresenterCard().unBind(new BaseCallback() {
            @Override
            public void success(Object tag) {
                if (isViewAttached())
                    getView2().onUnbindSuccess();
            }

            @Override
            public void error(AGException e) {
                // On failure only the loading indicator is hidden, and no error is shown.
                if (isViewAttached())
                    getView2().hideBraceletLoading();
            }
        }, checkBleConnected());
    }

    /**
     * Removes the listener registered in the constructor. Call it when the screen is torn down.
     */
    public void unregisterCallback() {
        if (deviceControlCallback != null) {
            BLEManager.unregisterDeviceControlAppCallBack(deviceControlCallback);
        }
    }
}
