package com.vallelia.ble;

import android.content.Context;

import com.google.gson.Gson;
import com.vallelia.ble.common.CommonPreferences;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.data.manage.DataBaseManager;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportDao;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportItemDao;
import com.vallelia.ble.data.manage.presenter.HealthHeartRateItemPresenter;
import com.vallelia.ble.data.manage.presenter.HealthHeartRatePresenter;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.UserInfo;

import java.util.List;

/**
 * SDK保存的数据: 绑定状态、设备基本信息、功能表、用户信息, 以及按天查询的健康数据
 */
public class LocalDataManager {

    private static final String SP_NAME = "VALLELIA_BLE_LOCAL_DATA";
    private static final String KEY_BIND = "is_bind";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_BASIC_INFO = "basic_info";
    private static final String KEY_FUNCTION_INFO = "function_info";
    private static final String KEY_LIVE_DATA = "live_data";
    private static final String KEY_ACTIVITY_COUNT = "activity_count";
    private static final String KEY_USER_INFO = "user_info";

    private static Preferences sPreferences;
    private static Context sPreferencesContext;

    private static class Preferences extends CommonPreferences {
        Preferences(Context context) {
            init(context, SP_NAME);
        }
    }

    private static synchronized Preferences sp() {
        if (sPreferences == null || sPreferencesContext != CommonUtils.getAppContext()) {
            sPreferencesContext = CommonUtils.getAppContext();
            sPreferences = new Preferences(sPreferencesContext);
        }
        return sPreferences;
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = sp().getValue(key, "");
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, cls);
    }

    private static void write(String key, Object value) {
        sp().setValue(key, value == null ? "" : new Gson().toJson(value));
    }

    // ------------------------------------------------------------------ 绑定

    public static boolean isBind() {
        return sp().getValue(KEY_BIND, false);
    }

    public static void setBind(boolean isBind) {
        sp().setValue(KEY_BIND, isBind);
        if (!isBind) {
            write(KEY_BASIC_INFO, null);
            write(KEY_FUNCTION_INFO, null);
            write(KEY_LIVE_DATA, null);
            write(KEY_ACTIVITY_COUNT, null);
        }
    }

    /**
     * 健康数据所属设备的id(设备MAC地址的数值)
     */
    public static long getDeviceId() {
        return Long.parseLong(sp().getValue(KEY_DEVICE_ID, "0"));
    }

    public static void setDeviceMac(String mac) {
        long id = 0;
        if (mac != null) {
            String hex = mac.replace(":", "");
            if (!hex.isEmpty()) {
                id = Long.parseLong(hex, 16);
            }
        }
        sp().setValue(KEY_DEVICE_ID, String.valueOf(id));
    }

    // ------------------------------------------------------------------ 设备信息

    public static BasicInfo getBasicInfo() {
        return read(KEY_BASIC_INFO, BasicInfo.class);
    }

    public static void saveBasicInfo(BasicInfo basicInfo) {
        write(KEY_BASIC_INFO, basicInfo);
    }

    /**
     * @return 未获取过功能表时为null
     */
    public static SupportFunctionInfo getSupportFunctionInfo() {
        return read(KEY_FUNCTION_INFO, SupportFunctionInfo.class);
    }

    public static void saveSupportFunctionInfo(SupportFunctionInfo info) {
        write(KEY_FUNCTION_INFO, info);
    }

    public static LiveData getLiveData() {
        return read(KEY_LIVE_DATA, LiveData.class);
    }

    public static void saveLiveData(LiveData liveData) {
        write(KEY_LIVE_DATA, liveData);
    }

    public static ActivityDataCount getActivityDataCount() {
        return read(KEY_ACTIVITY_COUNT, ActivityDataCount.class);
    }

    public static void saveActivityDataCount(ActivityDataCount count) {
        write(KEY_ACTIVITY_COUNT, count);
    }

    // ------------------------------------------------------------------ 用户信息

    public static UserInfo getUserInfo() {
        UserInfo userInfo = read(KEY_USER_INFO, UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    // ------------------------------------------------------------------ 健康数据(月份从1开始)

    public static HealthSport getHealthSportByDay(int year, int month, int day) {
        return DataBaseManager.getInstance().getDaoSession().getHealthSportDao().queryBuilder()
                .where(HealthSportDao.Properties.DId.eq(getDeviceId()), HealthSportDao.Properties.Year.eq(year),
                        HealthSportDao.Properties.Month.eq(month), HealthSportDao.Properties.Day.eq(day))
                .limit(1).unique();
    }

    public static List<HealthSportItem> getHealthSportItemByDay(int year, int month, int day) {
        return DataBaseManager.getInstance().getDaoSession().getHealthSportItemDao().queryBuilder()
                .where(HealthSportItemDao.Properties.DId.eq(getDeviceId()), HealthSportItemDao.Properties.Year.eq(year),
                        HealthSportItemDao.Properties.Month.eq(month), HealthSportItemDao.Properties.Day.eq(day))
                .list();
    }

    public static HealthHeartRate getHealthHeartRateByDay(int year, int month, int day) {
        return HealthHeartRatePresenter.getInstance().get(getDeviceId(), year, month, day);
    }

    public static List<HealthHeartRateItem> getHealthHeartRateItemByDay(int year, int month, int day) {
        return HealthHeartRateItemPresenter.getInstance().get(getDeviceId(), year, month, day);
    }
}
