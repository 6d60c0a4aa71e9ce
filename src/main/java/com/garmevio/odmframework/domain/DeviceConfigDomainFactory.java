/*
 * Builds default device configurations for the current user: each structured setting is made by
 * its own helper method and stored in a DeviceConfigDomain as JSON text via GsonUtil. The static
 * fields height, gender and systemTimeMode are shared state read while the unit settings are
 * built, so callers must set them before asking for a default configuration. The stride and the
 * language come from the Units held by SolmeZaPlusDao, and the heart-rate thresholds come from the
 * birth year in the user info held by VelreRelDao.
 */
package com.garmevio.odmframework.domain;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.model.SportVoiceSeting;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.GsonUtil;
import com.solmeza.multi.jsonprotocol.HeartRateMode;
import com.solmeza.multi.jsonprotocol.UpHandGestrue;
import com.solmeza.multi.nativedatabase.DoNotDisturb;

import java.util.Locale;

/**
 * Desc：DeviceConfigDomain创建工厂
 */
public class DeviceConfigDomainFactory {
    /**
     * Read by getDefaultUnit(); at 0 the stored stride is kept, otherwise it is recomputed from
     * this value and gender.
     */
    public static float height;
    /**
     * Only 0 and 1 pick a stride factor in getDefaultUnit(); any other value keeps the stored
     * stride.
     */
    public static int gender;
    /**
     * Passed by getDefaultVelreRelDeviceConfig() into getDefaultUnit() and copied there into the
     * new Units' timeMode.
     */
    public static int systemTimeMode;

    /**
     * Delegates to the single platform variant below.
     */
    public static DeviceConfigDomain getDefaultDeviceConfig() {
        return getDefaultVelreRelDeviceConfig();
    }

    /**
     * 创建一个默认的设备配置信息（东合平台）
     */
    public static DeviceConfigDomain getDefaultVelreRelDeviceConfig() {
        DeviceConfigDomain domain = new DeviceConfigDomain();
        domain.setUserId(BusImpl.getInstance().getCurrentUserId());
        // Marks the result as generated defaults, not stored user settings.
        domain.setDefalut(true);
        domain.setHeartRateInterval(GsonUtil.toJsonWithoutHtmlEscape(getDefaultHearRateInterval()));
        domain.setHeartRateMode(GsonUtil.toJsonWithoutHtmlEscape(new HeartRateMode()));
        domain.setDoNotDisturb(GsonUtil.toJsonWithoutHtmlEscape(getDefaultDoNotDisturb()));
        domain.setLongSit(GsonUtil.toJsonWithoutHtmlEscape(getDefaultLongSit()));
        domain.setUpHandGestrue(GsonUtil.toJsonWithoutHtmlEscape(new UpHandGestrue()));
        domain.setSportSetting(GsonUtil.toJsonWithoutHtmlEscape(getDefaultSportVoiceSet()));
        domain.setUnits(GsonUtil.toJsonWithoutHtmlEscape(getDefaultUnit(systemTimeMode)));
        domain.setNoticeOnOff(GsonUtil.toJsonWithoutHtmlEscape(getDefaultNotice()));
        // Alarm stays null; fields not set here keep the DeviceConfigDomain initializer values,
        // and deviceId stays null.
        domain.setAlarm(null);
        domain.setSportModeSelectBool(GsonUtil.toJsonWithoutHtmlEscape(getDefaultSportTypeSelect()));
        return domain;
    }

    /**
     * 运动类型
     */
    public static SportTypeDomain getDefaultSportTypeSelect() {
        SportTypeDomain domain = new SportTypeDomain();
        // Only run, walk and by_bike are switched on; every other flag keeps SportTypeDomain's own
        // default.
        domain.setRun(true);
        domain.setWalk(true);
        domain.setBy_bike(true);
        return domain;
    }

    /**
     * 默认通知
     */
    public static NoticeDomain getDefaultNotice() {
        NoticeDomain domain = new NoticeDomain();
        domain.setCallonOff(false);
        return domain;
    }

    /**
     * 默认单位设置
     */
    public static Units getDefaultUnit(int systemTimeMode) {
        // The stride and strideRun fields of this fetched object are written in place below before
        // they are copied into a new Units.
        Units units = SolmeZaPlusDao.getPlusInstance().getUnits();
        int language = units.language; //0：根据手机本地语言设置 1：中文 2：英文 3：法文 4：德文 5：意文 6：西文  7：日文
        // A stored 0 means "follow the phone locale": the default locale's language code is mapped
        // to 1 to 7, and any unlisted code falls back to 1.
        if (units.language == 0) {
            String languagetr = Locale.getDefault().getLanguage();
            language = 1;
            if (languagetr.equals("zh")) {
                language = 1;
            } else if (languagetr.equalsIgnoreCase("en")) {
                language = 2;
            } else if (languagetr.equalsIgnoreCase("fr")) {
                language = 3;
            } else if (languagetr.equalsIgnoreCase("de")) {
                language = 4;
            } else if (languagetr.equalsIgnoreCase("it")) {
                language = 5;
            } else if (languagetr.equalsIgnoreCase("es")) {
                language = 6;
            } else if (languagetr.equalsIgnoreCase("ja")) {
                language = 7;
            }
        }
        if (height != 0) {
            if (gender == 0) {
                // Stride is height times a gender factor, cut to int: for height 200, gender 0
                // gives 83 and gender 1 gives 82 (82.6 truncated).
                units.stride = (int) (height * 0.415f);
            } else if (gender == 1) {
                units.stride = (int) (height * 0.413f);
            }
        }
        // Running stride is the walking stride times 1.25, truncated: a stride of 70 gives 87.
        units.strideRun = (int) (units.stride * 1.25f);
        // Only the listed fields are copied; language is the resolved value and timeMode comes
        // from the argument, not from the stored units.
        Units units1 = new Units();
        units1.language = language;
        units1.dist = units.dist;
        units1.stride = units.stride;
        units1.strideGPSCal = units.strideGPSCal;
        units1.strideRun = units.strideRun;
        units1.temp = units.temp;
        units1.timeMode = systemTimeMode;
        units1.weight = units.weight;
        return units1;
    }

    public static SportVoiceSeting getDefaultSportVoiceSet() {
        SportVoiceSeting sportVoiceSeting = new SportVoiceSeting();
        sportVoiceSeting.setEnabled(true);
        // Voice prompts are on, with mode 0, type 0 and volume 1.
        sportVoiceSeting.setMode(0);
        sportVoiceSeting.setType(0);
        sportVoiceSeting.setVolume(1);
        return sportVoiceSeting;
    }

    /**
     * 默认久坐提醒
     */
    public static LongSit getDefaultLongSit() {
        // The default reminder is off and spans 9:00 to 21:00 every 60 units of interval, with all
        // seven week days unset.
        LongSit longSit = new LongSit();
        longSit.setOnOff(false);
        longSit.setStartHour(9);
        longSit.setStartMinute(0);
        longSit.setEndHour(21);
        longSit.setEndMinute(0);
        longSit.setInterval(60);
        boolean[] weeks = {false, false, false, false, false, false, false};
        longSit.setWeeks(weeks);
        return longSit;
    }

    /**
     * 默认请勿打扰配置
     */
    public static DoNotDisturb getDefaultDoNotDisturb() {
        DoNotDisturb doNotDisturb = new DoNotDisturb();
        // The window runs 23:00 to 7:00, so it crosses midnight; it is stored switched off.
        doNotDisturb.setStartHour(23);
        doNotDisturb.setStartMinute(0);
        doNotDisturb.setEndHour(7);
        doNotDisturb.setEndMinute(0);
        doNotDisturb.setOnOFf(false);
        return doNotDisturb;
    }

    /**
     * 创建默认心率配置
     */
    public static HeartRateInterval getDefaultHearRateInterval() {
        HeartRateInterval interval = new HeartRateInterval();
        // Age stays 1 when there is no user info, and any result of 0 or less is also clamped to
        // 1.
        int age = 1;
        UserInfoDomain userInfo = VelreRelDao.getInstance().getUserInfo();
        if (userInfo != null) {
            int currentYear = DateUtil.getCurrentYear();
            age = currentYear - userInfo.getYear();
            age = age > 0 ? age : 1;
        }
        // Maximum heart rate is 220 minus age. For age 30 that gives 190, which yields a warning
        // threshold of 161 (161.5 truncated), an aerobic threshold of 142 and a fat-burn threshold
        // of 114.
        int maxHR = 220 - age;
        //心率预警阀值
        interval.limintThreshold = (int) (maxHR * 0.85f);
        //心率有氧锻炼阀值
        interval.aerobicThreshold = (int) (maxHR * 0.75f);
        //心率燃脂阀值
        interval.burnFatThreshold = (int) (maxHR * 0.6f);
        //最大心率
        interval.userMaxHR = maxHR;
        return interval;
    }

}
