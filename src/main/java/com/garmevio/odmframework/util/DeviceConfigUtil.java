/*
 * Pushes the stored user profile, goals and presenter settings to a connected wristband, using two
 * separate paths. updateSDKConfig works in one synchronous pass: it builds protocol model objects
 * and queues each one through the BLEManager set…Pending calls, then sets isBindConfig.
 * setSDKDeviceConfig sends the settings one at a time through a single BaseNewADDevice. Each
 * step's success and error callbacks both start the next step, in the order alarms, sport mode,
 * heart-rate mode, heart-rate interval, long-sit, weather, music, do-not-disturb, dial, units,
 * anti-lost, find phone, step goal and calorie/distance goal. The shared isBindConfig flag makes
 * the first setSDKDeviceConfig call after updateSDKConfig return without sending anything.
 * getWatchDialCmd turns a dial position into the dial number used by certain device names.
 */
package com.garmevio.odmframework.util;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.device.bledevice.BaseNewADDevice;
import com.garmevio.odmframework.domain.GoalDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.AntiLostMode;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.DialPlate;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.entity.WatchDial;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description 设置手环的配置信息
 */

public class DeviceConfigUtil {
    /**
     * Only updateSDKConfig sets this flag, and it does so once the device is connected.
     * setSDKDeviceConfig clears it and skips exactly one full send chain. So a true value means
     * one pending chained send will be suppressed.
     */
    public static boolean isBindConfig = false; //判定是否为绑定手环、为了避免重复设置。

    /**
     * Does nothing when BleManager reports no connected device. Despite its name, deviceMac is
     * used as the device name: it is passed to getSportType and to getWatchDialCmd, which does
     * substring and equality checks on it.
     */
    public static void updateSDKConfig(String deviceMac) {
        if (!BleManager.getInstance().isDeviceConnected()) {//设备未连接
            // This branch runs only when disconnected. The message reads as unbound when
            // ProtocolUtils says so, and as unconnected otherwise. The connection state is queried
            // again, so the empty text shows only if that state changes between the two queries.
            DebugLog.d("setConfig-->-----无法同步配置信息至手环----" + (!ProtocolUtils.getIsBind() ?
                    "手环未绑定" :
                    ((!BleManager.getInstance().isDeviceConnected()) ?
                            "手环未连接" :
                            "")));
            return;
        } else {
            // The flag is raised before anything is queued, so the next setSDKDeviceConfig call is
            // skipped even if a later step in this method throws.
            isBindConfig = true;
            if (deviceMac == null) {
                // With no name given, the stored device's name is used for the sport-type lookup
                // and the dial mapping below.
                deviceMac = VelreRelDao.getInstance().getDevice().getName();
            }
            DebugLog.d("setConfig-->-----同步配置信息至手环----");
            UserInfoDomain userInfoDB = SolmeZaPlusDao.getPlusInstance().getUserInfo();
            UserInfo userInfo = new UserInfo();
            // With no stored profile, fixed default height, weight, birth fields and gender 0 are
            // used instead. Gender 0 also selects the 0.415 stride factor below.
            if (userInfoDB != null) {
                // The int casts drop any fraction, so a stored height of 172.8 is sent as 172.
                userInfo.height = (int) userInfoDB.getHeight();
                userInfo.weight = (int) userInfoDB.getWeight();
                userInfo.year = userInfoDB.getYear();
                userInfo.month = userInfoDB.getMonth();
                userInfo.day = userInfoDB.getDay();
                userInfo.gender = userInfoDB.getGender();
            } else {
                userInfo.height = 175;
                userInfo.weight = 60;
                userInfo.year = 1992;
                userInfo.month = 1;
                userInfo.day = 1;
                userInfo.gender = 0;
            }
            DebugLog.d("setConfig-->设置用户:" + userInfo.toString());
            BLEManager.setUserInfoPending(userInfo); //设置用户信息

            // One stored goal record feeds two queued models: the step goal here and the
            // calorie/distance goal below.
            GoalDomain goalDB = VelreRelDao.getInstance().getGoal();
            DebugLog.d("setConfig-->getGoal updateSDKConfig " + goalDB.getGoalStep());
            Goal mGoal = new Goal();
            DebugLog.d("setConfig-->getGoal 为动哈 " + goalDB.getGoalStep());
            mGoal.sport_step = goalDB.goalStep;
            DebugLog.d("setConfig-->设置目标...." + mGoal);
            BLEManager.setGoalPending(mGoal); //设置目标

            CalorieAndDistanceGoal goal = new CalorieAndDistanceGoal();
            goal.calorie = goalDB.goalCalory;
            goal.distance = goalDB.goalDistance;
            BLEManager.setCalorieAndDistanceGoalPending(goal);
            DebugLog.d("setConfig-->设置卡路里、距离目标...." + goal.toString());
            // The presenter is looked up from BusImpl by class name, and it supplies every
            // remaining setting in this method.
            DeviceConfigPresenterCard settingPresenter =
                    (DeviceConfigPresenterCard) BusImpl
                            .getInstance().getPresenter(DeviceConfigPresenterCard.class.getName());
            // Copies the presenter's alarms one by one into a new raw list, and that list is what
            // setAlarmPending receives.
            List alarmList = new ArrayList<>();
            List<VelreRelAlarm> velrerelAlarmList = settingPresenter.getVelrerelAlarm();
            for (int i = 0; i < velrerelAlarmList.size(); i++) {
                alarmList.add(velrerelAlarmList.get(i));
            }
            DebugLog.d("setConfig-->设置闹钟...." + alarmList);
            BLEManager.setAlarmPending(alarmList); //设置闹钟

            //根据设备的deviceName来判断
            QuickSportMode mQuickSportMode = DeviceConfigPresenterCard.SportTypeDomainToQuickSportMode(settingPresenter.getSportType(deviceMac));
            DebugLog.d("setConfig-->设置活动模式...." + mQuickSportMode.toString());
            BLEManager.setQuickSportModePending(mQuickSportMode); //设置活动模式

            // The same sport-type data from the presenter is converted twice: once into the
            // quick-sport selection and once into its display order.
            SportModeSort sportModeSort =
                    DeviceConfigPresenterCard.sportTypeSortDomainToSportModeSort(settingPresenter.getSportType(deviceMac));
            DebugLog.d("设置排序活动模式...." + mQuickSportMode.toString());
            BLEManager.setSportModeSortInfoPending(sportModeSort);
            HeartRateMeasureMode modeGet = new HeartRateMeasureMode();
            // Heart-rate mode is encoded as 0x88 when the presenter flag is true and 0xaa when it
            // is false. setHRMode uses the same mapping.
            modeGet.mode = settingPresenter.getHeartRateMode() ? 0x88 : 0xaa;
            BLEManager.setHeartRateMeasureModePending(modeGet); //心率模式
            DebugLog.d("setConfig-->设置心率模式...." + modeGet);
            HeartRateInterval timeGet = settingPresenter.getHeartRateInterval();
            DebugLog.d("setConfig-->设置心率区间...." + timeGet);
            BLEManager.setHeartRateIntervalPending(timeGet); //设置心率区间

            LongSit longSitCMD = settingPresenter.getLongsit().longSit;
            DebugLog.d("setConfig-->设置久坐...." + longSitCMD);
            BLEManager.setLongSitPending(longSitCMD); //设置久坐提醒

            DebugLog.d("setConfig-->设置天气开关...." + settingPresenter.getWeatherOnOff());
            BLEManager.setWeatherSwitchPending(settingPresenter.getWeatherOnOff()); //天气开关

            DebugLog.d("setConfig-->设置音乐开关...." + settingPresenter.getMusicOnoff());
            BLEManager.setMusicSwitchPending(settingPresenter.getMusicOnoff()); //音乐开关

            DoNotDisturb doNotDisturb = settingPresenter.getDoNotDisturb();

            // Copies the stored do-not-disturb window field by field into the protocol model. The
            // on/off flag is encoded as 0xaa for on and 0x55 for off.
            NotDisturbPara notDisturbPara = new NotDisturbPara();
            notDisturbPara.startHour = doNotDisturb.getStartHour();
            notDisturbPara.endHour = doNotDisturb.getEndHour();
            notDisturbPara.startMinute = doNotDisturb.getStartMinute();
            notDisturbPara.endMinute = doNotDisturb.endMinute;
            notDisturbPara.onOFf = doNotDisturb.onOFf ? 0xaa : 0x55;
            DebugLog.d("setConfig-->设置勿扰...." + notDisturbPara);
            BLEManager.setNotDisturbParaPending(notDisturbPara); //勿扰模式

            DialPlate watchDial = new DialPlate();//表盘
            DebugLog.d(
                    "setConfig-->设置表盘...." +
                            "顺序：" + settingPresenter.getWatchDialIndex() + " " +
                            "设备名称：" + (deviceMac != null ? deviceMac : "null"));
            // The dial position is mapped through getWatchDialCmd. If deviceMac is still null,
            // that method reads the stored device name itself.
            watchDial.dial_id = getWatchDialCmd(settingPresenter.getWatchDialIndex(), deviceMac);
            DebugLog.d("setConfig-->设置表盘...." + watchDial.toString());
            BLEManager.setDialPlatePending(watchDial);

            // Stride is written straight onto the Units object returned by the presenter before it
            // is queued.
            Units units = settingPresenter.getUnits();
            //根据性别和身高计算步长
            if (userInfo.gender == 0) {
                // Stride is height times a gender factor, truncated. With height 175, gender 0
                // gives 72.625, sent as 72, and gender 1 gives 72.275, also 72. Any other gender
                // value leaves the presenter's stride unchanged.
                units.stride = (int) (userInfo.height * 0.415f);
            } else if (userInfo.gender == 1) {
                units.stride = (int) (userInfo.height * 0.413f);
            }
            BLEManager.setUnitPending(units); //设置单位
            // A language or time mode of 0 means follow the phone system, so setUnitsFlowSystem is
            // called with the app context. Here that happens after the units are queued. In
            // setUnits it happens before sending.
            if (units.language == 0 || units.timeMode == 0) {
                //语言或者时间单位设置为自适应
                BaseNewADDevice.setUnitsFlowSystem(BusImpl.getInstance().getContext());
            }


            AntiLostMode antiLostModeGet = new AntiLostMode();
            // Anti-lost is encoded as 1 for on and 0 for off, the same values setAntilostRemind
            // sends.
            antiLostModeGet.mode = settingPresenter.getAntilostonOff() ? 0x01 : 0x00;
            BLEManager.setAntiLostModePending(antiLostModeGet); //防丢提醒
            DebugLog.d("setConfig-->设置防丢提醒...." + antiLostModeGet.toString());

            BLEManager.setFindPhoneSwitchPending(settingPresenter.getFindPhoneOff()); //寻找手机开关
            DebugLog.d("setConfig-->设置寻找手机提醒...." + settingPresenter.getFindPhoneOff());
        }
    }

    /**
     * Passes a null name, so the mapping uses the stored device's name.
     */
    public static int getWatchDialCmd(int index) {
        return getWatchDialCmd(index, null);
    }

    //按设备名称把表盘顺序转换为设备的表盘编号
    public static int getWatchDialCmd(int index, String deviceName) {
        // The default is the identity mapping. Only the device names matched below change the
        // index, and any index not listed in a switch passes through unchanged.
        int dial_id = index;
        if (deviceName == null) {
            deviceName = VelreRelDao.getInstance().getDevice().getName();
        }
        // This is a substring match, so any name containing DH132 qualifies. Positions 1 and 3
        // swap and 2 stays: for example, index 1 gives dial 3.
        if (deviceName != null && deviceName.contains("DH132")) {//DH132--修改表盘的映射
            switch (index) {
                case 1:
                    dial_id = 3;
                    break;
                case 2:
                    dial_id = 2;
                    break;
                case 3:
                    dial_id = 1;
                    break;
            }
            //当手环名字为DH115 Plus HR
        } else if (deviceName != null &&
                (deviceName.equals("DH115 plus HR") ||
                        deviceName.equals("DH115Plus HR"))) {//DH115 plus HR--修改表盘的映射
            // These are exact, case-sensitive matches on the two spellings. The mapping is 1 to 3,
            // 2 to 4, 3 to 1 and 4 to 2, so index 4 gives dial 2. Index 5 stays 5.
            switch (index) {
                case 1:
                    dial_id = 3;
                    break;
                case 2:
                    dial_id = 4;
                    break;
                case 3:
                    dial_id = 1;
                    break;
                case 4:
                    dial_id = 2;
                    break;
            }
        }
        return dial_id;
    }

    /**
     * Returns without sending when disconnected, or when isBindConfig is set. Otherwise it starts
     * the chain with the alarm send, and every later step is started from the callback of the step
     * before it.
     */
    public static void setSDKDeviceConfig() {
        if (!BleManager.getInstance().isDeviceConnected()) {//设备未连接
            DebugLog.d("setConfig-->-----不同步配置信息至手环----" + (!ProtocolUtils.getIsBind() ?
                    "手环未绑定" :
                    ((!BleManager.getInstance().isDeviceConnected()) ?
                            "手环未连接" :
                            "")));
            return;
        }

        // The flag is consumed here, so one updateSDKConfig call suppresses only the next chained
        // send.
        if (isBindConfig) {
            isBindConfig = false;
            return;
        }
        // 先设置动哈闹钟
        final BaseNewADDevice baseADDevice = new BaseNewADDevice();
        // This one device instance and presenter are handed down through every step of the chain.
        final DeviceConfigPresenterCard presenter = (DeviceConfigPresenterCard) BusImpl.getInstance().getPresenter(DeviceConfigPresenterCard.class.getName());

        // Both callbacks continue to setSportType, so a failed alarm send is only logged and never
        // stops the rest of the configuration.
        baseADDevice.sendVelrerelAlarm(
                presenter.getVelrerelAlarm(), new BaseCallback<Boolean>() {
                    @Override
                    public void success(Boolean isSuccess) {
                        DebugLog.d("setConfig-->动哈闹钟设置配置成功...");

                        setSportType(presenter, baseADDevice);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置动哈闹钟失败..." + exception.toString());
                        setSportType(presenter, baseADDevice);
                    }
                });
    }

    /**
     * Unlike updateSDKConfig, which passes its device name, this step fetches the sport type with
     * a null name.
     */
    private static void setSportType(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        baseADDevice.setSportMode(
                DeviceConfigPresenterCard.SportTypeDomainToQuickSportMode(presenter.getSportType(null)), new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置运动类型成功...");
                        setHRMode(presenter, baseADDevice);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置运动类型失败..." + exception.toString());
                        setHRMode(presenter, baseADDevice);
                    }
                });
    }

    private static void setHRMode(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        // Uses the same 0x88 and 0xaa encoding for the heart-rate mode as the queued path.
        baseADDevice.sendHeartRateMode(presenter.getHeartRateMode() ? 0x88 : 0xaa,
                new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置心率模式成功...");
                        setHRInterval(presenter, baseADDevice);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置心率模式失败..." + exception.toString());
                        setHRInterval(presenter, baseADDevice);
                    }
                });
    }

    private static void setHRInterval(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        baseADDevice.sendHeartRateInterval(
                presenter.getHeartRateInterval(),
                new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置心率区间成功...");
                        setLongSitRemind(presenter, baseADDevice);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置心率区间失败..." + exception.toString());
                        setLongSitRemind(presenter, baseADDevice);
                    }
                });
    }

    private static void setLongSitRemind(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        // The long-sit setting is both queued in BLEManager and sent directly through the device
        // below.
        LongSit longSitCMD = presenter.getLongsit().longSit;
        DebugLog.d("setConfig-->设置久坐...." + longSitCMD);
        BLEManager.setLongSitPending(longSitCMD); //设置久坐提醒

        baseADDevice.sendLongsit(
                longSitCMD, new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置久坐提醒成功...");
                        setWeaherOFF(baseADDevice, presenter);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置久坐提醒失败..." + exception.toString());
                        setWeaherOFF(baseADDevice, presenter);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static void setWeaherOFF(BaseNewADDevice baseADDevice, final DeviceConfigPresenterCard presenter) {
        DebugLog.d("setConfig-->设置天气开关...." + presenter.getWeatherOnOff());
        // Sends the presenter's current weather switch value, whether that value is on or off.
        baseADDevice.setWeatherOnOff(presenter.getWeatherOnOff(), new BaseCallback() {
            @Override
            public void success(Object o) {
                DebugLog.d("setConfig-->设置天气预报开关成功...");
                setMusicOFF(baseADDevice, presenter);
            }

            @Override
            public void error(AGException exception) {
                DebugLog.d("setConfig-->设置天气预报开关失败...");
                setMusicOFF(baseADDevice, presenter);
            }
        });
    }

    private static void setMusicOFF(BaseNewADDevice baseADDevice, final DeviceConfigPresenterCard presenter) {
        DebugLog.d("setConfig-->设置音乐开关...." + presenter.getMusicOnoff());
        baseADDevice.setMusicOnoff(presenter.getMusicOnoff(), new BaseCallback() {
            @Override
            public void success(Object o) {
                DebugLog.d("setConfig-->设置音乐控制开关成功...");
                setNoDisturb(baseADDevice, presenter);
            }

            @Override
            public void error(AGException exception) {
                DebugLog.d("setConfig-->设置音乐控制开关失败..." + exception.toString());
                setNoDisturb(baseADDevice, presenter);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void setNoDisturb(BaseNewADDevice baseADDevice, final DeviceConfigPresenterCard presenter) {
        DebugLog.d("setConfig-->设置勿扰...." + presenter.getDoNotDisturb());
        // Passes the DoNotDisturb object as it is, while updateSDKConfig converts it to
        // NotDisturbPara with 0xaa/0x55.
        baseADDevice.sendDisturbMode(presenter.getDoNotDisturb(), new BaseCallback() {
            @Override
            public void success(Object o) {
                DebugLog.d("setConfig-->设置勿扰模式成功...");

                setWatchDial(presenter, baseADDevice);
            }

            @Override
            public void error(AGException exception) {
                DebugLog.d("setConfig-->设置勿扰模式失败..." + exception.toString());
                setWatchDial(presenter, baseADDevice);
            }
        });
    }


    private static void setWatchDial(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        //设置表盘
        String deviceName = VelreRelDao.getInstance().getDevice().getName();
        // This path uses WatchDial rather than DialPlate, and it always maps the dial using the
        // stored device's name.
        WatchDial watchDial = new WatchDial();
        DebugLog.d(
                "setConfig-->设置表盘...." +
                        "顺序：" + presenter.getWatchDialIndex() + " " +
                        "设备名称：" + (deviceName != null ? deviceName : "null"));
        watchDial.dial_id = getWatchDialCmd(presenter.getWatchDialIndex(), deviceName);

        baseADDevice.setWatchDial(
                watchDial, new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置表盘成功...");
                        setUnits(presenter, baseADDevice);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置表盘失败..." + exception.toString());
                        setUnits(presenter, baseADDevice);
                    }
                });
    }

    private static void setUnits(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        // Calls setUnitsFlowSystem before sending. The stride is not recalculated here, so the
        // presenter's stored stride value is sent as it is.
        if (presenter.getUnits().language == 0 || presenter.getUnits().timeMode == 0) {
            //语言或者时间单位设置为自适应
            BaseNewADDevice.setUnitsFlowSystem(BusImpl.getInstance().getContext());
        }
        baseADDevice.setUnits(
                presenter.getUnits(), new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置单位成功...");
                        setAntilostRemind(presenter, baseADDevice);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置单位失败..." + exception.toString());
                        setAntilostRemind(presenter, baseADDevice);
                    }
                });
    }

    private static void setAntilostRemind(final DeviceConfigPresenterCard presenter, BaseNewADDevice baseADDevice) {
        // Converts the presenter flag to 1 for on and 0 for off before sending.
        int modeAntilost = presenter.getAntilostonOff() ? 0x01 : 0x00;
        DebugLog.d("setConfig-->设置防丢提醒...." + modeAntilost);
        baseADDevice.setAntilost(
                modeAntilost, new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置防丢提醒成功...");
                        setFindPhone(baseADDevice, presenter);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置防丢提醒失败..." + exception.toString());
                        setFindPhone(baseADDevice, presenter);
                    }
                });
    }

    private static void setFindPhone(BaseNewADDevice baseADDevice, final DeviceConfigPresenterCard presenter) {
        baseADDevice.setFindPhone(presenter.getFindPhoneOff(), new BaseCallback() {
            @Override
            public void success(Object o) {
                DebugLog.d("setConfig-->设置寻找手机成功...");
                // The step goal comes from the goal record read in setStepGoal, not from the
                // presenter.
                setStepGoal(baseADDevice);
            }

            @Override
            public void error(AGException exception) {
                DebugLog.d("setConfig-->设置手机失败..." + exception.toString());
                setStepGoal(baseADDevice);
            }
        });
    }

    private static void setStepGoal(BaseNewADDevice baseADDevice) {
        // The same goal record is passed on, so the calorie and distance values come from this
        // single read.
        final GoalDomain goalDB = VelreRelDao.getInstance().getGoal();
        baseADDevice.sendSportGoal(
                goalDB.goalStep, new BaseCallback() {
                    @Override
                    public void success(Object o) {
                        DebugLog.d("setConfig-->设置步数目标成功...");

                        setCalAndDisGoal(baseADDevice, goalDB);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.d("setConfig-->设置步数目标失败..." + exception.toString());
                        setCalAndDisGoal(baseADDevice, goalDB);
                    }
                });
    }

    private static void setCalAndDisGoal(BaseNewADDevice baseADDevice, GoalDomain goalDB) {
        // Sends only when the stored function info has the distance-goal capability. Without it
        // the chain ends here silently, with no completion log. Note that the arguments go
        // distance first, then calorie.
        if (ProtocolUtils.getInstance().getFunctionInfosByDb().ex_main3_distance_goal) {
            baseADDevice.sendCalAndDisGoal(
                    goalDB.getGoalDistance(), goalDB.getGoalCalory(), new BaseCallback() {
                        @Override
                        public void success(Object o) {
                            DebugLog.d("setConfig-->设置距离和卡路里目标成功...");
                            DebugLog.d("setConfig-->----更新手环的配置信息完成-----");
                        }

                        @Override
                        public void error(AGException exception) {
                            DebugLog.d("setConfig-->设置距离和卡路里目标失败..." + exception.toString());
                            DebugLog.d("setConfig-->----更新手环的配置信息完成-----");
                        }
                    });
        }
    }

}
