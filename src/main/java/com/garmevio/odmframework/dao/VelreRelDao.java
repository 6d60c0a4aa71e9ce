/*
 * Stores and reads per-user health, goal, configuration, sport-history and calendar records
 * through one greenDAO session over a SQLite file, and keeps the bound device as a Gson JSON
 * string in shared preferences. The database master, helper and session are static and shared by
 * every caller. The sport, sleep, heart-rate and weight helpers live on the singleton and are
 * built by initDaoHelpers, which must run before any method that reaches the session or a helper.
 * Most writes delete the matching rows for the current user and then insert, so each key keeps one
 * row. Queries filter by the user id taken from BusImpl and usually copy results into a new list.
 */
package com.garmevio.odmframework.dao;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.BloodPressureDomain;
import com.garmevio.odmframework.domain.BloodPressureDomainDao;
import com.garmevio.odmframework.domain.BloodPressureDomainItem;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.domain.CalendarRecordDomainDao;
import com.garmevio.odmframework.domain.DaoMaster;
import com.garmevio.odmframework.domain.DaoSession;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainDao;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.DfuUpdateStatesDomainDao;
import com.garmevio.odmframework.domain.GoalDomain;
import com.garmevio.odmframework.domain.GoalDomainDao;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.HealthSleepDomain;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.domain.SportCountDomain;
import com.garmevio.odmframework.domain.SportCountDomainDao;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.garmevio.odmframework.domain.SportHistoryDetailDomainDao;
import com.garmevio.odmframework.domain.SportHistoryDomain;
import com.garmevio.odmframework.domain.SportHistoryDomainDao;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.domain.UserInfoDomainDao;
import com.garmevio.odmframework.domain.WeightDomain;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Singleton facade whose database objects are static; each query scopes rows by the user id
 * current at call time.
 */
public class VelreRelDao {
    /**
     * Null until getDaoSession runs; getCheckedDaoSession throws while it stays null, and methods
     * that use it directly fail with a NullPointerException.
     */
    protected static DaoSession daoSession;
    private static DaoMaster daoMaster;
    private static MyOpenHelper openHelper;
    protected static VelreRelDao instance;
    /**
     * Per-instance helpers built by initDaoHelpers over the static session; the delegating methods
     * below dereference them without a null check, except getHealthSport.
     */
    protected HeartRateDaoHelper heartRateDaoHelper;
    protected SportDaoHelper sportDaoHelper;
    protected SleepDaoHelper sleepDaoHelper;
    protected WeightDaoHelper weightDaoHelper;
    /**
     * Serializes the device JSON and the blood-pressure item lists; getBloodPressureItems creates
     * its own Gson for each row instead.
     */
    protected Gson gson ;

    /**
     * Protected so that creation goes through getInstance; database setup is left to
     * initDaoHelpers.
     */
    protected VelreRelDao() {
        this.gson = new com.google.gson.Gson();
    }

    /**
     * Opens the database and builds all four helpers on the first call. Later calls skip the first
     * block but still create any helper that is null, for example when the static session was
     * opened through getDaoSession before this instance had helpers.
     */
    public void initDaoHelpers(Context context) {
        // getDaoMaster must run before getDaoSession, because the session is created from the
        // master.
        if(daoSession == null) {
            getDaoMaster(context);
            getDaoSession(context);
            this.sportDaoHelper = new SportDaoHelper(daoSession);
            this.sleepDaoHelper = new SleepDaoHelper(daoSession);
            this.heartRateDaoHelper = new HeartRateDaoHelper(daoSession);
            this.weightDaoHelper = new WeightDaoHelper(daoSession);
        }

        if(this.sportDaoHelper == null) {
            this.sportDaoHelper = new SportDaoHelper(daoSession);
        }

        if(this.sleepDaoHelper == null) {
            this.sleepDaoHelper = new SleepDaoHelper(daoSession);
        }

        if(this.heartRateDaoHelper == null) {
            this.heartRateDaoHelper = new HeartRateDaoHelper(daoSession);
        }

        if(this.weightDaoHelper == null) {
            this.weightDaoHelper = new WeightDaoHelper(daoSession);
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls share one instance.
     */
    public static VelreRelDao getInstance() {
        if(instance == null) {
            synchronized(VelreRelDao.class) {
                if(instance == null) {
                    instance = new VelreRelDao();
                }
            }
        }

        return instance;
    }

    /**
     * Builds the master first if needed, then creates the session once; later calls return the
     * same static session, so its entity caches are shared across the app.
     */
    public static DaoSession getDaoSession(Context context) {
        if(daoSession == null) {
            if(daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }

            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    /**
     * Opens the writable database once under the class lock; the Context is only read on that
     * first call and ignored afterwards.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if(daoMaster == null) {
            synchronized(VelreRelDao.class) {
                if(daoMaster == null) {
                    openHelper = new MyOpenHelper(context, "dong_ha.db", null);
                    daoMaster = new DaoMaster(openHelper.getWritableDatabase());
                }
            }
        }

        return daoMaster;
    }

    /**
     * Replaces the user's whole sport-count set by deleting all of the user's rows, then inserting
     * the list in one transaction. A null list leaves the table untouched, while an empty list
     * clears the user's rows.
     */
    public void saveSportCounts(List<SportCountDomain> sportCountDomains) {
        SportCountDomainDao dao = getInstance().getCheckedDaoSession().getSportCountDomainDao();
        if(sportCountDomains != null) {
            WhereCondition where1 = SportCountDomainDao.Properties.UserId.eq(this.getUserId());
            // The empty WhereCondition array fills the varargs of where.
            // executeDeleteWithoutDetachingEntities removes rows by SQL but leaves entities that
            // are already loaded in the session cache.
            DeleteQuery deleteQuery = dao.queryBuilder().where(where1, new WhereCondition[0]).buildDelete();
            deleteQuery.executeDeleteWithoutDetachingEntities();
            dao.insertInTx(sportCountDomains);
        }

    }

    /**
     * Returns a fresh ArrayList, so callers may change it without touching the query result; it is
     * empty when nothing matches.
     */
    public List<SportCountDomain> getSportCounts() {
        ArrayList result = new ArrayList();
        SportCountDomainDao dao = getInstance().getCheckedDaoSession().getSportCountDomainDao();
        WhereCondition where1 = SportCountDomainDao.Properties.UserId.eq(this.getUserId());
        List sportCountDomains = dao.queryBuilder().where(where1, new WhereCondition[0]).list();
        result.addAll(sportCountDomains);
        return result;
    }

    /**
     * Only histories with a non-null date are returned; the two conditions are joined with and()
     * and passed as a single where clause.
     */
    public List<SportHistoryDomain> getSportHistories() {
        ArrayList result = new ArrayList();
        SportHistoryDomainDao dao = getInstance().getCheckedDaoSession().getSportHistoryDomainDao();
        WhereCondition where1 = SportHistoryDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = SportHistoryDomainDao.Properties.Date.isNotNull();
        List sportHistoryDomains = dao.queryBuilder().where(dao.queryBuilder().and(where1, where2, new WhereCondition[0])).list();
        result.addAll(sportHistoryDomains);
        return result;
    }

    /**
     * Keeps one user-info row per user by deleting the current user's rows before the insert.
     * Insert errors are printed and swallowed, so a failed insert leaves the user with no row. It
     * uses the static session directly, so initDaoHelpers must have run first.
     */
    public void saveUserInfo(UserInfoDomain userInfoDomain) {
        UserInfoDomainDao dao = daoSession.getUserInfoDomainDao();
        WhereCondition where = UserInfoDomainDao.Properties.UserId.eq(this.getUserId());
        DeleteQuery deleteQuery = dao.queryBuilder().where(where, new WhereCondition[0]).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();

        try {
            dao.insert(userInfoDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public UserInfoDomain getUserInfo() {
        UserInfoDomainDao userInfoDomainDao = daoSession.getUserInfoDomainDao();
        // detachAll drops cached UserInfoDomain entities so that unique() reads the row from the
        // database. unique() throws a DaoException if more than one row matches.
        userInfoDomainDao.detachAll();
        WhereCondition where1 = UserInfoDomainDao.Properties.UserId.eq(this.getUserId());
        UserInfoDomain currentUserInfo = userInfoDomainDao.queryBuilder().where(where1, new WhereCondition[0]).unique();
        if (currentUserInfo != null) {
            // The result of clone() is returned instead of the session's own entity; with no row,
            // a new empty UserInfoDomain is returned rather than null.
            currentUserInfo = currentUserInfo.clone();
        } else {
            currentUserInfo = new UserInfoDomain();
        }

        return currentUserInfo;
    }

    /**
     * Same delete-then-insert per user as saveUserInfo. Any exception is caught and ignored, and
     * the log line is reached only after a successful insert.
     */
    public void saveDeviceConfig(DeviceConfigDomain deviceConfigDomain2) {
        try {
            DeviceConfigDomainDao dao = daoSession.getDeviceConfigDomainDao();
            WhereCondition where1 = DeviceConfigDomainDao.Properties.UserId.eq(this.getUserId());
            DeleteQuery deleteQuery = dao.queryBuilder().where(where1, new WhereCondition[0]).buildDelete();
            deleteQuery.executeDeleteWithoutDetachingEntities();
            dao.insert(deviceConfigDomain2);
            DebugLog.info("updateDeviceConfigDomain" + deviceConfigDomain2.getSportModeSelectBool());
        } catch (Exception e) {
        }

    }

    /**
     * Step for step the same as saveDeviceConfig; only the log text differs. It deletes and
     * inserts rather than calling greenDAO insertOrReplace.
     */
    public void insertOrReplaceDeviceConfig(DeviceConfigDomain deviceConfigDomain2) {
        try {
            DeviceConfigDomainDao dao = daoSession.getDeviceConfigDomainDao();
            WhereCondition where1 = DeviceConfigDomainDao.Properties.UserId.eq(this.getUserId());
            DeleteQuery deleteQuery = dao.queryBuilder().where(where1, new WhereCondition[0]).buildDelete();
            deleteQuery.executeDeleteWithoutDetachingEntities();
            dao.insert(deviceConfigDomain2);
            DebugLog.info("insertOrReplaceDeviceConfigDomain" + deviceConfigDomain2.getSportModeSelectBool());
        } catch (Exception e) {
        }

    }

    /**
     * Writes the current user's goal by delete-then-insert and logs the goal weight on success;
     * exceptions are printed and dropped.
     */
    public void saveGoal(GoalDomain goalDomain) {
        try {
            GoalDomainDao dao = daoSession.getGoalDomainDao();
            if (dao != null) {
                WhereCondition where1 = GoalDomainDao.Properties.UserId.eq(this.getUserId());
                DeleteQuery deleteQuery = dao.queryBuilder().where(where1, new WhereCondition[0]).buildDelete();
                deleteQuery.executeDeleteWithoutDetachingEntities();
                dao.insert(goalDomain);
                DebugLog.printInfo("synData--->数据库更新保存目标数据成功" + goalDomain.getGoalWeigthFloat());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads after detachAll, as getUserInfo does. With no row it returns a new GoalDomain carrying
     * only the user id, so the defaults below are not applied to it. For a stored row, each field
     * equal to zero takes a default: a row with goal step 0 and goal calorie 250 comes back with
     * step 8000 and calorie 250. The defaults change only the returned object and are not written
     * back, since no update is called.
     */
    public GoalDomain getGoal() {
        GoalDomainDao dao = daoSession.getGoalDomainDao();
        dao.detachAll();
        WhereCondition where1 = GoalDomainDao.Properties.UserId.eq(this.getUserId());
        GoalDomain goalDomain = dao.queryBuilder().where(where1, new WhereCondition[0]).unique();
        if (goalDomain == null) {
            goalDomain = new GoalDomain();
            goalDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        } else {
            if (goalDomain.getGoalStep() == 0) {
                goalDomain.setGoalStep(8000);
            }

            if (goalDomain.getGoalCalory() == 0) {
                goalDomain.setGoalCalory(100);
            }

            if (goalDomain.getGoalDistance() == 0) {
                goalDomain.setGoalDistance(10000);
            }

            if (goalDomain.getGoalWeigthFloat() == 0.0F) {
                goalDomain.setGoalWeigthFloat(65.0F);
            }

            if (goalDomain.getGoalSleep() == 0) {
                goalDomain.setGoalSleep(480);
            }
        }

        return goalDomain;
    }

    /**
     * Falls back to an empty SupportFunctionInfo when LocalDataManager returns none, so callers
     * get a non-null object.
     */
    public SupportFunctionInfo getSupportFunctionInfo() {
        SupportFunctionInfo supportFunctionInfo = LocalDataManager.getSupportFunctionInfo();
        if (supportFunctionInfo == null) {
            supportFunctionInfo = new SupportFunctionInfo();
        }

        return supportFunctionInfo;
    }

    /**
     * Clears cached config entities and loads the current user's row, or
     * DeviceConfigDomainFactory's default when none exists. The result of clone() is returned in
     * both cases.
     */
    public DeviceConfigDomain getDeviceConfig() {
        DeviceConfigDomainDao dao = getInstance().getCheckedDaoSession().getDeviceConfigDomainDao();
        dao.detachAll();
        WhereCondition where = DeviceConfigDomainDao.Properties.UserId.eq(this.getUserId());
        DeviceConfigDomain domain = dao.queryBuilder().where(where, new WhereCondition[0]).unique();
        if (domain == null) {
            domain = DeviceConfigDomainFactory.getDefaultDeviceConfig();
        }

        return domain.clone();
    }

    /**
     * The bound device is kept in shared preferences as JSON under BING_DEVICE_KEY, not in the
     * database. Parse errors are caught and logged, and a null result is replaced by a new
     * DeviceDomain, so this never returns null.
     */
    public DeviceDomain getDevice() {
        DeviceDomain domain = null;

        try {
            DebugLog.printInfo(" DeviceDomain:" + (String) SPUtils.get("BING_DEVICE_KEY", ""));
            domain = (DeviceDomain)this.gson.fromJson((String) SPUtils.get("BING_DEVICE_KEY", ""), DeviceDomain.class);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.printInfo(" DeviceDomain 解析错误，" + e.toString());
        }

        if (domain == null) {
            DebugLog.printInfo(" DeviceDomain 解析错误重新new");
            domain = new DeviceDomain();
        }

        return domain;
    }

    /**
     * Merges the scanned device into the stored DeviceDomain. It reads the current JSON,
     * overwrites the user id, MAC address, name and device id, and writes the JSON back, so fields
     * set by saveDeviceBasicInfo, such as the firmware version, survive. A null device does
     * nothing.
     */
    public void saveDevice(BLEDevice bleDevice) {
        if (bleDevice != null) {
            DebugLog.printInfo(" debug_log ....saveDevice   " + bleDevice.toString());
            DeviceDomain saveDomain = getDevice();
            saveDomain.setUserId(this.getUserId());
            saveDomain.setMacAddress(bleDevice.mDeviceAddress);
            saveDomain.setName(bleDevice.mDeviceName);
            saveDomain.setDeviceId(String.valueOf(bleDevice.mDeviceId));
            SPUtils.put("BING_DEVICE_KEY", this.gson.toJson(saveDomain));
        }
    }

    /**
     * Synchronized on the singleton, so two calls of this method do not interleave their
     * read-modify-write of the preferences JSON.
     */
    public synchronized void saveDeviceBasicInfo(BasicInfo basicInfo) {
        DeviceDomain saveDomain = this.getDevice();
        if (saveDomain == null) {
            saveDomain = new DeviceDomain();
            saveDomain.setShowName("");
        }

        // The device id from BasicInfo overwrites the one saveDevice stored; battery, firmware and
        // a device type of 1 are set alongside it.
        saveDomain.setDeviceId(basicInfo.deivceId + "");
        saveDomain.setEnerge(basicInfo.energe);
        saveDomain.setBattStatus(basicInfo.battStatus);
        saveDomain.setDeviceType(1);
        saveDomain.setFirmwareVersion(basicInfo.firmwareVersion);
        SPUtils.put("BING_DEVICE_KEY", this.gson.toJson(saveDomain));
    }

    /**
     * Only this accessor copes with a missing sport helper, by building a temporary SportDaoHelper
     * over the static session. The other delegating methods need initDaoHelpers first.
     */
    public HealthSportDomain getHealthSport(long velreRelDate) {
        return this.sportDaoHelper != null?this.sportDaoHelper.getDomainByDate(velreRelDate):(new SportDaoHelper(daoSession)).getDomainByDate(velreRelDate);
    }

    public List<HealthSportDomain> getHealthSportDomains() {
        return this.sportDaoHelper.getAllDomains();
    }

    public List<HealthSportItem> getHealthSportItems(long velreRelDate) {
        return this.sportDaoHelper.getSportItems(velreRelDate);
    }

    public HealthSleepDomain getHealthSleep(long velreRelDate) {
        return this.sleepDaoHelper.getDomainByDate(velreRelDate);
    }

    public List<HealthSleepItem> getHealthSleepItems(long velreRelDate) {
        return this.sleepDaoHelper.getSleepItems(velreRelDate);
    }

    public List<HealthSleepDomain> getHealthSleepDomains() {
        return this.sleepDaoHelper.getAllDomains();
    }


    public HealthHeartRateDomain getHealthHeartRate(long velreRelDate) {
        return this.heartRateDaoHelper.findByDate(velreRelDate);
    }

    public List<HealthHeartRateDomain> getHealthHeartRateDomains() {
        return this.heartRateDaoHelper.findAll();
    }

    public List<WeightDomain> getWeights() {
        return this.weightDaoHelper.getAllWeights();
    }

    /**
     * Flattens all of the current user's blood-pressure rows into one item list, oldest row date
     * first, by parsing each row's JSON item array. Within a row, items keep the order of the
     * stored array.
     */
    public List<BloodPressureDomainItem> getBloodPressureItems() {
        ArrayList items = new ArrayList();
        QueryBuilder<BloodPressureDomain> queryBuilder = getInstance().getCheckedDaoSession().getBloodPressureDomainDao().queryBuilder();
        queryBuilder.where(BloodPressureDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId()), new WhereCondition[0]);
        queryBuilder.orderAsc(new Property[]{BloodPressureDomainDao.Properties.Date});
        List<BloodPressureDomain> results = queryBuilder.list();
        Iterator iterator = results.iterator();

        while (iterator.hasNext()) {
            BloodPressureDomain res = (BloodPressureDomain) iterator.next();
            // The anonymous TypeToken subclass keeps the generic List<BloodPressureDomainItem>
            // type at runtime, so Gson builds item objects rather than maps.
            List partItems = (List) (new Gson()).fromJson(res.getItems(), (new TypeToken<List<BloodPressureDomainItem>>() {
            }).getType());
            items.addAll(partItems);
        }

        return items;
    }

    /**
     * Every user filter in this class reads the id from BusImpl at call time, so switching the
     * current user there changes which rows these queries see.
     */
    private String getUserId() {
        return BusImpl.getInstance().getCurrentUserId();
    }

    /**
     * Sport, sleep, heart-rate and weight persistence is handed entirely to the helpers built in
     * initDaoHelpers.
     */
    public void saveHealthSport(HealthSport healthSport, List<HealthSportItem> healthSportItems) {
        this.sportDaoHelper.saveSport(healthSport, healthSportItems);
    }

    public void saveHealthSportDomain(HealthSportDomain healthSportDomain) {
        this.sportDaoHelper.saveDomain(healthSportDomain);
    }

    public void saveHealthSleep(HealthSleep healthSleep, List<HealthSleepItem> healthSleepItems) {
        this.sleepDaoHelper.saveSleep(healthSleep, healthSleepItems);
    }

    public void saveHealthSleepDomain(HealthSleepDomain healthSleepDomain) {
        this.sleepDaoHelper.saveDomain(healthSleepDomain);
    }

    public void saveWeight(WeightDomain weightDomain) {
        this.weightDaoHelper.saveWeight(weightDomain);
    }

    public void saveHealthHeartRate(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> healthHeartRateItems) {
        this.heartRateDaoHelper.saveRate(healthHeartRate, healthHeartRateItems);
    }

    public void saveHealthHeartRateDomain(HealthHeartRateDomain healthHeartRateDomain) {
        this.heartRateDaoHelper.replaceDomain(healthHeartRateDomain);
    }

    /**
     * Turns one device blood-pressure record and its readings into a single BloodPressureDomain
     * row keyed by start time and user, replacing any row with the same key. The start time vt is
     * the record date plus minute_offset minutes: an offset of 30 adds 30*60*1000 = 1,800,000 ms.
     * Upload is set to 0, which is the value getUploadableBloodPressures selects.
     */
    public void saveBloodPressure(HealthBloodPressed healthBloodPressed, List<HealthBloodPressedItem> healthBloodPressedItems) {
        long vt = healthBloodPressed.getDate().getTime() + (long)(60 * healthBloodPressed.getMinute_offset() * 1000);
        BloodPressureDomain bloodPressureDomain = new BloodPressureDomain();
        bloodPressureDomain.setDate(vt);
        bloodPressureDomain.setUpload(0);
        bloodPressureDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        int sdp = 0;
        int ddp = 0;
        ArrayList items = new ArrayList();
        if (healthBloodPressedItems != null) {
            int total = healthBloodPressedItems.size();
            // Offsets accumulate, so each item's time is its own date plus the record offset plus
            // all item offsets so far. With a record offset of 30 and item offsets of 5 and 10,
            // the running totals are 35 and 45, which gives item date + 2,100,000 ms and item date
            // + 2,700,000 ms.
            long totolOffset = (long)healthBloodPressed.getMinute_offset();
            Iterator iterator = healthBloodPressedItems.iterator();

            while (iterator.hasNext()) {
                HealthBloodPressedItem item = (HealthBloodPressedItem) iterator.next();
                BloodPressureDomainItem bloodPressureDomainItem = new BloodPressureDomainItem();
                bloodPressureDomainItem.offset = item.getOffset();
                totolOffset += (long) item.getOffset();
                DebugLog.info("blood total offset " + totolOffset);
                bloodPressureDomainItem.date = item.getDate().getTime() + 60L * totolOffset * 1000L;
                bloodPressureDomainItem.diastolic_pressure = item.getDias_blood();
                bloodPressureDomainItem.systolic_pressure = item.getSys_blood();
                ddp += item.getDias_blood();
                sdp += item.getSys_blood();
                items.add(bloodPressureDomainItem);
            }

            // Averages use integer division and are computed only when items exist: systolic
            // readings of 120 and 131 give 251/2 = 125. A null list leaves both averages at 0 and
            // stores an empty item array.
            ddp = total == 0 ? 0 : ddp / total;
            sdp = total == 0 ? 0 : sdp / total;
        }

        bloodPressureDomain.setSystolicPressure(sdp);
        bloodPressureDomain.setDiastolicPressure(ddp);
        bloodPressureDomain.setItems(this.gson.toJson(items));
        // Rows with the same start time for this user are deleted before the save, so syncing the
        // same record again replaces it instead of adding another row.
        BloodPressureDomainDao dao = getInstance().getCheckedDaoSession().getBloodPressureDomainDao();
        WhereCondition where1 = BloodPressureDomainDao.Properties.Date.eq(vt);
        WhereCondition where2 = BloodPressureDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        DeleteQuery deleteQuery = dao.queryBuilder().where(where3, new WhereCondition[0]).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        dao.save(bloodPressureDomain);
    }

    /**
     * Same replace-by-date-and-user step, for a domain built elsewhere. The user filter uses the
     * current user, not the domain's own user id. markBloodPressuresUploaded relies on this to
     * rewrite each row with its new upload flag.
     */
    public void saveBloodPressureDomain(BloodPressureDomain bloodPressureDomain) {
        BloodPressureDomainDao dao = getInstance().getCheckedDaoSession().getBloodPressureDomainDao();
        WhereCondition where1 = BloodPressureDomainDao.Properties.Date.eq(bloodPressureDomain.getDate());
        WhereCondition where2 = BloodPressureDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        DeleteQuery deleteQuery = dao.queryBuilder().where(where3, new WhereCondition[0]).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        dao.save(bloodPressureDomain);
    }

    /**
     * The getUploadable methods return rows still waiting to be sent, and the mark or save-list
     * methods record that they were sent. For weights and blood pressure this class sets the flag
     * to 1 itself.
     */
    public List<HealthSportDomain> getUploadableHealthSports() {
        return this.sportDaoHelper.getPendingUploads();
    }

    public void saveHealthSportList(List<HealthSportDomain> healthSportDomains) {
        this.sportDaoHelper.markUploaded(healthSportDomains);
    }

    /**
     * Sets upload to 1 on each weight and writes the weights back one at a time through the weight
     * helper; an empty list does nothing.
     */
    public void markWeightsUploaded(List<WeightDomain> weightDomains) {
        Iterator iterator = weightDomains.iterator();

        while (iterator.hasNext()) {
            WeightDomain weightDomain = (WeightDomain) iterator.next();
            weightDomain.setUpload(1);
            this.saveWeight(weightDomain);
        }

    }

    /**
     * Like markWeightsUploaded, but for blood pressure; each save deletes and reinserts the row
     * that matches the domain's date and the current user.
     */
    public void markBloodPressuresUploaded(List<BloodPressureDomain> bloodPressureDomains) {
        Iterator iterator = bloodPressureDomains.iterator();

        while (iterator.hasNext()) {
            BloodPressureDomain bloodPressureDomain = (BloodPressureDomain) iterator.next();
            bloodPressureDomain.setUpload(1);
            this.saveBloodPressureDomain(bloodPressureDomain);
        }

    }

    public void saveHealthSleepDomainList(List<HealthSleepDomain> healthSleepDomains) {
        this.sleepDaoHelper.markUploaded(healthSleepDomains);
    }

    public List<HealthSleepDomain> getUploadableHealthSleeps() {
        return this.sleepDaoHelper.getPendingUploads();
    }

    public List<HealthHeartRateDomain> getUploadableHealthHeartRates() {
        return this.heartRateDaoHelper.getUnuploaded();
    }

    public void saveHealthHeartRateDomainList(List<HealthHeartRateDomain> healthHeartRateDomains) {
        this.heartRateDaoHelper.markUploaded(healthHeartRateDomains);
    }

    public List<WeightDomain> getUploadableWeights() {
        return this.weightDaoHelper.getPendingUploads();
    }

    /**
     * Selects the current user's rows whose upload is still 0, the value saveBloodPressure gives
     * new records.
     */
    public List<BloodPressureDomain> getUploadableBloodPressures() {
        ArrayList result = new ArrayList();
        BloodPressureDomainDao dao = getInstance().getCheckedDaoSession().getBloodPressureDomainDao();
        WhereCondition where1 = BloodPressureDomainDao.Properties.Upload.eq(Integer.valueOf(0));
        WhereCondition where2 = BloodPressureDomainDao.Properties.UserId.eq(this.getUserId());
        List temp = dao.queryBuilder().where(dao.queryBuilder().and(where1, where2, new WhereCondition[0]), new WhereCondition[0]).list();
        result.addAll(temp);
        return result;
    }

    /**
     * Gate used by most queries. It throws a NullPointerException with a message when the session
     * has not been opened by initDaoHelpers or getDaoSession.
     */
    public DaoSession getCheckedDaoSession() {
        if (daoSession == null) {
            throw new NullPointerException("init方法必须调用");
        } else {
            return daoSession;
        }
    }

    /**
     * With a valid date, only the user's history for that date is replaced. With an invalid or
     * missing date, all of the user's histories are deleted first, leaving only this one. The two
     * conditions passed to where are ANDed by greenDAO.
     */
    public void saveSportHistory(SportHistoryDomain sportHistoryDomain) {
        SportHistoryDomainDao dao = getInstance().getCheckedDaoSession().getSportHistoryDomainDao();
        DeleteQuery deleteQuery;
        if (StringUtil.isValidString(sportHistoryDomain.getDate())) {
            deleteQuery = dao.queryBuilder().where(SportHistoryDomainDao.Properties.UserId.eq(this.getUserId()), SportHistoryDomainDao.Properties.Date.eq(sportHistoryDomain.getDate())).buildDelete();
        } else {
            deleteQuery = dao.queryBuilder().where(SportHistoryDomainDao.Properties.UserId.eq(this.getUserId())).buildDelete();
        }

        deleteQuery.executeDeleteWithoutDetachingEntities();
        dao.insert(sportHistoryDomain);
    }

    /**
     * A null or invalid date returns all of the user's histories, including those without a date,
     * which getSportHistories skips. Otherwise the date must match exactly.
     */
    public List<SportHistoryDomain> getSportHistoriesByDate(@Nullable String date) {
        ArrayList result = new ArrayList();
        SportHistoryDomainDao dao = getInstance().getCheckedDaoSession().getSportHistoryDomainDao();
        WhereCondition where1 = SportHistoryDomainDao.Properties.UserId.eq(this.getUserId());
        if (StringUtil.isValidString(date)) {
            WhereCondition where2 = SportHistoryDomainDao.Properties.Date.eq(date);
            List temp1 = dao.queryBuilder().where(dao.queryBuilder().and(where1, where2, new WhereCondition[0]), new WhereCondition[0]).list();
            result.addAll(temp1);
        } else {
            List temp = dao.queryBuilder().where(where1, new WhereCondition[0]).list();
            result.addAll(temp);
        }

        return result;
    }

    /**
     * Keeps one detail row per user and DataId by deleting any matches before the insert.
     */
    public void saveSportHistoryDetail(SportHistoryDetailDomain sportHistoryDetailDomain) {
        SportHistoryDetailDomainDao dao = getInstance().getCheckedDaoSession().getSportHistoryDetailDomainDao();
        WhereCondition where1 = SportHistoryDetailDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = SportHistoryDetailDomainDao.Properties.DataId.eq(sportHistoryDetailDomain.getDataId());
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        DeleteQuery q = dao.queryBuilder().where(where3, new WhereCondition[0]).buildDelete();
        q.executeDeleteWithoutDetachingEntities();
        dao.insert(sportHistoryDetailDomain);
    }

    /**
     * Details whose IsUpload is 0 are returned; no method in this class changes that flag.
     */
    public List<SportHistoryDetailDomain> getUnuploadedSportHistoryDetails() {
        ArrayList result = new ArrayList();
        SportHistoryDetailDomainDao dao = getInstance().getCheckedDaoSession().getSportHistoryDetailDomainDao();
        WhereCondition where1 = SportHistoryDetailDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = SportHistoryDetailDomainDao.Properties.IsUpload.eq(0);
        List temp = dao.queryBuilder().where(dao.queryBuilder().and(where1, where2, new WhereCondition[0]), new WhereCondition[0]).list();
        result.addAll(temp);
        return result;
    }

    /**
     * With a valid date, the match is a LIKE with wildcards on both sides, so part of a stored
     * date string matches every detail whose date contains it; % or _ in the argument also act as
     * wildcards. An invalid date returns all of the user's details.
     */
    public List<SportHistoryDetailDomain> getSportHistoryDetailsByDate(String date) {
        ArrayList result = new ArrayList();
        SportHistoryDetailDomainDao dao = getInstance().getCheckedDaoSession().getSportHistoryDetailDomainDao();
        WhereCondition where1 = SportHistoryDetailDomainDao.Properties.UserId.eq(this.getUserId());
        if(!StringUtil.isValidString(date)) {
            List where3 = dao.queryBuilder().where(where1, new WhereCondition[0]).list();
            result.addAll(where3);
        } else {
            WhereCondition where2 = SportHistoryDetailDomainDao.Properties.Date.like("%" + date + "%");
            List where4 = dao.queryBuilder().where(dao.queryBuilder().and(where1, where2, new WhereCondition[0]), new WhereCondition[0]).list();
            result.addAll(where4);
        }

        return result;
    }

    /**
     * Returns the current user's calendar records from the Sunday to the Saturday of the week that
     * contains date, given as yyyy-MM-dd. For a Wednesday, the range runs from the Sunday three
     * days before to the Saturday three days after.
     */
    public List<CalendarRecordDomain> getCalendarRecordsOfWeek(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        ca.setFirstDayOfWeek(Calendar.SUNDAY);
        String since = null;
        String until = null;
        try {
            // Calendar.getInstance starts at the current time, so a date that fails to parse is
            // only logged and the current week is queried.
            ca.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Clearing the session drops cached entities of every type, so later reads of any table
        // come from the database.
        daoSession.clear();
        // week range from Sunday to Saturday of the given date
        ca.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // DAY_OF_WEEK is resolved inside the week that setFirstDayOfWeek(SUNDAY) defines, so
        // SUNDAY gives the start of the week and SATURDAY its end.
        since = simpleDateFormat.format(ca.getTime());
        ca.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        until = simpleDateFormat.format(ca.getTime());
        DebugLog.info(since + "  " + until);
        List<CalendarRecordDomain> result = new ArrayList<>();
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        // between includes both ends and compares the date strings, which sort in date order in
        // the yyyy-MM-dd format.
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.between(since,until);
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        List<CalendarRecordDomain>  temp = dao.queryBuilder().where(where3, new WhereCondition[0]).list();
        result.addAll(temp);
        return result;
    }

    /**
     * Same query with bounds from the caller; both must use the stored date format, and before
     * must not sort after after, or nothing matches.
     */
    public List<CalendarRecordDomain> getCalendarRecordsBetween(String before,String after) {
        daoSession.clear();
        List<CalendarRecordDomain> result = new ArrayList<>();
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.between(before,after);
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        List<CalendarRecordDomain>  temp = dao.queryBuilder().where(where3, new WhereCondition[0]).list();
        result.addAll(temp);
        return result;
    }

    /**
     * Returns the greenDAO result list itself rather than a copy, unlike the other list getters.
     */
    public List<CalendarRecordDomain> getCalendarRecords() {
        daoSession.clear();
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        List temp = dao.queryBuilder().where(where1, new WhereCondition[0]).list();
        return temp;
    }

    /**
     * Deletes every record of the current user on this record's date, whatever its sport type, and
     * then inserts this one.
     */
    public void saveCalendarRecord(CalendarRecordDomain calendarRecordDomain) {
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.eq(calendarRecordDomain.getDate());
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        DeleteQuery q = dao.queryBuilder().where(where3, new WhereCondition[0]).buildDelete();
        q.executeDeleteWithoutDetachingEntities();
        dao.insert(calendarRecordDomain);
    }

    /**
     * Returns null when the user has no record on that date; unique() throws a DaoException if
     * more than one row matches.
     */
    public CalendarRecordDomain getCalendarRecordByDate(String date) {
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.eq(date);
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        CalendarRecordDomain domain = dao.queryBuilder().where(where3, new WhereCondition[0]).unique();
        return domain;
    }

    /**
     * Clears the session, then looks up the user's record for the same date. A new record is
     * stored only when its sport goal is non-empty and not "0", and the user id is filled in
     * first; otherwise nothing is written. An existing record takes the incoming fields and is
     * written through saveCalendarRecord, which deletes the rows on that date and inserts the
     * updated entity.
     */
    public void insertOrUpdateCalendarRecord(CalendarRecordDomain calendarRecordDomain) {
        daoSession.clear();
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.eq(calendarRecordDomain.getDate());
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        CalendarRecordDomain old = dao.queryBuilder().where(where3, new WhereCondition[0]).unique();
        if(old == null) {
            String sportTargetStr = calendarRecordDomain.getSportGoal();
            if(!TextUtils.isEmpty(sportTargetStr) && !sportTargetStr.equals("0")) {
                calendarRecordDomain.setUserId(this.getUserId());
                dao.insertOrReplace(calendarRecordDomain);
            }
        }else{
            // The stored row keeps its key and user id; only these nine fields come from the
            // argument.
            old.setGoalUnit(calendarRecordDomain.getGoalUnit());
            old.setWeekday(calendarRecordDomain.getWeekday());
            old.setDate(calendarRecordDomain.getDate());
            old.setIsFinished(calendarRecordDomain.getIsFinished());
            old.setSportGoal(calendarRecordDomain.getSportGoal());
            old.setSportType(calendarRecordDomain.getSportType());
            old.setExpectCalorie(calendarRecordDomain.getExpectCalorie());
            old.setExpectTime(calendarRecordDomain.getExpectTime());
            old.setExpectDistance(calendarRecordDomain.getExpectDistance());
            saveCalendarRecord(old);
        }
    }

    /**
     * A narrower delete than deleteCalendarRecordByDate, limited to rows of the given sport type
     * on that date; and() takes the third condition directly as its varargs element.
     */
    public void deleteCalendarRecordBySportType(String date, String sportType) {
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.eq(date);
        WhereCondition where3 = CalendarRecordDomainDao.Properties.SportType.eq(sportType);
        WhereCondition where4 = dao.queryBuilder().and(where1, where2, where3);
        DeleteQuery q = dao.queryBuilder().where(where4, new WhereCondition[0]).buildDelete();
        q.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes all of the user's calendar records on that date, whatever their sport type.
     */
    public void deleteCalendarRecordByDate(String date) {
        CalendarRecordDomainDao dao = getInstance().getCheckedDaoSession().getCalendarRecordDomainDao();
        WhereCondition where1 = CalendarRecordDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = CalendarRecordDomainDao.Properties.Date.eq(date);
        WhereCondition where3 = dao.queryBuilder().and(where1, where2, new WhereCondition[0]);
        DeleteQuery q = dao.queryBuilder().where(where3, new WhereCondition[0]).buildDelete();
        q.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes the current user's update-state rows whose Uuid column equals the given MAC string;
     * entities already loaded stay in the session cache.
     */
    public void deleteDfuUpdateStates(String deviceMac){
        DfuUpdateStatesDomainDao dao = getInstance().getCheckedDaoSession().getDfuUpdateStatesDomainDao();
        WhereCondition where = DfuUpdateStatesDomainDao.Properties.UserId.eq(this.getUserId());
        WhereCondition where2 = DfuUpdateStatesDomainDao.Properties.Uuid.eq(deviceMac);
        WhereCondition where3 = dao.queryBuilder().and(where, where2, new WhereCondition[0]);
        DeleteQuery q = dao.queryBuilder().where(where3, new WhereCondition[0]).buildDelete();
        q.executeDeleteWithoutDetachingEntities();
    }
}
