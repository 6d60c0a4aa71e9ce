/*
 * Builds one database session that owns a data-access object for each of thirty entity types and
 * makes each reachable both through a typed getter and by its entity class. The constructor runs
 * in three fixed phases. It copies and prepares each per-table configuration, builds each access
 * object from its prepared configuration and this session, then registers each object under its
 * entity class in the base session. The configurations are the state shared between the session
 * and its access objects, since each object takes its identity scope from the configuration it was
 * given. Calling clear later empties those scopes through the same configuration references,
 * without touching the database.
 */
package com.garmevio.odmframework.domain;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends the greenDAO base session so that generic calls on the base resolve to the access
 * objects registered in the constructor. Every field is final and set once in the constructor, so
 * the set of access objects a session holds never changes after it is built.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configurations passed in, one per entity type. clear reaches the
     * identity scopes through these, so they must stay the same objects the access objects were
     * built with.
     */
    private final DaoConfig aDLatLngDomainDaoConfig;
    private final DaoConfig bloodPressureDomainDaoConfig;
    private final DaoConfig calendarRecordDomainDaoConfig;
    private final DaoConfig deviceConfigDomainDaoConfig;
    private final DaoConfig deviceDomainDaoConfig;
    private final DaoConfig deviceTypeDomainDaoConfig;
    private final DaoConfig dfuUpdateStatesDomainDaoConfig;
    private final DaoConfig exerciseSettingDomainDaoConfig;
    private final DaoConfig functionDomainDaoConfig;
    private final DaoConfig goalDomainDaoConfig;
    private final DaoConfig healthHeartRateDomainDaoConfig;
    private final DaoConfig healthIndexDomainDaoConfig;
    private final DaoConfig healthSleepDomainDaoConfig;
    private final DaoConfig healthSportDomainDaoConfig;
    private final DaoConfig heartRateDetailDomainDaoConfig;
    private final DaoConfig questionDomainDaoConfig;
    private final DaoConfig runpaceRecordDomainDaoConfig;
    private final DaoConfig sleepDetailDomainDaoConfig;
    private final DaoConfig sportCountDomainDaoConfig;
    private final DaoConfig sportDataDetailDomainDaoConfig;
    private final DaoConfig sportHeartRateDomainDaoConfig;
    private final DaoConfig sportHistoryDetailDomainDaoConfig;
    private final DaoConfig sportHistoryDomainDaoConfig;
    private final DaoConfig sportTotalCountDomainDaoConfig;
    private final DaoConfig stepDetailDomainDaoConfig;
    private final DaoConfig trainDomainDaoConfig;
    private final DaoConfig trainTotalDomainDaoConfig;
    private final DaoConfig userInfoDomainDaoConfig;
    private final DaoConfig weightDoHangDomainDaoConfig;
    private final DaoConfig weightDomainDaoConfig;

    /**
     * One access object per entity type, each built over its matching configuration above. The
     * getters hand out these same instances for the life of the session.
     */
    private final ADLatLngDomainDao aDLatLngDomainDao;
    private final BloodPressureDomainDao bloodPressureDomainDao;
    private final CalendarRecordDomainDao calendarRecordDomainDao;
    private final DeviceConfigDomainDao deviceConfigDomainDao;
    private final DeviceDomainDao deviceDomainDao;
    private final DeviceTypeDomainDao deviceTypeDomainDao;
    private final DfuUpdateStatesDomainDao dfuUpdateStatesDomainDao;
    private final ExerciseSettingDomainDao exerciseSettingDomainDao;
    private final FunctionDomainDao functionDomainDao;
    private final GoalDomainDao goalDomainDao;
    private final HealthHeartRateDomainDao healthHeartRateDomainDao;
    private final HealthIndexDomainDao healthIndexDomainDao;
    private final HealthSleepDomainDao healthSleepDomainDao;
    private final HealthSportDomainDao healthSportDomainDao;
    private final HeartRateDetailDomainDao heartRateDetailDomainDao;
    private final QuestionDomainDao questionDomainDao;
    private final RunpaceRecordDomainDao runpaceRecordDomainDao;
    private final SleepDetailDomainDao sleepDetailDomainDao;
    private final SportCountDomainDao sportCountDomainDao;
    private final SportDataDetailDomainDao sportDataDetailDomainDao;
    private final SportHeartRateDomainDao sportHeartRateDomainDao;
    private final SportHistoryDetailDomainDao sportHistoryDetailDomainDao;
    private final SportHistoryDomainDao sportHistoryDomainDao;
    private final SportTotalCountDomainDao sportTotalCountDomainDao;
    private final StepDetailDomainDao stepDetailDomainDao;
    private final TrainDomainDao trainDomainDao;
    private final TrainTotalDomainDao trainTotalDomainDao;
    private final UserInfoDomainDao userInfoDomainDao;
    private final WeightDoHangDomainDao weightDoHangDomainDao;
    private final WeightDomainDao weightDomainDao;

    /**
     * Expects the map to hold an entry for every one of the thirty access-object classes. A
     * missing key makes get return null and the following clone call throw NullPointerException,
     * so the session is never built. The same identity scope type is applied to all thirty
     * configurations, so caching behaves the same way for every table within one session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session first, because the registered access objects and
        // the base session's operations run against it.
        super(db);

        // Cloning gives this session its own configuration, so the identity scope set up on the
        // next line belongs to this session and not to the shared map entry, which other sessions
        // built from the same map would also clone. Example: two sessions made from one map with
        // session scope each get a separate cache, so an entity loaded through one is not returned
        // as a cached instance by the other.
        aDLatLngDomainDaoConfig = daoConfigMap.get(ADLatLngDomainDao.class).clone();
        // With IdentityScopeType.Session, greenDAO attaches a cache keyed by primary key, so
        // repeated loads of one row return the same object. With IdentityScopeType.None, no cache
        // is attached and each load builds a fresh object.
        aDLatLngDomainDaoConfig.initIdentityScope(type);

        bloodPressureDomainDaoConfig = daoConfigMap.get(BloodPressureDomainDao.class).clone();
        bloodPressureDomainDaoConfig.initIdentityScope(type);

        calendarRecordDomainDaoConfig = daoConfigMap.get(CalendarRecordDomainDao.class).clone();
        calendarRecordDomainDaoConfig.initIdentityScope(type);

        deviceConfigDomainDaoConfig = daoConfigMap.get(DeviceConfigDomainDao.class).clone();
        deviceConfigDomainDaoConfig.initIdentityScope(type);

        deviceDomainDaoConfig = daoConfigMap.get(DeviceDomainDao.class).clone();
        deviceDomainDaoConfig.initIdentityScope(type);

        deviceTypeDomainDaoConfig = daoConfigMap.get(DeviceTypeDomainDao.class).clone();
        deviceTypeDomainDaoConfig.initIdentityScope(type);

        dfuUpdateStatesDomainDaoConfig = daoConfigMap.get(DfuUpdateStatesDomainDao.class).clone();
        dfuUpdateStatesDomainDaoConfig.initIdentityScope(type);

        exerciseSettingDomainDaoConfig = daoConfigMap.get(ExerciseSettingDomainDao.class).clone();
        exerciseSettingDomainDaoConfig.initIdentityScope(type);

        functionDomainDaoConfig = daoConfigMap.get(FunctionDomainDao.class).clone();
        functionDomainDaoConfig.initIdentityScope(type);

        goalDomainDaoConfig = daoConfigMap.get(GoalDomainDao.class).clone();
        goalDomainDaoConfig.initIdentityScope(type);

        healthHeartRateDomainDaoConfig = daoConfigMap.get(HealthHeartRateDomainDao.class).clone();
        healthHeartRateDomainDaoConfig.initIdentityScope(type);

        healthIndexDomainDaoConfig = daoConfigMap.get(HealthIndexDomainDao.class).clone();
        healthIndexDomainDaoConfig.initIdentityScope(type);

        healthSleepDomainDaoConfig = daoConfigMap.get(HealthSleepDomainDao.class).clone();
        healthSleepDomainDaoConfig.initIdentityScope(type);

        healthSportDomainDaoConfig = daoConfigMap.get(HealthSportDomainDao.class).clone();
        healthSportDomainDaoConfig.initIdentityScope(type);

        heartRateDetailDomainDaoConfig = daoConfigMap.get(HeartRateDetailDomainDao.class).clone();
        heartRateDetailDomainDaoConfig.initIdentityScope(type);

        questionDomainDaoConfig = daoConfigMap.get(QuestionDomainDao.class).clone();
        questionDomainDaoConfig.initIdentityScope(type);

        runpaceRecordDomainDaoConfig = daoConfigMap.get(RunpaceRecordDomainDao.class).clone();
        runpaceRecordDomainDaoConfig.initIdentityScope(type);

        sleepDetailDomainDaoConfig = daoConfigMap.get(SleepDetailDomainDao.class).clone();
        sleepDetailDomainDaoConfig.initIdentityScope(type);

        sportCountDomainDaoConfig = daoConfigMap.get(SportCountDomainDao.class).clone();
        sportCountDomainDaoConfig.initIdentityScope(type);

        sportDataDetailDomainDaoConfig = daoConfigMap.get(SportDataDetailDomainDao.class).clone();
        sportDataDetailDomainDaoConfig.initIdentityScope(type);

        sportHeartRateDomainDaoConfig = daoConfigMap.get(SportHeartRateDomainDao.class).clone();
        sportHeartRateDomainDaoConfig.initIdentityScope(type);

        sportHistoryDetailDomainDaoConfig = daoConfigMap.get(SportHistoryDetailDomainDao.class).clone();
        sportHistoryDetailDomainDaoConfig.initIdentityScope(type);

        sportHistoryDomainDaoConfig = daoConfigMap.get(SportHistoryDomainDao.class).clone();
        sportHistoryDomainDaoConfig.initIdentityScope(type);

        sportTotalCountDomainDaoConfig = daoConfigMap.get(SportTotalCountDomainDao.class).clone();
        sportTotalCountDomainDaoConfig.initIdentityScope(type);

        stepDetailDomainDaoConfig = daoConfigMap.get(StepDetailDomainDao.class).clone();
        stepDetailDomainDaoConfig.initIdentityScope(type);

        trainDomainDaoConfig = daoConfigMap.get(TrainDomainDao.class).clone();
        trainDomainDaoConfig.initIdentityScope(type);

        trainTotalDomainDaoConfig = daoConfigMap.get(TrainTotalDomainDao.class).clone();
        trainTotalDomainDaoConfig.initIdentityScope(type);

        userInfoDomainDaoConfig = daoConfigMap.get(UserInfoDomainDao.class).clone();
        userInfoDomainDaoConfig.initIdentityScope(type);

        weightDoHangDomainDaoConfig = daoConfigMap.get(WeightDoHangDomainDao.class).clone();
        weightDoHangDomainDaoConfig.initIdentityScope(type);

        weightDomainDaoConfig = daoConfigMap.get(WeightDomainDao.class).clone();
        weightDomainDaoConfig.initIdentityScope(type);

        // Each access object takes the identity scope from its configuration when it is
        // constructed, which is why all scopes are initialised above first; an object built before
        // initIdentityScope ran would work without the cache. Passing this gives each object a
        // reference back to the session that owns it.
        aDLatLngDomainDao = new ADLatLngDomainDao(aDLatLngDomainDaoConfig, this);
        bloodPressureDomainDao = new BloodPressureDomainDao(bloodPressureDomainDaoConfig, this);
        calendarRecordDomainDao = new CalendarRecordDomainDao(calendarRecordDomainDaoConfig, this);
        deviceConfigDomainDao = new DeviceConfigDomainDao(deviceConfigDomainDaoConfig, this);
        deviceDomainDao = new DeviceDomainDao(deviceDomainDaoConfig, this);
        deviceTypeDomainDao = new DeviceTypeDomainDao(deviceTypeDomainDaoConfig, this);
        dfuUpdateStatesDomainDao = new DfuUpdateStatesDomainDao(dfuUpdateStatesDomainDaoConfig, this);
        exerciseSettingDomainDao = new ExerciseSettingDomainDao(exerciseSettingDomainDaoConfig, this);
        functionDomainDao = new FunctionDomainDao(functionDomainDaoConfig, this);
        goalDomainDao = new GoalDomainDao(goalDomainDaoConfig, this);
        healthHeartRateDomainDao = new HealthHeartRateDomainDao(healthHeartRateDomainDaoConfig, this);
        healthIndexDomainDao = new HealthIndexDomainDao(healthIndexDomainDaoConfig, this);
        healthSleepDomainDao = new HealthSleepDomainDao(healthSleepDomainDaoConfig, this);
        healthSportDomainDao = new HealthSportDomainDao(healthSportDomainDaoConfig, this);
        heartRateDetailDomainDao = new HeartRateDetailDomainDao(heartRateDetailDomainDaoConfig, this);
        questionDomainDao = new QuestionDomainDao(questionDomainDaoConfig, this);
        runpaceRecordDomainDao = new RunpaceRecordDomainDao(runpaceRecordDomainDaoConfig, this);
        sleepDetailDomainDao = new SleepDetailDomainDao(sleepDetailDomainDaoConfig, this);
        sportCountDomainDao = new SportCountDomainDao(sportCountDomainDaoConfig, this);
        sportDataDetailDomainDao = new SportDataDetailDomainDao(sportDataDetailDomainDaoConfig, this);
        sportHeartRateDomainDao = new SportHeartRateDomainDao(sportHeartRateDomainDaoConfig, this);
        sportHistoryDetailDomainDao = new SportHistoryDetailDomainDao(sportHistoryDetailDomainDaoConfig, this);
        sportHistoryDomainDao = new SportHistoryDomainDao(sportHistoryDomainDaoConfig, this);
        sportTotalCountDomainDao = new SportTotalCountDomainDao(sportTotalCountDomainDaoConfig, this);
        stepDetailDomainDao = new StepDetailDomainDao(stepDetailDomainDaoConfig, this);
        trainDomainDao = new TrainDomainDao(trainDomainDaoConfig, this);
        trainTotalDomainDao = new TrainTotalDomainDao(trainTotalDomainDaoConfig, this);
        userInfoDomainDao = new UserInfoDomainDao(userInfoDomainDaoConfig, this);
        weightDoHangDomainDao = new WeightDoHangDomainDao(weightDoHangDomainDaoConfig, this);
        weightDomainDao = new WeightDomainDao(weightDomainDaoConfig, this);

        // Registration maps each entity class to its access object inside the base session. That
        // mapping is how generic base-session calls such as insert(entity) or load(EntityClass,
        // key) find the right table. It comes last so that every registered object is fully built.
        // An entity class left unregistered would make those generic calls throw for that type
        // while its typed getter still worked.
        registerDao(ADLatLngDomain.class, aDLatLngDomainDao);
        registerDao(BloodPressureDomain.class, bloodPressureDomainDao);
        registerDao(CalendarRecordDomain.class, calendarRecordDomainDao);
        registerDao(DeviceConfigDomain.class, deviceConfigDomainDao);
        registerDao(DeviceDomain.class, deviceDomainDao);
        registerDao(DeviceTypeDomain.class, deviceTypeDomainDao);
        registerDao(DfuUpdateStatesDomain.class, dfuUpdateStatesDomainDao);
        registerDao(ExerciseSettingDomain.class, exerciseSettingDomainDao);
        registerDao(FunctionDomain.class, functionDomainDao);
        registerDao(GoalDomain.class, goalDomainDao);
        registerDao(HealthHeartRateDomain.class, healthHeartRateDomainDao);
        registerDao(HealthIndexDomain.class, healthIndexDomainDao);
        registerDao(HealthSleepDomain.class, healthSleepDomainDao);
        registerDao(HealthSportDomain.class, healthSportDomainDao);
        registerDao(HeartRateDetailDomain.class, heartRateDetailDomainDao);
        registerDao(QuestionDomain.class, questionDomainDao);
        registerDao(RunpaceRecordDomain.class, runpaceRecordDomainDao);
        registerDao(SleepDetailDomain.class, sleepDetailDomainDao);
        registerDao(SportCountDomain.class, sportCountDomainDao);
        registerDao(SportDataDetailDomain.class, sportDataDetailDomainDao);
        registerDao(SportHeartRateDomain.class, sportHeartRateDomainDao);
        registerDao(SportHistoryDetailDomain.class, sportHistoryDetailDomainDao);
        registerDao(SportHistoryDomain.class, sportHistoryDomainDao);
        registerDao(SportTotalCountDomain.class, sportTotalCountDomainDao);
        registerDao(StepDetailDomain.class, stepDetailDomainDao);
        registerDao(TrainDomain.class, trainDomainDao);
        registerDao(TrainTotalDomain.class, trainTotalDomainDao);
        registerDao(UserInfoDomain.class, userInfoDomainDao);
        registerDao(WeightDoHangDomain.class, weightDoHangDomainDao);
        registerDao(WeightDomain.class, weightDomainDao);
    }
    
    /**
     * Empties the entity cache of every type at once, so later loads read rows from the database
     * again instead of returning objects cached earlier in this session. It deletes no rows and
     * leaves the access objects usable. Entities already handed out keep their current field
     * values, but they are no longer the instances that later loads return.
     */
    public void clear() {
        aDLatLngDomainDaoConfig.clearIdentityScope();
        bloodPressureDomainDaoConfig.clearIdentityScope();
        calendarRecordDomainDaoConfig.clearIdentityScope();
        deviceConfigDomainDaoConfig.clearIdentityScope();
        deviceDomainDaoConfig.clearIdentityScope();
        deviceTypeDomainDaoConfig.clearIdentityScope();
        dfuUpdateStatesDomainDaoConfig.clearIdentityScope();
        exerciseSettingDomainDaoConfig.clearIdentityScope();
        functionDomainDaoConfig.clearIdentityScope();
        goalDomainDaoConfig.clearIdentityScope();
        healthHeartRateDomainDaoConfig.clearIdentityScope();
        healthIndexDomainDaoConfig.clearIdentityScope();
        healthSleepDomainDaoConfig.clearIdentityScope();
        healthSportDomainDaoConfig.clearIdentityScope();
        heartRateDetailDomainDaoConfig.clearIdentityScope();
        questionDomainDaoConfig.clearIdentityScope();
        runpaceRecordDomainDaoConfig.clearIdentityScope();
        sleepDetailDomainDaoConfig.clearIdentityScope();
        sportCountDomainDaoConfig.clearIdentityScope();
        sportDataDetailDomainDaoConfig.clearIdentityScope();
        sportHeartRateDomainDaoConfig.clearIdentityScope();
        sportHistoryDetailDomainDaoConfig.clearIdentityScope();
        sportHistoryDomainDaoConfig.clearIdentityScope();
        sportTotalCountDomainDaoConfig.clearIdentityScope();
        stepDetailDomainDaoConfig.clearIdentityScope();
        trainDomainDaoConfig.clearIdentityScope();
        trainTotalDomainDaoConfig.clearIdentityScope();
        userInfoDomainDaoConfig.clearIdentityScope();
        weightDoHangDomainDaoConfig.clearIdentityScope();
        // This list has to name the same thirty configurations as the constructor. A table added
        // there but not here would keep its cached entities after clear while the others were
        // emptied.
        weightDomainDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the instances built in the constructor, so every call on one session
     * yields the same object. That object shares the session's caches with the generic
     * base-session operations, so an entity loaded through either route is the same cached
     * instance under session scope.
     */
    public ADLatLngDomainDao getADLatLngDomainDao() {
        return aDLatLngDomainDao;
    }

    public BloodPressureDomainDao getBloodPressureDomainDao() {
        return bloodPressureDomainDao;
    }

    public CalendarRecordDomainDao getCalendarRecordDomainDao() {
        return calendarRecordDomainDao;
    }

    public DeviceConfigDomainDao getDeviceConfigDomainDao() {
        return deviceConfigDomainDao;
    }

    public DeviceDomainDao getDeviceDomainDao() {
        return deviceDomainDao;
    }

    public DeviceTypeDomainDao getDeviceTypeDomainDao() {
        return deviceTypeDomainDao;
    }

    public DfuUpdateStatesDomainDao getDfuUpdateStatesDomainDao() {
        return dfuUpdateStatesDomainDao;
    }

    public ExerciseSettingDomainDao getExerciseSettingDomainDao() {
        return exerciseSettingDomainDao;
    }

    public FunctionDomainDao getFunctionDomainDao() {
        return functionDomainDao;
    }

    public GoalDomainDao getGoalDomainDao() {
        return goalDomainDao;
    }

    public HealthHeartRateDomainDao getHealthHeartRateDomainDao() {
        return healthHeartRateDomainDao;
    }

    public HealthIndexDomainDao getHealthIndexDomainDao() {
        return healthIndexDomainDao;
    }

    public HealthSleepDomainDao getHealthSleepDomainDao() {
        return healthSleepDomainDao;
    }

    public HealthSportDomainDao getHealthSportDomainDao() {
        return healthSportDomainDao;
    }

    public HeartRateDetailDomainDao getHeartRateDetailDomainDao() {
        return heartRateDetailDomainDao;
    }

    public QuestionDomainDao getQuestionDomainDao() {
        return questionDomainDao;
    }

    public RunpaceRecordDomainDao getRunpaceRecordDomainDao() {
        return runpaceRecordDomainDao;
    }

    public SleepDetailDomainDao getSleepDetailDomainDao() {
        return sleepDetailDomainDao;
    }

    public SportCountDomainDao getSportCountDomainDao() {
        return sportCountDomainDao;
    }

    public SportDataDetailDomainDao getSportDataDetailDomainDao() {
        return sportDataDetailDomainDao;
    }

    public SportHeartRateDomainDao getSportHeartRateDomainDao() {
        return sportHeartRateDomainDao;
    }

    public SportHistoryDetailDomainDao getSportHistoryDetailDomainDao() {
        return sportHistoryDetailDomainDao;
    }

    public SportHistoryDomainDao getSportHistoryDomainDao() {
        return sportHistoryDomainDao;
    }

    public SportTotalCountDomainDao getSportTotalCountDomainDao() {
        return sportTotalCountDomainDao;
    }

    public StepDetailDomainDao getStepDetailDomainDao() {
        return stepDetailDomainDao;
    }

    public TrainDomainDao getTrainDomainDao() {
        return trainDomainDao;
    }

    public TrainTotalDomainDao getTrainTotalDomainDao() {
        return trainTotalDomainDao;
    }

    public UserInfoDomainDao getUserInfoDomainDao() {
        return userInfoDomainDao;
    }

    public WeightDoHangDomainDao getWeightDoHangDomainDao() {
        return weightDoHangDomainDao;
    }

    /**
     * Like the other getters, this one needs no null check. The field is final and assigned in the
     * constructor, which either finishes with all thirty fields set or throws before the session
     * exists.
     */
    public WeightDomainDao getWeightDomainDao() {
        return weightDomainDao;
    }

}
