/*
 * Reads and writes one user's watch settings, both on the local database and on the connected
 * band. Most setters follow one pattern: build a protocol object, send it through the inherited
 * baseADDevice, and only in the success callback re-read the stored DeviceConfigDomain, write the
 * field (usually as Gson JSON), set upload to 0, stamp the update time and save through
 * insertOrReplace before forwarding to the caller's callback. Getters read the same row through
 * getDeviceConfigDoman, parse the JSON, and fall back to factory defaults or fresh objects when
 * the column is empty or cannot be parsed. A few methods only touch local storage, and some reads
 * also write back corrected data.
 */
package com.garmevio.odmframework.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.callback.SettingCallBackWrapper;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainDao;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.DeviceDomainDao;
import com.garmevio.odmframework.domain.GoalDomain;
import com.garmevio.odmframework.domain.NoticeDomain;
import com.garmevio.odmframework.domain.SportTypeDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.model.SportVoiceSeting;
import com.garmevio.odmframework.service.AssistService;
import com.garmevio.odmframework.service.CoolSosService;
import com.garmevio.odmframework.service.MusicContrlService;
import com.garmevio.odmframework.util.DeviceConfigUtil;
import com.garmevio.odmframework.vo.LongSitVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.entity.WatchDial;
import com.solmeza.multi.jsonprotocol.HeartRateMode;
import com.solmeza.multi.jsonprotocol.SleepPeriod;
import com.solmeza.multi.nativedatabase.AntilostInfos;
import com.solmeza.multi.nativedatabase.DoNotDisturb;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * baseADDevice and getUserId() are not declared here, so they come from BaseDevicePresenterCard;
 * every device command and every user-scoped query in this class goes through them.
 */
public class DeviceConfigPresenterCard extends BaseDevicePresenterCard {

    /**
     * Set once at construction, but getDeviceConfigDoman assigns it again on every call, so reads
     * and writes always use the DAO from the current checked session.
     */
    private DeviceConfigDomainDao dao = VelreRelDao.getInstance().getCheckedDaoSession().getDeviceConfigDomainDao();
    /**
     * One Gson instance is used for every parse and for most serialisation of the JSON string
     * columns in DeviceConfigDomain; a few writers use GsonUtil.toJsonWithoutHtmlEscape instead,
     * and the readers parse both forms with this instance.
     */
    private Gson gson = new Gson();


    /**
     * 获得设备的配置信息
     *
     * @return
     */
    public DeviceConfigDomain getDeviceConfigDoman() {
        // The DAO is fetched again here rather than relying on the field value set when the
        // presenter was built.
        dao = VelreRelDao.getInstance().getCheckedDaoSession().getDeviceConfigDomainDao();
        // Looks up the single config row for the user id from the base class; unique() gives null
        // when no row exists.
        DeviceConfigDomain deviceConfigDomain =
                dao.queryBuilder().where(DeviceConfigDomainDao.Properties.UserId.eq(getUserId())).unique();
        // With no stored row a new, unsaved object is returned with only the user id set, so
        // callers never get null; it reaches the database only if a caller later passes it to
        // insertOrReplace.
        if (deviceConfigDomain == null) {
            deviceConfigDomain = new DeviceConfigDomain();
            deviceConfigDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        }
        return deviceConfigDomain;
    }

    /**
     * 下发闹钟提醒
     *
     * @param alarmList
     * @param adAlarmCallBack
     */
    public void setVelrerelAlarm(final List<VelreRelAlarm> alarmList, final BaseCallback<Boolean> adAlarmCallBack) {
        // The alarms are sent to the device first; local storage changes only in the success
        // callback, so a failed send leaves the stored alarms as they were.
        baseADDevice.sendVelrerelAlarm(alarmList, new BaseCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                // The config row is read again inside the callback so the save starts from the
                // current stored state, not from a copy taken before the asynchronous send.
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                // This changes the caller's own alarm objects, so both the caller's list and the
                // JSON stored below carry syn = true.
                for (VelreRelAlarm velreRelAlarm : alarmList) {
                    // 状态置为一样
                    velreRelAlarm.syn = true;
                }
                // An empty list clears the column to null, and getVelrerelAlarm then yields an
                // empty list; only the non-empty branch sets upload to 0.
                if (alarmList.size() == 0) {
                    deviceConfigDomain.setAlarm(null);
                } else {
                    deviceConfigDomain.setAlarm(gson.toJson(alarmList));
                    deviceConfigDomain.setUpload(0);
                }
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                // The caller's callback may be null; in that case the result is only stored.
                if (adAlarmCallBack != null) {
                    adAlarmCallBack.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                // On failure the stack trace is printed, the error is passed on and nothing is
                // written.
                throwable.printStackTrace();
                if (adAlarmCallBack != null) {
                    adAlarmCallBack.error(throwable);
                }
            }
        });
    }

    /**
     * 更新设备的名称
     */
    public void updateDeviceName(String deviceName) {
        // Loads the user's device row or builds a new one for the current user id, so a name can
        // be set before any device row exists.
        DeviceDomainDao deviceDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getDeviceDomainDao();
        DeviceDomain deviceDomain =
                deviceDomainDao.queryBuilder().where(DeviceDomainDao.Properties.UserId.eq(getUserId())).unique();
        if (deviceDomain == null) {
            deviceDomain = new DeviceDomain();
            deviceDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        }
        // Only the display name changes; other fields of a loaded row are kept and written back by
        // the insert below.
        deviceDomain.setShowName(deviceName);
        // All rows for this user are deleted before the insert, so after the call the newly
        // inserted entity is the only device row for the user.
        deviceDomainDao.queryBuilder().where(DeviceDomainDao.Properties.UserId.eq(getUserId())).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        deviceDomainDao.insert(deviceDomain);
    }

    /**
     * Returns null when the user has no device row; otherwise a clone, so callers can change the
     * result without changing the instance the query returned.
     */
    public DeviceDomain getDevice() {
        DeviceDomainDao deviceDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getDeviceDomainDao();
        DeviceDomain deviceDomain =
                deviceDomainDao.queryBuilder().where(DeviceDomainDao.Properties.UserId.eq(getUserId())).unique();
        if (deviceDomain != null) {
            deviceDomain = deviceDomain.clone();
        }
        return deviceDomain;
    }

    /**
     * Asks the band directly while connected; offline it falls back to the stored device row.
     */
    public void getDeviceInfo(BaseCallback baseCallback) {
        if (baseADDevice.isConnect()) {
            baseADDevice.getDeviceInfo(baseCallback);
        } else {
            DeviceDomain device = getDevice();
            if (device != null) {
                // The offline path passes only the stored battery status to success, so the
                // payload type depends on the connection state.
                baseCallback.success(device.getBattStatus());
            } else {
                // With neither a connection nor a stored device, the caller gets an AGException
                // with code -1.
                baseCallback.error(new AGException(-1, "获取失败"));
            }
        }

    }

    /**
     * 下发目标设置
     *
     * @param goalDomain
     * @param callback
     */
    public void setSendGoal(final GoalDomain goalDomain, final BaseCallback callback) {
        // The step goal is sent first; the calorie and distance goal is sent only after the step
        // goal succeeds.
        baseADDevice.sendSportGoal(goalDomain.goalStep, new BaseCallback() {
            @Override
            public void success(Object data) {
                // The feature flag is read from the database each time; when set, the caller hears
                // success only after the second command also succeeds, and receives that command's
                // data.
                if (ProtocolUtils.getInstance().getFunctionInfosByDb().ex_main3_distance_goal) {
                    setSendCalGoal(goalDomain, new BaseCallback() {
                        @Override
                        public void success(Object data) {
                            if (callback != null) {
                                callback.success(data);
                            }
                        }

                        @Override
                        public void error(AGException throwable) {
                            if (callback != null) {
                                callback.error(throwable);
                            }
                        }
                    });
                } else {
                    // Without the feature only the step goal is sent, and the caller gets the step
                    // command's result.
                    if (callback != null) {
                        callback.success(data);
                    }
                }
            }

            @Override
            public void error(AGException throwable) {
                // An error from the step command ends the chain here; an error from the second
                // command is forwarded by the inner callback.
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 下发卡路里和距离目标设置
     *
     * @param goalDomain
     * @param callback
     */
    public void setSendCalGoal(GoalDomain goalDomain, final BaseCallback callback) {
        // Distance and calories come from the goal object and go to the device in one command;
        // nothing is stored locally.
        baseADDevice.sendCalAndDisGoal(goalDomain.getGoalDistance(), goalDomain.getGoalCalory(), new BaseCallback() {
            @Override
            public void success(Object data) {
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 设置心率模式 24小时开
     *
     * @param isAllDayOpen
     * @param adAlarmCallBack
     */
    public void setHeartRateMode(boolean isAllDayOpen, final BaseCallback adAlarmCallBack) {
        // The window always spans the whole day, 00:00 to 23:59; only the mode switches between
        // automatic and closed.
        final HeartRateMode heartRateMode = new HeartRateMode();
        heartRateMode.startHour = 0;
        heartRateMode.startMinute = 0;
        heartRateMode.endHour = 23;
        heartRateMode.endMinute = 59;
        heartRateMode.mode = isAllDayOpen ? HeartRateMode.AUTO_MODE : HeartRateMode.CLOSE_MODE;
        baseADDevice.sendHeartRateMode(heartRateMode, new BaseCallback() {
            @Override
            public void success(Object data) {
                // The window and mode are stored as JSON only after the device accepts them;
                // getHeartRateMode and getHeartRate parse this column back.
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setHeartRateMode(GsonUtil.toJsonWithoutHtmlEscape(heartRateMode));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (adAlarmCallBack != null) {
                    adAlarmCallBack.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (adAlarmCallBack != null) {
                    adAlarmCallBack.error(throwable);
                }
            }
        });
    }

    /**
     * All local writes in this class go through here; the full config is logged before being
     * inserted or replacing the existing row.
     */
    public void insertOrReplace(DeviceConfigDomain deviceConfigDomain) {
        DebugLog.printInfo(deviceConfigDomain.toString());
        VelreRelDao.getInstance().insertOrReplaceDeviceConfig(deviceConfigDomain);
    }

    /**
     * 获得心率模式
     *
     * @return true 24小时检测，false 手动检测
     */
    public boolean getHeartRateMode() {
        // Returns true only when the stored mode equals AUTO_MODE; an empty column makes fromJson
        // return null and a bad one throws, and both cases compare a fresh HeartRateMode instead.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        HeartRateMode heartRateMode = null;
        try {
            heartRateMode = gson.fromJson(deviceConfigDomain.getHeartRateMode(), HeartRateMode.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (heartRateMode == null) {
            heartRateMode = new HeartRateMode();
        }
        return heartRateMode.mode == HeartRateMode.AUTO_MODE;
    }

    /**
     * 获得心率模式
     */
    public HeartRateMode getHeartRate() {
        // Unlike getHeartRateMode there is no fallback: the result is null when nothing is stored
        // or the JSON cannot be parsed, so callers must check for null.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        HeartRateMode heartRateMode = null;
        try {
            heartRateMode = gson.fromJson(deviceConfigDomain.getHeartRateMode(), HeartRateMode.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return heartRateMode;
    }

    /**
     * 设置心率区间 极限 有氧 燃脂
     *
     * @param maxHr
     */
    public void setHeartRateInterval(int maxHr, BaseCallback callback) {
        // Thresholds are fractions of maxHr truncated toward zero: maxHr 190 gives 161 (161.5),
        // 142 (142.5) and 114.
        final HeartRateInterval heartRateInterval = new HeartRateInterval();
        heartRateInterval.limintThreshold = (int) (maxHr * 0.85f);
        heartRateInterval.aerobicThreshold = (int) (maxHr * 0.75f);
        heartRateInterval.burnFatThreshold = (int) (maxHr * 0.6f);
        // The maximum itself is stored too; getHeartRateInterval treats a stored userMaxHR of 0 as
        // invalid.
        heartRateInterval.userMaxHR = maxHr;
        baseADDevice.sendHeartRateInterval(heartRateInterval, new BaseCallback() {
            @Override
            public void success(Object data) {
                // The computed interval is stored only once the device has accepted it.
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setHeartRateInterval(gson.toJson(heartRateInterval));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 获得心率区间信息
     *
     * @return
     */
    public HeartRateInterval getHeartRateInterval() {
        // Parses the stored interval; a missing or unreadable column yields the factory default,
        // which is returned without being saved.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        HeartRateInterval heartRateInterval = null;
        try {
            heartRateInterval = gson.fromJson(deviceConfigDomain.getHeartRateInterval(), HeartRateInterval.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (heartRateInterval == null) {
            heartRateInterval = DeviceConfigDomainFactory.getDefaultHearRateInterval();
        } else {
            // A stored interval with userMaxHR 0 is replaced by the default and written back with
            // upload 0, so this read can change the database.
            if (heartRateInterval.userMaxHR == 0) {
                heartRateInterval = DeviceConfigDomainFactory.getDefaultHearRateInterval();
                deviceConfigDomain.setHeartRateInterval(gson.toJson(heartRateInterval));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
            }
        }

        return heartRateInterval;
    }

    /**
     * 下发用户信息
     */
    public void setSyncUserInfo(UserInfoDomain userInfoDomain, final BaseCallback callback) {
        // Sends the user profile to the device and forwards the result; nothing is stored locally
        // here.
        baseADDevice.sendUserInfo(userInfoDomain, new BaseCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                throwable.printStackTrace();
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 获得睡眠时段
     *
     * @return
     */
    public SleepPeriod getSleepPeriod() {
        // A parse failure and an empty column both give a new SleepPeriod with onOff 0x55, the
        // value setSleepPeriod writes when the switch is off.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        SleepPeriod sleepPeriod;
        try {
            sleepPeriod = gson.fromJson(deviceConfigDomain.getSleepPeriod(), SleepPeriod.class);
        } catch (Exception e) {
            e.printStackTrace();
            sleepPeriod = new SleepPeriod();
            sleepPeriod.onOff = 0x55;
        }
        if (sleepPeriod == null) {
            sleepPeriod = new SleepPeriod();
            sleepPeriod.onOff = 0x55;
        }
        return sleepPeriod;
    }

    /**
     * 设置睡眠时段
     *
     * @param startHour
     * @param startMinute
     * @param endHour
     * @param endMinute
     * @param on_off
     * @param callback
     */
    public void setSleepPeriod(int startHour, int startMinute, int endHour, int endMinute, boolean on_off, BaseCallback callback) {
        final SleepPeriod sleepPeriod = new SleepPeriod();
        sleepPeriod.startHour = startHour;
        sleepPeriod.startMinute = startMinute;
        sleepPeriod.endHour = endHour;
        sleepPeriod.endMinute = endMinute;
        // The switch is encoded as 0xAA for on and 0x55 for off; the times are passed to the
        // device unchecked.
        sleepPeriod.onOff = on_off ? 0xAA : 0x55;
        baseADDevice.setSleepPeriod(sleepPeriod, new BaseCallback() {
            @Override
            public void success(Object data) {
                // The period is stored only after the device accepts it, so getSleepPeriod
                // reflects the last accepted value.
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setSleepPeriod(gson.toJson(sleepPeriod));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 获得抬手亮屏状态
     *
     * @return
     */
    public UpHandGesture getUpHand() {
        // When nothing can be read the result is a new gesture with onOff 0xAA, the value
        // setUpHand writes for on.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        UpHandGesture upHandGesture;
        try {
            upHandGesture = gson.fromJson(deviceConfigDomain.getUpHandGestrue(), UpHandGesture.class);
        } catch (Exception e) {
            e.printStackTrace();
            upHandGesture = new UpHandGesture();
            upHandGesture.onOff = 0xAA;
        }

        if (upHandGesture == null) {
            upHandGesture = new UpHandGesture();
            upHandGesture.onOff = 0xAA;
        }
        return upHandGesture;
    }

    /**
     * 设置抬腕亮屏
     *
     * @param on
     * @param callback
     */
    public void setUpHand(boolean on, BaseCallback callback) {
        // Starts from the stored or default gesture so that any other fields keep their values;
        // only onOff is changed before sending.
        final UpHandGesture upHandGesture = getUpHand();
        upHandGesture.onOff = on ? 0xAA : 0x55;
        baseADDevice.setUpHand(upHandGesture, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setUpHandGestrue(gson.toJson(upHandGesture));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 下发久坐提醒
     *
     * @param startHour
     * @param startMinute
     * @param endHour
     * @param endMinute
     * @param on_off
     * @param week_repeat
     * @param interval
     * @param callback
     */
    public void setVelrerelLongsit(int startHour, int startMinute, int endHour, int endMinute, boolean on_off, boolean[] week_repeat, int interval, BaseCallback callback) {
        // The reminder is built from the arguments as given; the weekday array is passed straight
        // to the LongSit setter, with no range check on hours, minutes or interval.
        final LongSit longSit = new LongSit();
        longSit.setWeeks(week_repeat);
        longSit.setOnOff(on_off);
        longSit.setInterval(interval);
        longSit.setEndMinute(endMinute);
        longSit.setEndHour(endHour);
        longSit.setStartHour(startHour);
        longSit.setStartMinute(startMinute);
        // As with the other setters, the reminder is written locally only when the device reports
        // success.
        baseADDevice.sendLongsit(longSit, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setLongSit(gson.toJson(longSit));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * Stores a long-sit value without sending it to the device and without setting upload or the
     * update time; a later getLongsit returns it.
     */
    public void saveTempLongSit(LongSit longSit) {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        deviceConfigDomain.setLongSit(gson.toJson(longSit));
        insertOrReplace(deviceConfigDomain);
    }

    /**
     * Like saveTempLongSit, this only stores the notice settings locally; no device command,
     * service start or upload reset happens.
     */
    public void saveTempNoticeDomain(NoticeDomain noticeDomain) {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        deviceConfigDomain.setNoticeOnOff(gson.toJson(noticeDomain));
        insertOrReplace(deviceConfigDomain);
    }

    /**
     * 获得久坐提醒
     *
     * @return
     */
    public LongSitVO getLongsit() {
        // The VO carries the LongSit object and also copies its weekday array and on/off flag out
        // for direct use.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        LongSitVO longSitVO = new LongSitVO();
        LongSit longSit = null;
        try {
            longSit = gson.fromJson(deviceConfigDomain.getLongSit(), LongSit.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable long-sit column falls back to the factory default, which is not
        // saved.
        if (longSit == null) {
            longSit = DeviceConfigDomainFactory.getDefaultLongSit();
        }
        longSitVO.longSit = longSit;
        longSitVO.week = longSit.getWeeks();
        longSitVO.onOff = longSit.isOnOff();
        return longSitVO;
    }

    /**
     * 设置天气推送总开关
     *
     * @param wheatherOnoff
     * @param callback
     */
    public void setWeatherOnOff(final boolean wheatherOnoff, BaseCallback callback) {
        // The switch is stored as 1 or 0 only after the device accepts it; getWeatherOnOff treats
        // exactly 1 as on.
        baseADDevice.setWeatherOnOff(wheatherOnoff, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setWeatherOnOff(wheatherOnoff ? 1 : 0);
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * Reads the stored flag; only the value 1 counts as on.
     */
    public boolean getWeatherOnOff() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        return deviceConfigDomain.getWeatherOnOff() == 1;
    }

    /**
     * 音乐播放控制开关
     *
     * @param onoff
     * @param callback
     */
    public void setMusicOnoff(final boolean onoff, BaseCallback callback) {

        // The music control service is started or stopped immediately, before the device answers,
        // so its state changes even if the command below fails.
        if (onoff) {
            BusImpl.getInstance().getContext().startService(new Intent(BusImpl.getInstance().getContext(), MusicContrlService.class));
        } else {
            BusImpl.getInstance().getContext().stopService(new Intent(BusImpl.getInstance().getContext(), MusicContrlService.class));
        }

        baseADDevice.setMusicOnoff(onoff, new BaseCallback() {
            @Override
            public void success(Object data) {
                // Only the stored flag waits for the device's success; getMusicOnoff reads it back
                // as 1 or 0.
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setMusicOnoff(onoff ? 1 : 0);
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    // 运动语音参数设置
    public void setSportVoiceSet(SportVoiceSeting sportVoiceSeting) {
        // A null setting is ignored; otherwise it is stored as JSON with upload 0 and a new time,
        // with no device command and no callback.
        if (sportVoiceSeting != null){
            DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
            deviceConfigDomain.setSportSetting(GsonUtil.toJsonWithoutHtmlEscape(sportVoiceSeting));
            deviceConfigDomain.setUpload(0);
            deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
            insertOrReplace(deviceConfigDomain);
        }
    }

    public void setSosOnoff(final boolean onoff, BaseCallback callback) {
        // Unlike setMusicOnoff, the SOS service is toggled only after the device accepts the
        // change.
        baseADDevice.setSosOnoff(onoff, new BaseCallback() {
            @Override
            public void success(Object data) {
                if (onoff) {
                    BusImpl.getInstance().getContext().startService(new Intent(BusImpl.getInstance().getContext(), CoolSosService.class));
                } else {
                    BusImpl.getInstance().getContext().stopService(new Intent(BusImpl.getInstance().getContext(), CoolSosService.class));
                }
                // The switch is kept in shared preferences as well as in the database; getSosOnoff
                // reads only the preference key.
                SPUtils.put("SOS_CALL_ON_OFF", onoff);
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setSosOnOff(onoff ? 1 : 0);
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * Reads the stored music flag; only the value 1 counts as on.
     */
    public boolean getMusicOnoff() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        return deviceConfigDomain.getMusicOnoff() == 1;
    }

    /**
     * Uses getDoNotDisturb, so the result follows its fallbacks when nothing valid is stored.
     */
    public boolean getDisturbOnoff() {
        DoNotDisturb doNotDisturb = getDoNotDisturb();
        return doNotDisturb.getOnOFf();
    }

    /**
     * Reads the preference that setSosOnoff writes; the default is false when setSosOnoff has
     * never succeeded.
     */
    public boolean getSosOnoff() {
        return (Boolean) SPUtils.get("SOS_CALL_ON_OFF", false);
    }

    /**
     * 设置免打扰
     *
     * @param doNotDisturb
     * @param callback
     */
    public void setDisturbMode(final DoNotDisturb doNotDisturb, BaseCallback callback) {
        // Stores the whole do-not-disturb object as JSON once the device accepts it.
        baseADDevice.sendDisturbMode(doNotDisturb, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setDoNotDisturb(gson.toJson(doNotDisturb));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * The two fallbacks differ: unreadable JSON gives a new object switched off, while an empty
     * column gives the factory default.
     */
    public DoNotDisturb getDoNotDisturb() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        DoNotDisturb doNotDisturb;
        try {
            doNotDisturb = gson.fromJson(deviceConfigDomain.getDoNotDisturb(), DoNotDisturb.class);
        } catch (Exception e) {
            e.printStackTrace();
            doNotDisturb = new DoNotDisturb();
            doNotDisturb.setOnOFf(false);
        }

        if (doNotDisturb == null) {
            doNotDisturb = DeviceConfigDomainFactory.getDefaultDoNotDisturb();
        }
        return doNotDisturb;
    }

    /**
     * The UI index is turned into the device's dial id for sending, but the index is what gets
     * stored and what getWatchDialIndex returns.
     */
    public void setWatchDial(final int watchDialIndex, BaseCallback callback) {
        WatchDial watchDial = new WatchDial();
        watchDial.dial_id = DeviceConfigUtil.getWatchDialCmd(watchDialIndex);
        baseADDevice.setWatchDial(watchDial, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setWatchDial(watchDialIndex);
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 重启设备
     *
     * @param callback
     */
    public void reStartDevice(BaseCallback callback) {
        // Passes the caller's callback straight to the device; nothing is stored.
        baseADDevice.reStartDevice(callback);
    }


    /**
     * 设置消息提醒
     */
    public void setNoticeDomain(NoticeDomain noticeDomain, BaseCallback callback) {
        // checkConfig returns true when Bluetooth is not connected and then reports the error
        // itself, so this block runs only while connected.
        if (!checkConfig(callback)) {
            // 开启服务接收信息
            Intent intent = new Intent(BusImpl.getInstance().getContext(),
                    AssistService.class);
            // On Android 8.0 (API 26) and later, background starts of services are restricted, so
            // the service is started with startForegroundService there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BusImpl.getInstance().getContext().startForegroundService(intent);
            } else {
                BusImpl.getInstance().getContext().startService(intent);
            }
            DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
            // When call reminders are off, the caller's object has its call delay forced to 3
            // before it is stored.
            if (!noticeDomain.isCallonOff()) {
                noticeDomain.callDelay = 3;
            }
            // This method sends nothing to the device; it starts the service and stores the notice
            // settings locally.
            deviceConfigDomain.setNoticeOnOff(gson.toJson(noticeDomain));
            deviceConfigDomain.setUpload(0);
            deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
            insertOrReplace(deviceConfigDomain);
            // Success is reported with true as soon as the local save is done.
            if (callback != null) {
                callback.success(true);
            }
        }
    }

    /**
     * Returns true on failure, not on success; when the link is down it has already sent an
     * AGException with code -1 to the callback if one was given.
     */
    private boolean checkConfig(BaseCallback callback) {
        boolean error = false;
        if (!BLEManager.isConnected()) {
            if (callback != null)
                callback.error(new AGException(-1, "蓝牙未连接"));
            error = true;
        }
        return error;
    }

    /**
     * Empty or unreadable notice JSON gives the factory default notice, which is not saved.
     */
    public NoticeDomain getNoticeDomain() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        NoticeDomain noticeDomain;
        try {
            noticeDomain = gson.fromJson(deviceConfigDomain.getNoticeOnOff(), NoticeDomain.class);
        } catch (Exception e) {
            e.printStackTrace();
            noticeDomain = null;
        }
        if (noticeDomain == null) {
            noticeDomain = DeviceConfigDomainFactory.getDefaultNotice();
        }

        return noticeDomain;
    }

    /**
     * This and the two accessors below each re-read and re-parse the stored notice, so each call
     * reflects the current row.
     */
    public boolean getNoticeOnOff() {
        return getNoticeDomain().isOnOff();
    }

    public boolean getCallReminderOnOff() {
        return getNoticeDomain().isCallonOff();
    }

    public int getNoticeCallDelay() {
        return getNoticeDomain().getCallDelay();
    }

    /**
     * Returns the stored dial index written by setWatchDial, not the device dial id.
     */
    public int getWatchDialIndex() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        return deviceConfigDomain.getWatchDial();
    }

    /**
     * Returns the mode last stored by setDisplayMode; a row that was never saved gives the
     * entity's default.
     */
    public int getDisplayMode() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        return deviceConfigDomain.getDisplayMode();
    }

    /**
     * The mode is stored only after the device accepts it.
     */
    public void setDisplayMode(int model, BaseCallback callback) {
        baseADDevice.setDispalyMode(model, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setDisplayMode(model);
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * Reads the same alarm column as getVelrerelAlarm but parses it as a list of protocol Alarm
     * objects, without the expiry check; it is empty when the column is empty or unreadable.
     */
    public List<Alarm> getAlarm() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        String alarmJson = deviceConfigDomain.getAlarm();
        List<Alarm> alarms;
        try {
            alarms = gson.fromJson(alarmJson, new TypeToken<List<Alarm>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            alarms = new ArrayList<>();
        }
        if (alarms == null) {
            alarms = new ArrayList<>();
        }
        return alarms;
    }

    /**
     * The alarm list is empty when nothing is stored or the JSON is unreadable, so the check below
     * always gets a list.
     */
    public List<VelreRelAlarm> getVelrerelAlarm() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        String alarmJson = deviceConfigDomain.getAlarm();
        List<VelreRelAlarm> alarms;
        try {
            alarms = gson.fromJson(alarmJson, new TypeToken<List<VelreRelAlarm>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            alarms = new ArrayList<>();
        }
        if (alarms == null) {
            alarms = new ArrayList<>();
        }
        // The expiry check may switch off past one-time alarms and save the list, so this read can
        // write to the database.
        alarms = checkOutAlarmList(alarms);
        return alarms;
    }

    /**
     * 检查闹钟，没有设置重复且时间已过的闹钟关闭开关，有改动时保存
     * @param alarms
     * @return
     */
    public List<VelreRelAlarm> checkOutAlarmList(List<VelreRelAlarm> alarms) {
        // A new list is built, but it holds the same alarm objects, so any change below also
        // affects the list that was passed in.
        List<VelreRelAlarm> alarmList = new ArrayList<>();
        boolean needSave = false;
        for (int i = 0; i < alarms.size(); i++) {
            VelreRelAlarm alarm = alarms.get(i);
            boolean repeat = false;
            boolean weekRepeat[] = alarm.getWeekRepeat();
            // An alarm counts as repeating if any weekday flag is true; an empty weekday array
            // leaves it non-repeating.
            for (int j = 0; j < weekRepeat.length; j++) {
                if (weekRepeat[j]) {
                    repeat = true;
                    break;
                }
            }
            // A one-time alarm whose date and time are already past is switched off; for example,
            // an alarm for 07:00 yesterday that is still on becomes off and triggers a save.
            if (!repeat) {
                if (isOuted(alarm) && alarm.getOn_off()) {
                    alarm.setOn_off(false);
                    needSave = true;
                }
            }
            alarmList.add(alarm);
        }
        // The list is saved only when at least one alarm was switched off, and then with upload 0
        // and a new time.
        if (needSave) {
            DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
            deviceConfigDomain.setAlarm(GsonUtil.toJsonWithoutHtmlEscape(alarmList));
            deviceConfigDomain.setUpload(0);
            deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
            insertOrReplace(deviceConfigDomain);
        }
        return alarmList;
    }

    /**
     * An alarm is past when its stored year, month, day, hour and minute lie before the current
     * time, as judged by DateUtil.isBeforeNow.
     */
    public static boolean isOuted(VelreRelAlarm alarm) {
        return DateUtil.isBeforeNow(alarm.getYear(), alarm.getMonth(), alarm.getDay(), alarm.getAlarmHour(), alarm.getAlarmMinute());
    }

    /**
     * 运动类型设置
     *
     * @param sportModeSelectBool
     * @param callback
     */
    public void setSportType(final SportTypeDomain sportModeSelectBool, BaseCallback callback) {
        // The device's feature flag chooses the protocol: with it, the selection is sent as an
        // ordered sort list; without it, as the quick sport mode flags with local saving.
        if (ProtocolUtils.getInstance().getFunctionInfosByDb().ex_main3_menstruation) {
            setSportModeSort(sportTypeSortDomainToSportModeSort(sportModeSelectBool), sportModeSelectBool, callback);
        } else {
            setSportType(true, sportModeSelectBool, callback);
        }
    }

    /**
     * Copies each boolean of the selection into the matching field of the protocol object, which
     * groups the sports into type0 to type3.
     */
    public static QuickSportMode SportTypeDomainToQuickSportMode(SportTypeDomain modeSelectBool) {
        QuickSportMode quickSportMode = new QuickSportMode();
        quickSportMode.sport_type0_walk = modeSelectBool.walk;
        quickSportMode.sport_type0_run = modeSelectBool.run;
        quickSportMode.sport_type0_by_bike = modeSelectBool.by_bike;
        quickSportMode.sport_type0_on_foot = modeSelectBool.on_foot;
        quickSportMode.sport_type0_swim = modeSelectBool.swim;
        quickSportMode.sport_type0_mountain_climbing = modeSelectBool.mountain_climbing;
        quickSportMode.sport_type0_badminton = modeSelectBool.badminton;
        quickSportMode.sport_type0_other = modeSelectBool.other;
        quickSportMode.sport_type1_fitness = modeSelectBool.fitness;
        quickSportMode.sport_type1_spinning = modeSelectBool.spinning;
        quickSportMode.sport_type1_ellipsoid = modeSelectBool.ellipsoid;
        quickSportMode.sport_type1_treadmill = modeSelectBool.treadmill;
        quickSportMode.sport_type1_sit_up = modeSelectBool.sit_up;
        quickSportMode.sport_type1_push_up = modeSelectBool.push_up;
        quickSportMode.sport_type1_dumbbell = modeSelectBool.dumbbell;
        quickSportMode.sport_type1_weightlifting = modeSelectBool.weightlifting;
        quickSportMode.sport_type2_bodybuilding_exercise = modeSelectBool.bodybuilding_exercise;
        quickSportMode.sport_type2_yoga = modeSelectBool.yoga;
        quickSportMode.sport_type2_rope_skipping = modeSelectBool.rope_skipping;
        quickSportMode.sport_type2_table_tennis = modeSelectBool.table_tennis;
        quickSportMode.sport_type2_basketball = modeSelectBool.basketball;
        quickSportMode.sport_type2_footballl = modeSelectBool.footballl;
        quickSportMode.sport_type2_volleyball = modeSelectBool.volleyball;
        quickSportMode.sport_type2_tennis = modeSelectBool.tennis;
        quickSportMode.sport_type3_golf = modeSelectBool.golf;
        quickSportMode.sport_type3_baseball = modeSelectBool.baseball;
        quickSportMode.sport_type3_skiing = modeSelectBool.skiing;
        quickSportMode.sport_type3_roller_skating = modeSelectBool.roller_skating;
        quickSportMode.sport_type3_dance = modeSelectBool.dance;

        return quickSportMode;
    }

    /**
     * Each selected sport gets the next index, starting at 1, in the fixed order of the checks
     * below, not in the order of the domain's fields.
     */
    public static SportModeSort sportTypeSortDomainToSportModeSort(SportTypeDomain modeSelectBool) {
        SportModeSort sportModeSort;
        HashMap<Integer, SportModeSort.SportModeSortItem> sportpos = new HashMap<>();
        int index = 0;
        // Only 14 sports are checked here; others in the selection, such as swim, never appear in
        // the sort list.
        if (modeSelectBool.mountain_climbing) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_CLIMB;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.badminton) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_BADMINTON;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.spinning) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_DYNAMIC;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.treadmill) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_TREADMILL;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.by_bike) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_CYCLING;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.basketball) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_BASKETBALL;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.footballl) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_SOCKER;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.tennis) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_TENNISBALL;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.dance) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_DANCING;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.run) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_RUN;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.walk) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_WALK;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.fitness) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_FITNESS;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.yoga) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_YOGA;
            sportpos.put(item.index, item);
        }
        if (modeSelectBool.on_foot) {
            SportModeSort.SportModeSortItem item = new SportModeSort.SportModeSortItem();
            item.index = ++index;
            item.type = Constants.SPORT_TYPE_ONFOOT;
            sportpos.put(item.index, item);
        }

        // HashMap iteration order is not key order, so the Integer keys are sorted to put the
        // items back in the order their indices were given.
        Object[] objKey = sportpos.keySet().toArray();
        Arrays.sort(objKey);     // 按照键排序


        sportModeSort = new SportModeSort();
        // The array length equals the number of selected sports: with badminton, run and walk
        // selected it holds badminton at index 1, run at 2 and walk at 3.
        sportModeSort.items = new SportModeSort.SportModeSortItem[objKey.length];
        for (int i = 0; i < objKey.length; i++) {
            sportModeSort.items[i] = sportpos.get(objKey[i]);
        }
        return sportModeSort;
    }

    /**
     * With need_save_db true the quick mode is sent and the selection stored on success; with
     * false, only the local copy is stored and the caller gets success(true).
     */
    public void setSportType(boolean need_save_db, final SportTypeDomain sportModeSelectBool, final BaseCallback callback) {
        QuickSportMode quickSportMode = SportTypeDomainToQuickSportMode(sportModeSelectBool);

        if (need_save_db) {
            baseADDevice.setSportMode(quickSportMode, new BaseCallback() {
                @Override
                public void success(Object data) {
                    DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                    deviceConfigDomain.setSportModeSelectBool(gson.toJson(sportModeSelectBool));
                    deviceConfigDomain.setUpload(0);
                    deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                    insertOrReplace(deviceConfigDomain);
                    if (callback != null) {
                        callback.success(data);
                    }
                }

                @Override
                public void error(AGException throwable) {
                    if (callback != null) {
                        callback.error(throwable);
                    }
                }
            });
        } else {
            DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
            deviceConfigDomain.setSportModeSelectBool(gson.toJson(sportModeSelectBool));
            deviceConfigDomain.setUpload(0);
            deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
            insertOrReplace(deviceConfigDomain);
            if (callback != null) {
                callback.success(true);
            }
        }

    }

    private void setSportModeSort(SportModeSort sportModeSort, final SportTypeDomain sportModeSelectBool, final BaseCallback callback) {
        QuickSportMode quickSportMode = SportTypeDomainToQuickSportMode(sportModeSelectBool);

        // The device gets the ordered list, but what is stored is the boolean selection, the same
        // form the quick mode path stores.
        baseADDevice.setSportModeSort(sportModeSort, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setSportModeSelectBool(gson.toJson(sportModeSelectBool));
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });

    }

    /**
     * 获得设备的运动种类
     *
     * @param deviceName
     * @return
     */
    public SportTypeDomain getSportType(String deviceName) {
        // Parses the stored selection and falls back to the factory default when it is empty or
        // unreadable.
        DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
        SportTypeDomain sportTypeSelect;
        try {
            sportTypeSelect = gson.fromJson(deviceConfigDomain.getSportModeSelectBool(), SportTypeDomain.class);
        } catch (Exception e) {
            e.printStackTrace();
            sportTypeSelect = null;
        }
        if (sportTypeSelect == null) {
            sportTypeSelect = DeviceConfigDomainFactory.getDefaultSportTypeSelect();
        }

        return sportTypeSelect;
    }

    public int getSportTypeCount() {
        // The device row's name is passed to getSportType, and the result is counted.
        DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        SportTypeDomain sportTypeSelect = getSportType(deviceDomain.getName());
        int count = 0;
        // Counts the same 14 sports as the sort conversion, so the count equals the length of the
        // sort list built for the same selection.
        if (sportTypeSelect.mountain_climbing) {
            count++;
        }
        if (sportTypeSelect.badminton) {
            count++;
        }
        if (sportTypeSelect.spinning) {
            count++;
        }
        if (sportTypeSelect.treadmill) {
            count++;
        }
        if (sportTypeSelect.by_bike) {
            count++;
        }
        if (sportTypeSelect.basketball) {
            count++;
        }
        if (sportTypeSelect.footballl) {
            count++;
        }
        if (sportTypeSelect.tennis) {
            count++;
        }
        if (sportTypeSelect.dance) {
            count++;
        }
        if (sportTypeSelect.run) {
            count++;
        }
        if (sportTypeSelect.walk) {
            count++;
        }
        if (sportTypeSelect.fitness) {
            count++;
        }
        if (sportTypeSelect.yoga) {
            count++;
        }
        if (sportTypeSelect.on_foot) {
            count++;
        }
        return count;
    }

    /**
     * 设置单位
     *
     * @param units    单位，settting，里可以进行设置
     * @param callback
     */
    public void setUnit(final Units units, BaseCallback callback) {
        // The units are passed to the device with the flag true, and stored as JSON in the config
        // row after success.
        baseADDevice.setUnits(units, true, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
                deviceConfigDoman.setUnits(gson.toJson(units));
                deviceConfigDoman.setUpload(0);
                deviceConfigDoman.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDoman);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 设置语言
     *
     * @param isEnglish
     * @param callback
     */
    public void setLanguage(boolean isEnglish, BaseCallback callback) {
        // Starts from the current units so only the language changes: 1 for English, 2 otherwise.
        final Units units = getUnits();
        if (isEnglish) {
            units.language = 1;
        } else {
            units.language = 2;
        }
        baseADDevice.setUnits(units, true, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
                deviceConfigDoman.setUnits(gson.toJson(units));
                deviceConfigDoman.setUpload(0);
                deviceConfigDoman.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDoman);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 跟随手机设置单位和时间格式
     *
     * @param context
     */
    public void setUnitsFlowSystem(Context context, BaseCallback callback) {
        // The system's 12/24 hour setting picks the default units, with time mode 1 for 24 hours
        // and 2 for 12.
        boolean is24Hours = TimeUtils.is24HourFormat(context);
        final Units units = DeviceConfigDomainFactory.getDefaultUnit(is24Hours ? 1 : 2);
        DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
        // The units are stored before anything is sent, so the local copy changes even if the
        // device never answers or rejects them.
        deviceConfigDoman.setUnits(gson.toJson(units));
        deviceConfigDoman.setUpload(0);
        deviceConfigDoman.setUpdateTime(DateUtil.getNowDateTime());
        insertOrReplace(deviceConfigDoman);
        // The callback is registered with BLEManager before the units are sent through it
        // directly, so it is in place when the command goes out.
        BLEManager.registerSettingCallBack(new MyICallBack(callback));
        BLEManager.setUnit(units);
    }

    /**
     * 设置时间模式
     *
     * @param isHours24 真为24小时
     * @param callback
     */
    public void setTimeModle(boolean isHours24, BaseCallback callback) {
        // Starts from the current units so only the time mode changes: 1 for 24 hours, 2 for 12.
        final Units units = getUnits();
        if (isHours24) {
            units.timeMode = 1;
        } else {
            units.timeMode = 2;
        }

        baseADDevice.setUnits(units, true, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
                deviceConfigDoman.setUnits(gson.toJson(units));
                deviceConfigDoman.setUpload(0);
                deviceConfigDoman.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDoman);
                if (callback != null) {
                    callback.success(data);
                }
            }

            @Override
            public void error(AGException throwable) {
                if (callback != null) {
                    callback.error(throwable);
                }
            }
        });
    }

    /**
     * 获得单位和语言
     *
     * @return
     */
    public Units getUnits() {
        // Units are read from the SolmeZaPlusDao store, not from the JSON that the setters in this
        // class write into the config row.
        return SolmeZaPlusDao.getPlusInstance().getUnits();
    }

    /**
     * 设置防丢
     *
     * @param model
     * @param callback
     */
    public void setAntilost(int model, BaseCallback callback) {
        // Both anti-lost delays are fixed at 2; only the mode comes from the caller.
        AntilostInfos antilostInfos = new AntilostInfos();
        antilostInfos.setMode(model);
        antilostInfos.setAnti_disconnect_delay(2);
        antilostInfos.setAnti_delay(2);
        // Only the mode number goes to the device, while the whole info object is stored on
        // success.
        baseADDevice.setAntilost(model, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
                deviceConfigDoman.setAntilostInfo(gson.toJson(antilostInfos));
                deviceConfigDoman.setUpload(0);
                deviceConfigDoman.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDoman);
                callback.success(data);
            }

            @Override
            public void error(AGException throwable) {
                callback.error(throwable);
            }
        });
    }

    /**
     * 防丢是否打开
     *
     * @return
     */
    public boolean getAntilostonOff() {
        // Returns true only when the stored mode is 1; empty or unreadable JSON gives a new
        // AntilostInfos and the result follows its default mode.
        DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
        AntilostInfos antilostInfos;
        try {
            antilostInfos = gson.fromJson(deviceConfigDoman.getAntilostInfo(), AntilostInfos.class);
        } catch (Exception e) {
            antilostInfos = new AntilostInfos();
        }

        if (antilostInfos == null) {
            antilostInfos = new AntilostInfos();
        }
        return antilostInfos.getMode() == 1;
    }

    /**
     * 设置查找手机
     *
     * @param onOff
     * @param callback
     */
    public void setFindPhone(final boolean onOff, BaseCallback callback) {
        // The switch is stored as 1 or 0 once the device accepts it; getFindPhoneOff reads back 1
        // as on.
        baseADDevice.setFindPhone(onOff, new BaseCallback() {
            @Override
            public void success(Object data) {
                DeviceConfigDomain deviceConfigDomain = getDeviceConfigDoman();
                deviceConfigDomain.setFindPhoneOnOff(onOff ? 1 : 0);
                deviceConfigDomain.setUpload(0);
                deviceConfigDomain.setUpdateTime(DateUtil.getNowDateTime());
                insertOrReplace(deviceConfigDomain);
                callback.success(data);
            }

            @Override
            public void error(AGException throwable) {
                callback.error(throwable);
            }
        });
    }

    /**
     * 查找手机是否打开
     *
     * @return
     */
    public boolean getFindPhoneOff() {
        // True when the stored flag is 1, despite the method name.
        DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
        return deviceConfigDoman.getFindPhoneOnOff() == 1;
    }

    /**
     * Stores the first day of the week locally with upload 0 and a new time; nothing is sent to
     * the device.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
        deviceConfigDoman.setFirstDayOfWeek(firstDayOfWeek);
        deviceConfigDoman.setUpload(0);
        deviceConfigDoman.setUpdateTime(DateUtil.getNowDateTime());
        insertOrReplace(deviceConfigDoman);
    }

    /**
     * Returns the value stored by setFirstDayOfWeek, or the entity's default for a row that was
     * never saved.
     */
    public int getFirstDayOfWeek() {
        DeviceConfigDomain deviceConfigDoman = getDeviceConfigDoman();
        return deviceConfigDoman.getFirstDayOfWeek();
    }

    /**
     * Adapts the caller's BaseCallback to BLEManager's setting callback through
     * SettingCallBackWrapper; being a static nested class, it holds no reference to the presenter.
     */
    private static class MyICallBack extends SettingCallBackWrapper {
        public MyICallBack(BaseCallback callback) {
            super(callback);
        }
    }

}
