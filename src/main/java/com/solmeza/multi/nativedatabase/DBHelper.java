/*
 * A singleton DBHelper owns one greenDAO DaoSession, opened on the database named by
 * ProtocolUtils.dbName, and every method reaches its table through that shared session. Tables
 * keyed by a device id (dId) are saved with insertOrReplace, or through update methods that call
 * the matching delete method before the add method. The ...Saved checks compare a builder result
 * with zero. Daily health tables (activity, sport, sleep, heart rate) take plain inserts and are
 * read or removed per device and per day, with day bounds from getDayStartDate and getDayEndDate
 * inherited from BaseHelper. getInstance must run before any other call, because it is the only
 * place the session is created.
 */
package com.solmeza.multi.nativedatabase;

import android.content.Context;

import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.util.DebugLog;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The constructor is private, so getInstance is the only way to get an object, and daoSession is
 * always set before any instance method runs.
 */
public class DBHelper extends BaseHelper {
    /**
     * Created lazily and stays null until the first getInstance call.
     */
    private static DBHelper instance = null;
    /**
     * Static and shared by every method, so all callers work on the same session and its DAOs.
     */
    private static DaoSession daoSession;
    /**
     * Holds the first Context handed to getInstance; the setup block runs only while instance is
     * null, so later contexts are ignored.
     */
    private static Context mContext;

    private DBHelper() {

    }

    public static DBHelper getInstance(Context context) {
        // Creation and opening the database happen together inside this check, so the database is
        // opened once for the life of the class rather than on every call.
        if (instance == null) {
            instance = new DBHelper();
            // An earlier context is kept if one is already set, so mContext is written at most
            // once.
            if (mContext == null) {
                mContext = context;
            }
            // DevOpenHelper opens, creating it if needed, the file named ProtocolUtils.dbName,
            // getWritableDatabase gives the writable handle, and DaoMaster wraps it to produce the
            // session every table method uses.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(mContext, ProtocolUtils.dbName, null).getWritableDatabase()).newSession();
        }
        return instance;
    }

    // ===========================================LONGSIT_TABLE===============================================//

    @Override
    public void addLongSit(LongSit sit) {
        // Plain insert with nothing removed first; updataLongSit calls deleteLongSit before this,
        // which keeps one row per device on that path.
        daoSession.getLongSitDao().insert(sit);
    }

    @Override
    public boolean isLongSitSaved(long dId) {
        // The builder gets a condition built from the DId property and dId, and the method answers
        // true only when qb.c().b() is above zero, e.g. 1 gives true and 0 gives false.
        QueryBuilder<LongSit> qb = daoSession.getLongSitDao().queryBuilder();
        qb.a(LongSitDao.Properties.DId.a(dId));

        qb.c().b();
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void updataLongSit(LongSit sit) {
        // Order matters: the DId-filtered rows are handled by deleteLongSit first, then the new
        // row is inserted.
        deleteLongSit(sit.getDId());
        addLongSit(sit);
    }

    @Override
    public void deleteLongSit(long dId) {
        QueryBuilder<LongSit> qb = daoSession.getLongSitDao().queryBuilder();
        // The only condition is DId, so the call works on every long-sit row of that device, not
        // on one row picked by primary key.
        qb.a(LongSitDao.Properties.DId.a(dId)).b().b();

    }

    @Override
    public LongSit getLongSit(long dId) {
        QueryBuilder<LongSit> qb = daoSession.getLongSitDao().queryBuilder();
        // Uses the same DId condition as isLongSitSaved and hands back what the builder yields as
        // one LongSit.
        return qb.a(LongSitDao.Properties.DId.a(dId)).e();
    }

    // ===========================================LONGSIT_TABLE===============================================//

    // ===========================================ALARM_TABLE===============================================//
    @Override
    public void addAlarm(AlarmNotify alarm) {
        // Plain insert; nothing here removes a device's earlier alarms, and clearAlarms is the
        // only removal shown for this table.
        daoSession.getAlarmNotifyDao().insert(alarm);
    }

    @Override
    public boolean isAlarmSaved(int dId) {
        QueryBuilder<AlarmNotify> qb = daoSession.getAlarmNotifyDao()
                .queryBuilder();
        // Same zero comparison as isLongSitSaved, but the id parameter is an int here while
        // getAllAlarms takes a long.
        qb.a(AlarmNotifyDao.Properties.DId.a(dId));

        qb.c().b();
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<AlarmNotify> getAllAlarms(long dId) {
        QueryBuilder<AlarmNotify> qb = daoSession.getAlarmNotifyDao()
                .queryBuilder();
        // Returns a list for one DId, so a single device can hold several alarm rows.
        qb.a(AlarmNotifyDao.Properties.DId.a(dId));
        qb.a(AlarmNotifyDao.Properties.AlarmId);
        List<AlarmNotify> list = qb.d();
        return list;
    }

    @Override
    public void clearAlarms() {
        // deleteAll takes no device id, so the alarms of every device are removed together.
        daoSession.getAlarmNotifyDao().deleteAll();
    }

    // ===========================================ALARM_TABLE===============================================//

    // ===========================================USERINFOS_TABLE===============================================//
    @Override
    public boolean isUserInfoSaved(int userid) {
        QueryBuilder<Userinfos> qb = daoSession.getUserinfosDao()
                .queryBuilder();
        // Filters on UserId; getUserInfo and deleteUserInfo use the same int key, so these three
        // stay consistent for one user.
        qb.a(UserinfosDao.Properties.UserId.a(userid));

        qb.c().b();
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void addUserInfo(Userinfos infos) {
        daoSession.getUserinfosDao().insert(infos);
    }

    @Override
    public Userinfos getUserInfo(int nUserId) {
        QueryBuilder<Userinfos> qb = daoSession.getUserinfosDao()
                .queryBuilder();
        qb.a(UserinfosDao.Properties.UserId.a(nUserId));

        return qb.e();
    }

    @Override
    public void upDataUserInfo(Userinfos infos) {
        // Replaces a user's data by calling deleteUserInfo for the object's UserId and then
        // inserting the object.
        deleteUserInfo(infos.getUserId());
        addUserInfo(infos);

    }

    @Override
    public void deleteUserInfo(int nUserId) {
        QueryBuilder<Userinfos> qb = daoSession.getUserinfosDao()
                .queryBuilder();
        // UserId is the only condition, so every row for that user is affected.
        qb.a(UserinfosDao.Properties.UserId.a(nUserId)).b().b();

    }

    // ===========================================USERINFOS_TABLE===============================================//

    // ===========================================BASICINFOS_TABLE===============================================//

    @Override
    public void addBasicInfos(BasicInfos infos) {
        // insertOrReplace overwrites a row with the same primary key instead of failing, so saving
        // again needs no separate update method.
        daoSession.getBasicInfosDao().insertOrReplace(infos);
    }

    @Override
    public BasicInfos getBasicInfos(long dId) {

        // The requested id is logged before the check, so even the -1 case appears in the debug
        // log.
        DebugLog.d("添加设备信息did=" + dId);
        // -1 is treated as no device, and null is returned without touching the database.
        if (dId == -1L) {
            return null;
        }
        QueryBuilder<BasicInfos> qb = daoSession.getBasicInfosDao()
                .queryBuilder();
        qb.a(BasicInfosDao.Properties.DId.a(dId));
        return qb.e();
    }

    // ===========================================BASICINFOS_TABLE===============================================//

    // ===========================================USERDEIVCE_TABLE===============================================//
    @Override
    public void addUserDeivce(UserDeivce infos) {
        // Plain insert; updataUserDeivce is the path that first calls deleteUserDeivce for the
        // same Id.
        daoSession.getUserDeivceDao().insert(infos);
    }

    @Override
    public boolean isUserDeivceSaved(int userid) {
        QueryBuilder<UserDeivce> qb = daoSession.getUserDeivceDao()
                .queryBuilder();
        // Filters by UserId, so the answer concerns a user's devices as a whole, not one specific
        // device.
        qb.a(UserDeivceDao.Properties.UserId.a(userid));

        qb.c().b();
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<UserDeivce> getAllUserDeivce(int nUserId) {
        QueryBuilder<UserDeivce> qb = daoSession.getUserDeivceDao()
                .queryBuilder();
        qb.a(UserDeivceDao.Properties.UserId.a(nUserId));
        qb.a(UserDeivceDao.Properties.Id);
        return qb.d();

    }

    @Override
    public UserDeivce getUserDeivce(long id) {

        QueryBuilder<UserDeivce> qb = daoSession.getUserDeivceDao()
                .queryBuilder();
        // Looks up by the Id property, the key that deleteUserDeivce and updataUserDeivce use,
        // unlike the per-user lookups above.
        qb.a(UserDeivceDao.Properties.Id.a(id));

        return qb.e();
    }

    @Override
    public UserDeivce getIdByMac(String macAddress) {
        // Returns the whole UserDeivce matched on MacAddress, not a bare id, whatever the method
        // name says.
        QueryBuilder<UserDeivce> result = daoSession.getUserDeivceDao()
                .queryBuilder().a(UserDeivceDao.Properties.MacAddress.a(macAddress));
        return result.e();
    }

    @Override
    public void deleteUserDeivce(long dId) {
        QueryBuilder<UserDeivce> qb = daoSession.getUserDeivceDao()
                .queryBuilder();
        // Filters on Id regardless of which user the row belongs to.
        qb.a(UserDeivceDao.Properties.Id.a(dId)).b().b();
    }

    @Override
    public void updataUserDeivce(UserDeivce deivce) {
        // The row with the same Id is handled first, so the insert that follows does not leave two
        // rows with that Id.
        deleteUserDeivce(deivce.getId());
        addUserDeivce(deivce);

    }

    @Override
    public void addAntilostInfos(AntilostInfos infos) {
        // insertOrReplace keeps one row per primary key, so saving the same settings again
        // overwrites them.
        daoSession.getAntilostInfosDao().insertOrReplace(infos);
    }

    @Override
    public AntilostInfos getAntilostInfos(long dId) {
        QueryBuilder<AntilostInfos> qb = daoSession.getAntilostInfosDao()
                .queryBuilder();
        qb.a(AntilostInfosDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public boolean isUnitsSaved(long dId) {
        QueryBuilder<Units> qb = daoSession.getUnitsDao().queryBuilder();
        qb.a(UnitsDao.Properties.DId.a(dId));
        qb.c().b();
        // Same comparison with zero as the other ...Saved methods: any positive value gives true.
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void addUnits(Units units) {
        // Because insertOrReplace is used, callers can save units without calling isUnitsSaved
        // first.
        daoSession.getUnitsDao().insertOrReplace(units);
    }

    @Override
    public Units getUnits(long dId) {
        QueryBuilder<Units> qb = daoSession.getUnitsDao().queryBuilder();
        qb.a(UnitsDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addRealTimeHealthData(RealTimeHealthData healthData) {
        // With replace semantics the latest snapshot for a key overwrites the previous one instead
        // of adding rows.
        daoSession.getRealTimeHealthDataDao().insertOrReplace(healthData);

    }

    @Override
    public RealTimeHealthData getRealTimeHealthData(long dId) {
        QueryBuilder<RealTimeHealthData> qb = daoSession
                .getRealTimeHealthDataDao().queryBuilder();
        // Builds the DId condition and reads the result in one chain, the same shape as the
        // settings getters below.
        return qb.a(RealTimeHealthDataDao.Properties.DId.a(dId)).e();
    }

    @Override
    public void addFunctionInfos(FunctionInfos infos) {
        // Replaces on primary key, like the other per-device settings tables.
        daoSession.getFunctionInfosDao().insertOrReplace(infos);
    }

    @Override
    public FunctionInfos getFunctionInfos(long dId) {
        QueryBuilder<FunctionInfos> qb = daoSession.getFunctionInfosDao()
                .queryBuilder();
        qb.a(FunctionInfosDao.Properties.DId.a(dId));
        return qb.e();
    }

    // ===========================================FINDPHONE_TABLE===============================================//
    @Override
    public void addFindPhone(FindPhoneOnOff phone) {
        // The settings tables from here on share one pattern: insertOrReplace to save, and a DId
        // condition to read back.
        daoSession.getFindPhoneOnOffDao().insertOrReplace(phone);
    }

    @Override
    public FindPhoneOnOff getFindPhone(long dId) {
        QueryBuilder<FindPhoneOnOff> qb = daoSession.getFindPhoneOnOffDao()
                .queryBuilder();
        qb.a(FindPhoneOnOffDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addScreenMode(DisplayMode mode) {
        // Stored under the screen-mode name, but the table is DisplayMode; getScreenMode reads the
        // same table.
        daoSession.getDisplayModeDao().insertOrReplace(mode);

    }

    @Override
    public DisplayMode getScreenMode(long dId) {
        QueryBuilder<DisplayMode> qb = daoSession.getDisplayModeDao()
                .queryBuilder();
        qb.a(DisplayModeDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addHeartRateInterval(HeartRateInterval interval) {
        // Stored with replace semantics, so getHeartRateInterval reads back the last values
        // written for the key.
        daoSession.getHeartRateIntervalDao().insertOrReplace(interval);

    }

    @Override
    public HeartRateInterval getHeartRateInterval(long dId) {
        QueryBuilder<HeartRateInterval> qb = daoSession.getHeartRateIntervalDao()
                .queryBuilder();
        qb.a(HeartRateIntervalDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addHeartRateMode(HeartRateMode mode) {
        // Saved with insertOrReplace; isHeartRateModeSaved checks the DId-filtered builder against
        // zero.
        daoSession.getHeartRateModeDao().insertOrReplace(mode);

    }

    @Override
    public boolean isHeartRateModeSaved(long dId) {
        QueryBuilder<HeartRateMode> qb = daoSession.getHeartRateModeDao()
                .queryBuilder();
        qb.a(HeartRateModeDao.Properties.DId.a(dId));

        qb.c().b();
        // 0 gives false and any positive value gives true, as in the other ...Saved checks.
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public HeartRateMode getHeartRateMode(long dId) {
        QueryBuilder<HeartRateMode> qb = daoSession.getHeartRateModeDao()
                .queryBuilder();
        qb.a(HeartRateModeDao.Properties.DId.a(dId));

        return qb.e();
    }

    @Override
    public void addMusicOnoff(MusicOnoff onoff) {
        // A per-device switch stored with replace semantics.
        daoSession.getMusicOnoffDao().insertOrReplace(onoff);

    }

    @Override
    public MusicOnoff getMusicOnoff(long dId) {
        QueryBuilder<MusicOnoff> qb = daoSession.getMusicOnoffDao()
                .queryBuilder();
        qb.a(MusicOnoffDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addDoNotDisturb(DoNotDisturb disturb) {
        // One row per primary key, as for the other settings tables.
        daoSession.getDoNotDisturbDao().insertOrReplace(disturb);
    }

    @Override
    public DoNotDisturb getDoNotDisturb(long dId) {
        QueryBuilder<DoNotDisturb> qb = daoSession.getDoNotDisturbDao()
                .queryBuilder();
        qb.a(DoNotDisturbDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addHandMode(HandParam handParam) {
        // The method names say hand mode, but the table is HandParam; getHandMode reads the same
        // table.
        daoSession.getHandParamDao().insertOrReplace(handParam);
    }

    @Override
    public HandParam getHandMode(long dId) {
        QueryBuilder<HandParam> qb = daoSession.getHandParamDao()
                .queryBuilder();
        qb.a(HandParamDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public void addNotice(NoticeOnOff onOff) {
        // Notice switches are stored per key with insertOrReplace.
        daoSession.getNoticeOnOffDao().insertOrReplace(onOff);
    }

    @Override
    public NoticeOnOff getNotice(long dId) {
        QueryBuilder<NoticeOnOff> qb = daoSession.getNoticeOnOffDao()
                .queryBuilder();
        qb.a(NoticeOnOffDao.Properties.DId.a(dId));
        return qb.e();
    }

    // ===========================================FINDPHONE_TABLE===============================================//

    // ===========================================UPHAND_TABLE===============================================//
    @Override
    public void addUpHandGestrue(UpHandGestrue upHandGestrue) {
        // Replace semantics; isUpHandSaved checks the DId-filtered builder against zero.
        daoSession.getUpHandGestrueDao().insertOrReplace(upHandGestrue);
    }

    @Override
    public UpHandGestrue getUpHandGestrue(long dId) {
        QueryBuilder<UpHandGestrue> qb = daoSession.getUpHandGestrueDao()
                .queryBuilder();
        qb.a(UpHandGestrueDao.Properties.DId.a(dId));
        return qb.e();
    }

    @Override
    public boolean isUpHandSaved(long dId) {
        QueryBuilder<UpHandGestrue> qb = daoSession.getUpHandGestrueDao()
                .queryBuilder();
        qb.a(UpHandGestrueDao.Properties.DId.a(dId));
        qb.c().b();
        // e.g. 0 from the builder gives false and 2 gives true.
        if (qb.c().b() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Activity
     */
    @Override
    public void addActivityData(ActivityData activityData) {
        // A null argument is skipped silently rather than raising an error.
        if (activityData != null) {
            // deleteActivityData runs first with the same dId and date, so each device-and-day
            // pair written through here keeps only the newest ActivityData.
            deleteActivityData(activityData.getDId(), activityData.getDate());
            daoSession.getActivityDataDao().insert(activityData);
        }
    }

    @Override
    public ActivityData getActivityData(long dId, long date) {
        ActivityData qDate =  null;
        try {
            QueryBuilder<ActivityData> querBuilder = daoSession.getActivityDataDao().queryBuilder();
            // The Date and DId conditions are joined into one clause through the three-argument
            // form, with an empty extra-conditions array.
            QueryBuilder<ActivityData> where = querBuilder.a(querBuilder.a(ActivityDataDao.Properties.Date.a(date),
                    ActivityDataDao.Properties.DId.a(dId), new WhereCondition[0]));
            // A failure while building or reading the query jumps to the catch block instead of
            // propagating.
            qDate = where.e();
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to scanning all rows when the query fails
            List<ActivityData> datas = daoSession.getActivityDataDao().queryBuilder().d();
            if(datas!=null)
                for (ActivityData activityData : datas) {
                    // Keeps the first row in list order whose date and dId both equal the
                    // arguments; e.g. rows (dId 3, date 20) and (dId 3, date 21) searched with
                    // date 21 give the second row.
                    if(activityData.getDate() == date && dId == activityData.getDId()){
                        qDate = activityData;
                        break;
                    }
                }

        }

        // Stays null when the query yields nothing, or when the fallback scan finds no match.
        return qDate;
    }


    @Override
    public List<ActivityData> getActivityDataByDate(long dId, long startDate,long endDate) {
        QueryBuilder<ActivityData> qb = daoSession.getActivityDataDao().queryBuilder();
        qb.a(ActivityDataDao.Properties.DId.a(dId));
        // A clause built from Date with startDate and endDate is added after the DId condition on
        // the same builder.
        qb.a(qb.a(ActivityDataDao.Properties.Date.b(startDate),
                ActivityDataDao.Properties.Date.c(endDate), new WhereCondition[0])
        );
        qb.b(ActivityDataDao.Properties.Date);
        return qb.d();
    }


    @Override
    public List<ActivityData> getAllActivityData(long dId) {
        QueryBuilder<ActivityData> qb = daoSession.getActivityDataDao().queryBuilder();
        qb.a(ActivityDataDao.Properties.DId.a(dId));
        qb.b(ActivityDataDao.Properties.Date);
        return qb.d();
    }

    @Override
    public void deleteActivityData(long dId, long date) {
        QueryBuilder<ActivityData> qb = daoSession.getActivityDataDao().queryBuilder();
        // The clause joins the exact date with dId, the same pair addActivityData passes, so it
        // targets the row that method is about to replace.
        qb.a(qb.a(ActivityDataDao.Properties.Date.a(date), ActivityDataDao.Properties.DId.a(dId),
                new WhereCondition[0]))
                .b().b();
    }

    @Override
    public void deleteActivityDataByDay(long dId, long startDate,long endDate) {
        QueryBuilder<ActivityData> qb = daoSession.getActivityDataDao().queryBuilder();
        qb.a(ActivityDataDao.Properties.DId.a(dId));
        // Uses the same startDate and endDate clause as getActivityDataByDate, so it reaches the
        // rows that method would list for the device.
        qb.a( qb.a(ActivityDataDao.Properties.Date.b(startDate),
                ActivityDataDao.Properties.Date.c(endDate), new WhereCondition[0])).b().b();
    }

    @Override
    public void addHealthSport(HealthSport healthSport) {
        // Plain insert; deleteHealthSport is the matching removal for a whole day.
        daoSession.getHealthSportDao().insert(healthSport);
    }

    @Override
    public void deleteHealthSport(long dId,
                                  Date localDate) {
        // getYear, getMonth and getDate are the deprecated java.util.Date accessors: year minus
        // 1900, zero-based month, and day of month. For example, 5 March 2021 is passed as (121,
        // 2, 5), and a null date throws NullPointerException here.
        Date startTime = getDayStartDate(localDate.getYear(),
                localDate.getMonth(), localDate.getDate());
        Date endTime = getDayEndDate(localDate.getYear(),
                localDate.getMonth(), localDate.getDate());
        QueryBuilder<HealthSport> qBuilder = daoSession.getHealthSportDao()
                .queryBuilder();
        // The day bounds and SportDataId are joined into one clause; this table is filtered by
        // SportDataId here, while getHealthSport matches DId.
        qBuilder.a(
                qBuilder.a(HealthSportDao.Properties.Date.d(startTime),
                        HealthSportDao.Properties.Date.e(endTime),
                        new WhereCondition[]{HealthSportDao.Properties.SportDataId
                                .a(dId)})).b().b();
    }

    @Override
    public void clearHealthSport() {
        daoSession.getHealthSportDao().deleteAll();
    }

    @Override
    public HealthSport getHealthSport(long dId,
                                      Date localDate) {
        HealthSport healthSport;
        // A null date returns a new empty HealthSport instead of querying, so this branch never
        // returns null.
        if(localDate == null){
            healthSport = new HealthSport();
        }else{
            QueryBuilder<HealthSport> querBuilder = daoSession
                    .getHealthSportDao().queryBuilder();
            // Compares Date with localDate directly together with DId, rather than using the day
            // bounds of deleteHealthSport.
            QueryBuilder<HealthSport> where = querBuilder
                    .a(querBuilder.a(HealthSportDao.Properties.Date
                            .a(localDate), HealthSportDao.Properties.DId
                            .a(dId), new WhereCondition[0]));
            healthSport = where.e();
        }
        return healthSport;
    }

    @Override
    public List<HealthSport> getAllHealthSport(long dId) {
        QueryBuilder<HealthSport> qBuilder = daoSession
                .getHealthSportDao().queryBuilder();
        // Filters on SportDataId and passes Date to the builder; the item, sleep and heart-rate
        // list methods below follow the same pattern.
        qBuilder.a(HealthSportDao.Properties.SportDataId.a(dId));
        qBuilder.b(HealthSportDao.Properties.Date);
        return qBuilder.d();
    }

    @Override
    public List<HealthSportItem> getAllHealthSportItem(long dId) {
        QueryBuilder<HealthSportItem> qb = daoSession
                .getHealthSportItemDao().queryBuilder();
        qb.a(HealthSportItemDao.Properties.SportDataId.a(dId));
        qb.b(HealthSportItemDao.Properties.Date);
        return qb.d();
    }

    @Override
    public void addHealthSportItem(HealthSportItem healthSportItem) {
        // Nothing here removes earlier items; the deleteHealthSportItem overloads do that per day.
        daoSession.getHealthSportItemDao().insert(healthSportItem);
    }

    @Override
    public void deleteHealthSportItem(long dId, Date date) {
        Date startTime = getDayStartDate(date.getYear(),
                date.getMonth(), date.getDate());
        Date endTime = getDayEndDate(date.getYear(),
                date.getMonth(), date.getDate());
        QueryBuilder<HealthSportItem> qBuilder = daoSession
                .getHealthSportItemDao().queryBuilder();
        qBuilder.a(
                qBuilder.a(HealthSportItemDao.Properties.Date.d(startTime),
                        HealthSportItemDao.Properties.Date.e(endTime),
                        new WhereCondition[]{HealthSportItemDao.Properties.SportDataId
                                .a(dId)})).b().b();
    }

    @Override
    public void deleteHealthSportItem(long dId, int year, int month, int day) {
        // The raw parts go straight to the day helpers, so callers must use the encoding the Date
        // overload derives (year minus 1900, zero-based month) to reach the same day.
        Date startTime = getDayStartDate(year, month, day);
        Date endTime = getDayEndDate(year, month, day);
        QueryBuilder<HealthSportItem> qBuilder = daoSession
                .getHealthSportItemDao().queryBuilder();
        // Same three-part clause as the Date overload above: day start, day end and SportDataId.
        qBuilder.a(
                qBuilder.a(HealthSportItemDao.Properties.Date.d(startTime),
                        HealthSportItemDao.Properties.Date.e(endTime),
                        new WhereCondition[]{HealthSportItemDao.Properties.SportDataId
                                .a(dId)})).b().b();
    }

    @Override
    public void clearHealthSportItem() {
        daoSession.getHealthSportItemDao().deleteAll();
    }

    @Override
    public List<HealthSportItem> getHealthSportItem(long dId,
                                                    Date localDate) {
        // Day bounds come from the Date's deprecated accessors, as in deleteHealthSport, and a
        // null date throws before any query.
        Date startTime = getDayStartDate(localDate.getYear(),
                localDate.getMonth(), localDate.getDate());
        Date endTime = getDayEndDate(localDate.getYear(),
                localDate.getMonth(), localDate.getDate());
        QueryBuilder<HealthSportItem> queryBuilder = daoSession
                .getHealthSportItemDao().queryBuilder();
        // SportDataId comes first and the end bound sits in the extra array, a different order
        // from the delete overloads, but the clause holds the same three conditions.
        queryBuilder.a(queryBuilder.a(
                HealthSportItemDao.Properties.SportDataId.a(dId),
                HealthSportItemDao.Properties.Date.d(startTime),
                new WhereCondition[]{HealthSportItemDao.Properties.Date.e(endTime)}));
        queryBuilder.a(HealthSportItemDao.Properties.Date);
        return queryBuilder.d();

    }

    @Override
    public List<HealthSportItem> getHealthSportItem(long dId, int year,
                                                    int month, int day) {
        // Same encoding rule as the int overload of deleteHealthSportItem: the parts go to the day
        // helpers unchanged.
        Date startTime = getDayStartDate(year, month, day);
        Date endTime = getDayEndDate(year, month, day);
        QueryBuilder<HealthSportItem> queryBuilder = daoSession
                .getHealthSportItemDao().queryBuilder();
        queryBuilder.a(queryBuilder.a(
                HealthSportItemDao.Properties.SportDataId.a(dId),
                HealthSportItemDao.Properties.Date.d(startTime),
                new WhereCondition[]{HealthSportItemDao.Properties.Date.e(endTime)}));
        queryBuilder.a(HealthSportItemDao.Properties.Date);
        return queryBuilder.d();
    }

    @Override
    public void addHealthSleep(healthSleep healthSleep) {
        // Plain insert into the sleep table; deleteHealthSleep is its per-day removal.
        daoSession.getHealthSleepDao().insert(healthSleep);
    }

    @Override
    public void addHealthSleepItem(healthSleepItem healthSleepItem) {
        // Plain insert; deleteHealthSleepItem is the per-day removal.
        daoSession.getHealthSleepItemDao().insert(healthSleepItem);
    }

    @Override
    public void deleteHealthSleep(long dId, Date date) {
        Date startTime = getDayStartDate(date.getYear(),
                date.getMonth(), date.getDate());
        Date endTime = getDayEndDate(date.getYear(),
                date.getMonth(), date.getDate());
        QueryBuilder<healthSleep> qBuilder = daoSession.getHealthSleepDao()
                .queryBuilder();
        // Filters on SleepDataId within the day bounds, while getHealthSleep matches DId and
        // compares Date with localDate directly.
        qBuilder.a(
                qBuilder.a(healthSleepDao.Properties.Date.d(startTime),
                        healthSleepDao.Properties.Date.e(endTime),
                        new WhereCondition[]{healthSleepDao.Properties.SleepDataId
                                .a(dId)})).b().b();
    }

    @Override
    public void clearHealthSleep() {
        // deleteAll spans every device.
        daoSession.getHealthSleepDao().deleteAll();
    }

    @Override
    public void deleteHealthSleepItem(long dId, Date date) {
        Date startTime = getDayStartDate(date.getYear(),
                date.getMonth(), date.getDate());
        Date endTime = getDayEndDate(date.getYear(),
                date.getMonth(), date.getDate());
        QueryBuilder<healthSleepItem> qBuilder = daoSession
                .getHealthSleepItemDao().queryBuilder();
        // Uses the day range plus SleepDataId, the same key that getAllHealthSleepItem filters on.
        qBuilder.a(
                qBuilder.a(healthSleepItemDao.Properties.Date.d(startTime),
                        healthSleepItemDao.Properties.Date.e(endTime),
                        new WhereCondition[]{healthSleepItemDao.Properties.SleepDataId
                                .a(dId)})).b().b();
    }

    @Override
    public void clearHealthSleepItem() {
        daoSession.getHealthSleepItemDao().deleteAll();
    }

    @Override
    public healthSleep getHealthSleep(long dId, Date localDate) {
        QueryBuilder<healthSleep> querBuilder = daoSession
                .getHealthSleepDao().queryBuilder();
        // Compares Date with localDate directly instead of using day bounds, and filters on DId
        // rather than the SleepDataId used by the delete and list methods.
        healthSleep qSleep = querBuilder
                .a(querBuilder.a(healthSleepDao.Properties.DId
                        .a(dId), healthSleepDao.Properties.Date
                        .a(localDate), new WhereCondition[0])).e();
        return qSleep;
    }

    @Override
    public List<healthSleepItem> getHealthSleepItem(long dId, Date localDate) {
        QueryBuilder<healthSleepItem> queryBuilder = daoSession
                .getHealthSleepItemDao().queryBuilder();
        // As in getHealthSleep, the Date condition uses localDate directly instead of day bounds,
        // unlike getHealthSportItem.
        queryBuilder.a(queryBuilder.a(
                healthSleepItemDao.Properties.SleepDataId.a(dId),
                healthSleepItemDao.Properties.Date.a(localDate), new WhereCondition[0]));
        queryBuilder.b(healthSleepItemDao.Properties.Date);
        return queryBuilder.d();
    }

    @Override
    public List<healthSleep> getAllHealthSleep(long dId) {
        QueryBuilder<healthSleep> qBuilder = daoSession
                .getHealthSleepDao().queryBuilder();
        // A SleepDataId filter with Date passed to the builder, the same shape as
        // getAllHealthSport.
        qBuilder.a(healthSleepDao.Properties.SleepDataId.a(dId));
        qBuilder.b(healthSleepDao.Properties.Date);
        return qBuilder.d();
    }

    @Override
    public List<healthSleepItem> getAllHealthSleepItem(long dId) {
        QueryBuilder<healthSleepItem> qb = daoSession
                .getHealthSleepItemDao().queryBuilder();
        qb.a(healthSleepItemDao.Properties.SleepDataId.a(dId));
        qb.b(healthSleepItemDao.Properties.Date);
        return qb.d();
    }

    // ===================================healthSLEEP
    // TABLE=======================================================

    @Override
    public void addHealthRate(HealthHeartRate healthHeartRate) {
        // Plain insert; deleteHealthHeart removes a device's rows for one day.
        daoSession.getHealthHeartRateDao().insert(healthHeartRate);
    }

    @Override
    public HealthHeartRate getHeartRate(long dId, Date localDate) {
        // Builds day bounds from the date's deprecated accessors (year minus 1900, zero-based
        // month), and a null date throws before the query.
        Date startTime = getDayStartDate(localDate.getYear(),
                localDate.getMonth(), localDate.getDate());
        Date endTime = getDayEndDate(localDate.getYear(),
                localDate.getMonth(), localDate.getDate());
        QueryBuilder<HealthHeartRate> qb = daoSession
                .getHealthHeartRateDao().queryBuilder();
        // Keyed by RateDataId within the day bounds, whereas getHealthRate uses DId and compares
        // Date with localDate directly.
        qb.a(qb.a(HealthHeartRateDao.Properties.Date.d(startTime),
                HealthHeartRateDao.Properties.Date.e(endTime),
                new WhereCondition[]{HealthHeartRateDao.Properties.RateDataId
                        .a(dId)}));
        return qb.e();
    }

    @Override
    public void deleteHealthHeart(long dId, Date date) {
        Date startTime = getDayStartDate(date.getYear(),
                date.getMonth(), date.getDate());
        Date endTime = getDayEndDate(date.getYear(),
                date.getMonth(), date.getDate());
        QueryBuilder<HealthHeartRate> queryBuilder = daoSession
                .getHealthHeartRateDao().queryBuilder();
        // Same clause as getHeartRate, so it targets the rows that getter reads.
        queryBuilder.a(
                queryBuilder.a(HealthHeartRateDao.Properties.Date.d(startTime),
                        HealthHeartRateDao.Properties.Date.e(endTime),
                        new WhereCondition[]{HealthHeartRateDao.Properties.RateDataId.a(dId)}))
                .b().b();
    }

    @Override
    public void clearHealthHeart() {
        // Removes heart-rate rows for every device at once.
        daoSession.getHealthHeartRateDao().deleteAll();
    }

    @Override
    public void deleteHealthRateItem(Date date) {
        Date startTime = getDayStartDate(date.getYear(),
                date.getMonth(), date.getDate());
        Date endTime = getDayEndDate(date.getYear(),
                date.getMonth(), date.getDate());
        QueryBuilder<HealthHeartRateItem> qb = daoSession
                .getHealthHeartRateItemDao().queryBuilder();
        // There is no device condition; only the day bounds filter, so items from every device on
        // that day are affected.
        qb.a(qb.a(HealthHeartRateItemDao.Properties.Date.d(startTime),
                HealthHeartRateItemDao.Properties.Date.e(endTime), new WhereCondition[0])).b().b();
    }

    @Override
    public void clearHealthRateItem() {
        daoSession.getHealthHeartRateItemDao().deleteAll();
    }

    @Override
    public HealthHeartRate getHealthRate(long dId, Date localDate) {
        QueryBuilder<HealthHeartRate> querBuilder = daoSession
                .getHealthHeartRateDao().queryBuilder();
        // Compares Date with localDate directly together with DId, unlike the day-range lookup in
        // getHeartRate.
        QueryBuilder<HealthHeartRate> where = querBuilder
                .a(querBuilder.a(HealthHeartRateDao.Properties.Date
                        .a(localDate), HealthHeartRateDao.Properties.DId
                        .a(dId), new WhereCondition[0]));
        HealthHeartRate qSleep = where.e();
        return qSleep;
    }

    @Override
    public List<HealthHeartRate> getAllHealthHeartRate(long dId) {
        QueryBuilder<HealthHeartRate> qBuilder = daoSession
                .getHealthHeartRateDao().queryBuilder();
        // Filters on RateDataId and passes Date to the builder, like the sport and sleep list
        // methods.
        qBuilder.a(HealthHeartRateDao.Properties.RateDataId.a(dId));
        qBuilder.b(HealthHeartRateDao.Properties.Date);
        return qBuilder.d();
    }

    @Override
    public List<HealthHeartRateItem> getAllHealthHeartRateItem(long dId) {
        QueryBuilder<HealthHeartRateItem> qb = daoSession
                .getHealthHeartRateItemDao().queryBuilder();
        qb.a(HealthHeartRateItemDao.Properties.RateDataId.a(dId));
        qb.b(HealthHeartRateItemDao.Properties.Date);
        return qb.d();
    }

    @Override
    public void addHealthRateItem(HealthHeartRateItem rateItem) {
        // Plain insert; deleteHealthRateItem is the per-day removal, and it spans all devices.
        daoSession.getHealthHeartRateItemDao().insert(rateItem);
    }

    @Override
    public List<HealthHeartRateItem> getHealthRateItem(long dId,
                                                       Date localDate) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = daoSession
                .getHealthHeartRateItemDao().queryBuilder();
        // Uses RateDataId plus a Date condition on localDate directly, not day bounds.
        queryBuilder.a(queryBuilder.a(
                HealthHeartRateItemDao.Properties.RateDataId.a(dId),
                HealthHeartRateItemDao.Properties.Date.a(localDate), new WhereCondition[0]));
        queryBuilder.a(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.d();
    }

    // ===================================healthHEART
    // TABLE=========================================================

    // ===================================healthBLOODPRESSED
    // TABLE=========================================================

    @Override
    public void deleteHealthBloodPressedByDate(long dId, Date startDate) {
    }

    @Override
    public void deleteHealthBloodPressedByDate(long dId, Date startDate, Date endDate) {
    }

    @Override
    public void addHealthBloodPressed(HealthBloodPressed healthBloodPressed) {
    }

    @Override
    public void deleteHealthBloodPressedItemByDate(Date date) {
    }

    @Override
    public void deleteHealthBloodPressedItemByDate(Date startDate, Date endDate) {
    }

    @Override
    public void addHealthBloodPressedItem(HealthBloodPressedItem healthSleepItem) {
    }

    @Override
    public HealthBloodPressed getHealthBloodPressedByDate(Date localDate) {
        // Returns null, so callers must check before use.
        return null;
    }

    @Override
    public List<HealthBloodPressed> getHealthBloodPressedByDate(Date startDate, Date endDate) {
        // Returns null rather than an empty list, so callers must null-check before iterating; the
        // list getters below do the same.
        return null;
    }

    @Override
    public List<HealthBloodPressed> getAllHealthBloodPressed() {
        return null;
    }

    @Override
    public void deleteAllHealthBloodPressed() {
    }

    @Override
    public void deleteAllHealthBloodPressedItem() {
    }

    @Override
    public List<HealthBloodPressedItem> getAllHealthBloodPressedItem() {
        return null;
    }

    @Override
    public HealthBloodPressedItem getHealthBloodPressedItemByDate(Date localDate) {
        return null;
    }

    @Override
    public List<HealthBloodPressedItem> getHealthBloodPressedItemByDate(Date startDate, Date endDate) {
        return null;
    }

    // ===========================================healthBLOODPRESSED_TABLE===============================================//

}
