package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.data.manage.DataBaseManager;
import com.vallelia.ble.data.manage.database.DaoSession;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportDao;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportItemDao;
import com.vallelia.ble.data.manage.presenter.HealthActivityPresenter;
import com.vallelia.ble.data.manage.presenter.HealthBloodPressedItemPresenter;
import com.vallelia.ble.data.manage.presenter.HealthBloodPressedPresenter;
import com.vallelia.ble.data.manage.presenter.HealthHeartRateItemPresenter;
import com.vallelia.ble.data.manage.presenter.HealthHeartRatePresenter;
import com.vallelia.ble.data.manage.presenter.HealthSleepItemPresenter;
import com.vallelia.ble.data.manage.presenter.HealthSleepPresenter;
import com.vallelia.ble.logs.LogTag;
import com.vallelia.ble.logs.LogTool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 同步配置(4)、健康数据(5/6, json 6000~6003)、活动数据(651, json 652) 的处理, 数据保存到SDK的数据库
 */
final class SyncHandler {

    /** 设备传来的日期是毫秒数 */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return new Date(json.getAsLong());
        }
    }).create();

    public static void handleIntResult(int dataType, int result, int extra) {
        switch (dataType) {
            case SoLibNativeMethodWrapper.SYNC_CONFIG_END:
                if (result == 0) {
                    SyncCallBack.onConfigSuccess();
                } else if (result == SoLibNativeMethodWrapper.SYNC_RESULT_STOPPED) {
                    SyncCallBack.onConfigStop();
                } else {
                    SyncCallBack.onConfigFailed();
                }
                break;
            case SoLibNativeMethodWrapper.SYNC_HEALTH_PROGRESS:
                SyncCallBack.onHealthProgress(result);
                break;
            case SoLibNativeMethodWrapper.SYNC_HEALTH_COMPLETE:
                if (result == 0) {
                    SyncCallBack.onHealthSuccess();
                } else if (result == SoLibNativeMethodWrapper.SYNC_RESULT_STOPPED) {
                    SyncCallBack.onHealthStop();
                } else {
                    SyncCallBack.onHealthFailed();
                }
                break;
            case SoLibNativeMethodWrapper.SYNC_ACTIVITY_COMPLETE:
                if (result == 0) {
                    SyncCallBack.onActivitySuccess();
                } else if (result == SoLibNativeMethodWrapper.SYNC_RESULT_STOPPED) {
                    SyncCallBack.onActivityStop();
                } else {
                    SyncCallBack.onActivityFailed();
                }
                break;
        }
    }

    public static void handleJsonResult(int dataType, byte[] value, int valueLen) {
        String json = ByteDataConvertUtil.bytetoString(value);
        LogTool.p(LogTag.TAG_CMD_SYNC, "type=" + dataType + " " + json);
        JsonObject object = GSON.fromJson(json, JsonObject.class);
        if (object == null) {
            return;
        }
        long dId = LocalDataManager.getDeviceId();
        switch (dataType) {
            case 6000:
                saveSport(dId, object);
                break;
            case 6001:
                saveSleep(dId, object);
                break;
            case 6002:
                saveHeartRate(dId, object);
                break;
            case 6003:
                saveBloodPressure(dId, object);
                break;
            case 652:
                HealthActivity activity = GSON.fromJson(object, HealthActivity.class);
                HealthActivityPresenter.getInstance().add(dId, activity);
                SyncCallBack.onGetActivityData(activity);
                break;
        }
    }

    private static <T> List<T> items(JsonObject object, Type type) {
        List<T> items = object.has("items") ? GSON.<List<T>>fromJson(object.get("items"), type) : null;
        return items == null ? new ArrayList<T>() : items;
    }

    private static int get(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsInt() : 0;
    }

    private static void saveSport(long dId, JsonObject object) {
        HealthSport sport = GSON.fromJson(object, HealthSport.class);
        List<HealthSportItem> items = items(object, new TypeToken<List<HealthSportItem>>() {
        }.getType());
        int year = get(object, "year");
        int month = get(object, "month");
        int day = get(object, "day");
        DaoSession session = DataBaseManager.getInstance().getDaoSession();
        HealthSportDao sportDao = session.getHealthSportDao();
        sportDao.queryBuilder().where(HealthSportDao.Properties.DId.eq(dId), HealthSportDao.Properties.Year.eq(year),
                HealthSportDao.Properties.Month.eq(month), HealthSportDao.Properties.Day.eq(day))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        sport.setDId(dId);
        sportDao.insert(sport);
        HealthSportItemDao itemDao = session.getHealthSportItemDao();
        itemDao.queryBuilder().where(HealthSportItemDao.Properties.DId.eq(dId), HealthSportItemDao.Properties.Year.eq(year),
                HealthSportItemDao.Properties.Month.eq(month), HealthSportItemDao.Properties.Day.eq(day))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        for (HealthSportItem item : items) {
            item.setDId(dId);
        }
        itemDao.insertInTx(items);
        SyncCallBack.onGetSportData(sport, items);
    }

    private static void saveSleep(long dId, JsonObject object) {
        HealthSleep sleep = GSON.fromJson(object, HealthSleep.class);
        List<HealthSleepItem> items = items(object, new TypeToken<List<HealthSleepItem>>() {
        }.getType());
        HealthSleepPresenter.getInstance().add(dId, sleep);
        HealthSleepItemPresenter.getInstance().delete(dId, get(object, "year"), get(object, "month"), get(object, "day"));
        HealthSleepItemPresenter.getInstance().addTx(dId, items);
        SyncCallBack.onGetSleepData(sleep, items);
    }

    private static void saveHeartRate(long dId, JsonObject object) {
        HealthHeartRate heartRate = GSON.fromJson(object, HealthHeartRate.class);
        List<HealthHeartRateItem> items = items(object, new TypeToken<List<HealthHeartRateItem>>() {
        }.getType());
        HealthHeartRatePresenter.getInstance().add(dId, heartRate);
        HealthHeartRateItemPresenter.getInstance().delete(dId, get(object, "year"), get(object, "month"), get(object, "day"));
        HealthHeartRateItemPresenter.getInstance().addTx(dId, items);
        SyncCallBack.onGetHeartRateData(heartRate, items);
    }

    private static void saveBloodPressure(long dId, JsonObject object) {
        HealthBloodPressed bloodPressed = GSON.fromJson(object, HealthBloodPressed.class);
        List<HealthBloodPressedItem> items = items(object, new TypeToken<List<HealthBloodPressedItem>>() {
        }.getType());
        HealthBloodPressedPresenter.getInstance().add(dId, bloodPressed);
        HealthBloodPressedItemPresenter.getInstance().delete(dId, get(object, "year"), get(object, "month"), get(object, "day"));
        HealthBloodPressedItemPresenter.getInstance().addTx(dId, items);
        SyncCallBack.onGetBloodPressureData(bloodPressed, items);
    }

    static boolean isSyncType(int dataType) {
        switch (dataType) {
            case SoLibNativeMethodWrapper.SYNC_CONFIG_END:
            case SoLibNativeMethodWrapper.SYNC_HEALTH_PROGRESS:
            case SoLibNativeMethodWrapper.SYNC_HEALTH_COMPLETE:
            case SoLibNativeMethodWrapper.SYNC_ACTIVITY_COMPLETE:
            case 652:
            case 6000:
            case 6001:
            case 6002:
            case 6003:
                return true;
        }
        return false;
    }
}
