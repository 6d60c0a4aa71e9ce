/*
 * Builds and holds one data-access object per table for a single database connection, with one
 * identity-cache setting applied to all of them. The constructor takes a template config per DAO
 * class from the supplied map, clones it and applies the requested IdentityScopeType to the clone.
 * It then builds the DAO from that clone with this session as its owner. Finally it registers DAOs
 * against their entity classes, so the base session's entity-typed calls can route to them. The
 * getters hand out those same DAO instances for the life of the session, and clear() empties the
 * identity caches held in the cloned configs.
 */
package com.solmeza.multi.nativedatabase;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO configs and DAOs of the database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-private copies of the per-DAO configs. Besides table metadata, each one carries the
     * identity scope created in the constructor, which is what clear() reaches through.
     */
    private final DaoConfig alarmNotifyDaoConfig;
    private final DaoConfig userinfosDaoConfig;
    private final DaoConfig basicInfosDaoConfig;
    private final DaoConfig userDeivceDaoConfig;
    private final DaoConfig antilostInfosDaoConfig;
    private final DaoConfig realTimeHealthDataDaoConfig;
    private final DaoConfig healthSportDaoConfig;
    private final DaoConfig healthSportItemDaoConfig;
    private final DaoConfig healthSleepDaoConfig;
    private final DaoConfig healthSleepItemDaoConfig;
    private final DaoConfig healthHeartRateDaoConfig;
    private final DaoConfig healthHeartRateItemDaoConfig;
    private final DaoConfig findPhoneOnOffDaoConfig;
    private final DaoConfig functionInfosDaoConfig;
    private final DaoConfig noticeOnOffDaoConfig;
    private final DaoConfig displayModeDaoConfig;
    private final DaoConfig doNotDisturbDaoConfig;
    private final DaoConfig musicOnoffDaoConfig;
    private final DaoConfig heartRateIntervalDaoConfig;
    private final DaoConfig handParamDaoConfig;
    private final DaoConfig activityDataDaoConfig;
    private final DaoConfig healthBloodPressedDaoConfig;
    private final DaoConfig healthBloodPressedItemDaoConfig;
    private final DaoConfig healthBloodPressedItemAvgDaoConfig;
    private final DaoConfig longSitDaoConfig;
    private final DaoConfig unitsDaoConfig;
    private final DaoConfig heartRateModeDaoConfig;
    private final DaoConfig upHandGestrueDaoConfig;

    /**
     * Set once in the constructor from the matching config field and never reassigned, so every
     * getter returns the same object for the whole session.
     */
    private final AlarmNotifyDao alarmNotifyDao;
    private final UserinfosDao userinfosDao;
    private final BasicInfosDao basicInfosDao;
    private final UserDeivceDao userDeivceDao;
    private final AntilostInfosDao antilostInfosDao;
    private final RealTimeHealthDataDao realTimeHealthDataDao;
    private final HealthSportDao healthSportDao;
    private final HealthSportItemDao healthSportItemDao;
    /**
     * The type and the field share the lowercase name healthSleepDao. In healthSleepDao.class or
     * new healthSleepDao(...) the name resolves to the type; in a plain expression such as the
     * getter's return it resolves to this field. The same holds for healthSleepItemDao below.
     */
    private final healthSleepDao healthSleepDao;
    private final healthSleepItemDao healthSleepItemDao;
    private final HealthHeartRateDao healthHeartRateDao;
    private final HealthHeartRateItemDao healthHeartRateItemDao;
    private final FindPhoneOnOffDao findPhoneOnOffDao;
    private final FunctionInfosDao functionInfosDao;
    private final NoticeOnOffDao noticeOnOffDao;
    private final DisplayModeDao displayModeDao;
    private final DoNotDisturbDao doNotDisturbDao;
    private final MusicOnoffDao musicOnoffDao;
    private final HeartRateIntervalDao heartRateIntervalDao;
    private final HandParamDao handParamDao;
    private final ActivityDataDao activityDataDao;
    private final HealthBloodPressedDao healthBloodPressedDao;
    private final HealthBloodPressedItemDao healthBloodPressedItemDao;
    private final HealthBloodPressedItemAvgDao healthBloodPressedItemAvgDao;
    private final LongSitDao longSitDao;
    private final UnitsDao unitsDao;
    private final HeartRateModeDao heartRateModeDao;
    private final UpHandGestrueDao upHandGestrueDao;

    /**
     * Precondition: daoConfigMap must hold a config for every DAO class looked up below. A missing
     * key makes get return null, and the following clone call then throws NullPointerException.
     * The same type argument is applied to all of the cloned configs.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its session-wide operations, such as running work inside a
        // transaction.
        super(db);

        // Cloning before initIdentityScope sets up the cache on this session's own config object.
        // The map's template can then seed further sessions without them sharing one identity
        // scope.
        alarmNotifyDaoConfig = daoConfigMap.get(AlarmNotifyDao.class).clone();
        // initIdentityScope creates the config's cache according to type. The DAO built later from
        // this config uses that cache, so this call has to come before the DAO is constructed
        // below.
        alarmNotifyDaoConfig.initIdentityScope(type);

        userinfosDaoConfig = daoConfigMap.get(UserinfosDao.class).clone();
        userinfosDaoConfig.initIdentityScope(type);

        basicInfosDaoConfig = daoConfigMap.get(BasicInfosDao.class).clone();
        basicInfosDaoConfig.initIdentityScope(type);

        userDeivceDaoConfig = daoConfigMap.get(UserDeivceDao.class).clone();
        userDeivceDaoConfig.initIdentityScope(type);

        antilostInfosDaoConfig = daoConfigMap.get(AntilostInfosDao.class).clone();
        antilostInfosDaoConfig.initIdentityScope(type);

        realTimeHealthDataDaoConfig = daoConfigMap.get(RealTimeHealthDataDao.class).clone();
        realTimeHealthDataDaoConfig.initIdentityScope(type);

        healthSportDaoConfig = daoConfigMap.get(HealthSportDao.class).clone();
        healthSportDaoConfig.initIdentityScope(type);

        healthSportItemDaoConfig = daoConfigMap.get(HealthSportItemDao.class).clone();
        healthSportItemDaoConfig.initIdentityScope(type);

        // The class literal here names the lowercase type, not the field declared above, because a
        // class literal only accepts a type name.
        healthSleepDaoConfig = daoConfigMap.get(healthSleepDao.class).clone();
        healthSleepDaoConfig.initIdentityScope(type);

        healthSleepItemDaoConfig = daoConfigMap.get(healthSleepItemDao.class).clone();
        healthSleepItemDaoConfig.initIdentityScope(type);

        healthHeartRateDaoConfig = daoConfigMap.get(HealthHeartRateDao.class).clone();
        healthHeartRateDaoConfig.initIdentityScope(type);

        healthHeartRateItemDaoConfig = daoConfigMap.get(HealthHeartRateItemDao.class).clone();
        healthHeartRateItemDaoConfig.initIdentityScope(type);

        findPhoneOnOffDaoConfig = daoConfigMap.get(FindPhoneOnOffDao.class).clone();
        findPhoneOnOffDaoConfig.initIdentityScope(type);

        functionInfosDaoConfig = daoConfigMap.get(FunctionInfosDao.class).clone();
        functionInfosDaoConfig.initIdentityScope(type);

        noticeOnOffDaoConfig = daoConfigMap.get(NoticeOnOffDao.class).clone();
        noticeOnOffDaoConfig.initIdentityScope(type);

        displayModeDaoConfig = daoConfigMap.get(DisplayModeDao.class).clone();
        displayModeDaoConfig.initIdentityScope(type);

        doNotDisturbDaoConfig = daoConfigMap.get(DoNotDisturbDao.class).clone();
        doNotDisturbDaoConfig.initIdentityScope(type);

        musicOnoffDaoConfig = daoConfigMap.get(MusicOnoffDao.class).clone();
        musicOnoffDaoConfig.initIdentityScope(type);

        heartRateIntervalDaoConfig = daoConfigMap.get(HeartRateIntervalDao.class).clone();
        heartRateIntervalDaoConfig.initIdentityScope(type);

        handParamDaoConfig = daoConfigMap.get(HandParamDao.class).clone();
        handParamDaoConfig.initIdentityScope(type);

        activityDataDaoConfig = daoConfigMap.get(ActivityDataDao.class).clone();
        activityDataDaoConfig.initIdentityScope(type);

        healthBloodPressedDaoConfig = daoConfigMap.get(HealthBloodPressedDao.class).clone();
        healthBloodPressedDaoConfig.initIdentityScope(type);

        healthBloodPressedItemDaoConfig = daoConfigMap.get(HealthBloodPressedItemDao.class).clone();
        healthBloodPressedItemDaoConfig.initIdentityScope(type);

        healthBloodPressedItemAvgDaoConfig = daoConfigMap.get(HealthBloodPressedItemAvgDao.class).clone();
        healthBloodPressedItemAvgDaoConfig.initIdentityScope(type);

        longSitDaoConfig = daoConfigMap.get(LongSitDao.class).clone();
        longSitDaoConfig.initIdentityScope(type);

        unitsDaoConfig = daoConfigMap.get(UnitsDao.class).clone();
        unitsDaoConfig.initIdentityScope(type);

        heartRateModeDaoConfig = daoConfigMap.get(HeartRateModeDao.class).clone();
        heartRateModeDaoConfig.initIdentityScope(type);

        upHandGestrueDaoConfig = daoConfigMap.get(UpHandGestrueDao.class).clone();
        upHandGestrueDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO here is
        // constructed from its config. Passing this lets the DAO reach back to the session that
        // owns it.
        alarmNotifyDao = new AlarmNotifyDao(alarmNotifyDaoConfig, this);
        userinfosDao = new UserinfosDao(userinfosDaoConfig, this);
        basicInfosDao = new BasicInfosDao(basicInfosDaoConfig, this);
        userDeivceDao = new UserDeivceDao(userDeivceDaoConfig, this);
        antilostInfosDao = new AntilostInfosDao(antilostInfosDaoConfig, this);
        realTimeHealthDataDao = new RealTimeHealthDataDao(realTimeHealthDataDaoConfig, this);
        healthSportDao = new HealthSportDao(healthSportDaoConfig, this);
        healthSportItemDao = new HealthSportItemDao(healthSportItemDaoConfig, this);
        // new takes the type healthSleepDao here, and the identically named final field may be
        // assigned only once, in this constructor.
        healthSleepDao = new healthSleepDao(healthSleepDaoConfig, this);
        healthSleepItemDao = new healthSleepItemDao(healthSleepItemDaoConfig, this);
        healthHeartRateDao = new HealthHeartRateDao(healthHeartRateDaoConfig, this);
        healthHeartRateItemDao = new HealthHeartRateItemDao(healthHeartRateItemDaoConfig, this);
        findPhoneOnOffDao = new FindPhoneOnOffDao(findPhoneOnOffDaoConfig, this);
        functionInfosDao = new FunctionInfosDao(functionInfosDaoConfig, this);
        noticeOnOffDao = new NoticeOnOffDao(noticeOnOffDaoConfig, this);
        displayModeDao = new DisplayModeDao(displayModeDaoConfig, this);
        doNotDisturbDao = new DoNotDisturbDao(doNotDisturbDaoConfig, this);
        musicOnoffDao = new MusicOnoffDao(musicOnoffDaoConfig, this);
        heartRateIntervalDao = new HeartRateIntervalDao(heartRateIntervalDaoConfig, this);
        handParamDao = new HandParamDao(handParamDaoConfig, this);
        activityDataDao = new ActivityDataDao(activityDataDaoConfig, this);
        healthBloodPressedDao = new HealthBloodPressedDao(healthBloodPressedDaoConfig, this);
        healthBloodPressedItemDao = new HealthBloodPressedItemDao(healthBloodPressedItemDaoConfig, this);
        healthBloodPressedItemAvgDao = new HealthBloodPressedItemAvgDao(healthBloodPressedItemAvgDaoConfig, this);
        longSitDao = new LongSitDao(longSitDaoConfig, this);
        unitsDao = new UnitsDao(unitsDaoConfig, this);
        heartRateModeDao = new HeartRateModeDao(heartRateModeDaoConfig, this);
        upHandGestrueDao = new UpHandGestrueDao(upHandGestrueDaoConfig, this);

        // registerDao keys the base session's lookup by entity class, so session-level calls that
        // take an entity object find the matching DAO. The order of these calls does not change
        // which DAO a class maps to.
        registerDao(HealthBloodPressed.class, healthBloodPressedDao);
        registerDao(HealthBloodPressedItem.class, healthBloodPressedItemDao);
        registerDao(AlarmNotify.class, alarmNotifyDao);
        registerDao(Userinfos.class, userinfosDao);
        registerDao(BasicInfos.class, basicInfosDao);
        registerDao(UserDeivce.class, userDeivceDao);
        registerDao(AntilostInfos.class, antilostInfosDao);
        registerDao(RealTimeHealthData.class, realTimeHealthDataDao);
        registerDao(HealthSport.class, healthSportDao);
        registerDao(HealthSportItem.class, healthSportItemDao);
        registerDao(healthSleep.class, healthSleepDao);
        registerDao(healthSleepItem.class, healthSleepItemDao);
        registerDao(HealthHeartRate.class, healthHeartRateDao);
        registerDao(HealthHeartRateItem.class, healthHeartRateItemDao);
        registerDao(FindPhoneOnOff.class, findPhoneOnOffDao);
        registerDao(FunctionInfos.class, functionInfosDao);
        registerDao(NoticeOnOff.class, noticeOnOffDao);
        registerDao(DisplayMode.class, displayModeDao);
        registerDao(DoNotDisturb.class, doNotDisturbDao);
        registerDao(MusicOnoff.class, musicOnoffDao);
        registerDao(HeartRateInterval.class, heartRateIntervalDao);
        registerDao(HandParam.class, handParamDao);
        registerDao(ActivityData.class, activityDataDao);
        registerDao(LongSit.class, longSitDao);
        registerDao(Units.class, unitsDao);
        registerDao(HeartRateMode.class, heartRateModeDao);
        registerDao(UpHandGestrue.class, upHandGestrueDao);
    }
    
    /**
     * Empties the identity caches of the session's configs, so later loads build fresh objects
     * from the database instead of returning cached instances. Entity objects that callers already
     * hold are left as they are, and no rows are deleted.
     */
    public void clear() {
        // getIdentityScope returns the scope that initIdentityScope created for this config in the
        // constructor.
        alarmNotifyDaoConfig.getIdentityScope().clear();
        userinfosDaoConfig.getIdentityScope().clear();
        basicInfosDaoConfig.getIdentityScope().clear();
        userDeivceDaoConfig.getIdentityScope().clear();
        antilostInfosDaoConfig.getIdentityScope().clear();
        realTimeHealthDataDaoConfig.getIdentityScope().clear();
        healthSportDaoConfig.getIdentityScope().clear();
        healthSportItemDaoConfig.getIdentityScope().clear();
        healthSleepDaoConfig.getIdentityScope().clear();
        healthSleepItemDaoConfig.getIdentityScope().clear();
        healthHeartRateDaoConfig.getIdentityScope().clear();
        healthHeartRateItemDaoConfig.getIdentityScope().clear();
        findPhoneOnOffDaoConfig.getIdentityScope().clear();
        functionInfosDaoConfig.getIdentityScope().clear();
        noticeOnOffDaoConfig.getIdentityScope().clear();
        displayModeDaoConfig.getIdentityScope().clear();
        doNotDisturbDaoConfig.getIdentityScope().clear();
        musicOnoffDaoConfig.getIdentityScope().clear();
        heartRateIntervalDaoConfig.getIdentityScope().clear();
        handParamDaoConfig.getIdentityScope().clear();
        activityDataDaoConfig.getIdentityScope().clear();
        healthBloodPressedDaoConfig.getIdentityScope().clear();
        healthBloodPressedItemDaoConfig.getIdentityScope().clear();
        healthBloodPressedItemAvgDaoConfig.getIdentityScope().clear();
        longSitDaoConfig.getIdentityScope().clear();
        unitsDaoConfig.getIdentityScope().clear();
        heartRateModeDaoConfig.getIdentityScope().clear();
        upHandGestrueDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the instance built in the constructor. Callers may keep the reference, since it
     * never changes for this session.
     */
    public AlarmNotifyDao getAlarmNotifyDao() {
        return alarmNotifyDao;
    }

    public UserinfosDao getUserinfosDao() {
        return userinfosDao;
    }

    public BasicInfosDao getBasicInfosDao() {
        return basicInfosDao;
    }

    public UserDeivceDao getUserDeivceDao() {
        return userDeivceDao;
    }

    public AntilostInfosDao getAntilostInfosDao() {
        return antilostInfosDao;
    }

    public RealTimeHealthDataDao getRealTimeHealthDataDao() {
        return realTimeHealthDataDao;
    }

    public HealthSportDao getHealthSportDao() {
        return healthSportDao;
    }

    public HealthSportItemDao getHealthSportItemDao() {
        return healthSportItemDao;
    }

    /**
     * The declared return type is the lowercase-named DAO class, and the value returned is the
     * field of the same name.
     */
    public healthSleepDao getHealthSleepDao() {
        return healthSleepDao;
    }

    public healthSleepItemDao getHealthSleepItemDao() {
        return healthSleepItemDao;
    }

    public HealthHeartRateDao getHealthHeartRateDao() {
        return healthHeartRateDao;
    }

    public HealthHeartRateItemDao getHealthHeartRateItemDao() {
        return healthHeartRateItemDao;
    }

    public FindPhoneOnOffDao getFindPhoneOnOffDao() {
        return findPhoneOnOffDao;
    }

    public FunctionInfosDao getFunctionInfosDao() {
        return functionInfosDao;
    }

    public NoticeOnOffDao getNoticeOnOffDao() {
        return noticeOnOffDao;
    }

    public DisplayModeDao getDisplayModeDao() {
        return displayModeDao;
    }

    public DoNotDisturbDao getDoNotDisturbDao() {
        return doNotDisturbDao;
    }

    public MusicOnoffDao getMusicOnoffDao() {
        return musicOnoffDao;
    }

    public HeartRateIntervalDao getHeartRateIntervalDao() {
        return heartRateIntervalDao;
    }

    public HandParamDao getHandParamDao() {
        return handParamDao;
    }

    public ActivityDataDao getActivityDataDao() {
        return activityDataDao;
    }

	public HealthBloodPressedDao getHealthBloodPressedDao() {
		return healthBloodPressedDao;
	}

	public HealthBloodPressedItemDao getHealthBloodPressedItemDao() {
		return healthBloodPressedItemDao;
	}

	/**
	 * Like the other getters, this returns the instance built in the constructor. Its DAO's
	 * identity cache is one of those emptied by clear().
	 */
	public HealthBloodPressedItemAvgDao getHealthBloodPressedItemAvgDao() {
		return healthBloodPressedItemAvgDao;
	}

    public LongSitDao getLongSitDao() {
        return longSitDao;
    }

    public UnitsDao getUnitsDao() {
        return unitsDao;
    }

    public HeartRateModeDao getHeartRateModeDao() {
        return heartRateModeDao;
    }

    /**
     * Last of the getters. A DAO added to the session follows the same pattern: a config field, a
     * DAO field, a clone-and-init step, construction, registration, a clear() line and a getter.
     */
    public UpHandGestrueDao getUpHandGestrueDao() {
        return upHandGestrueDao;
    }

}
