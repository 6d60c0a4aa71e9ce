/*
 * Ties the thirty DAO classes of this schema to one database at schema version 10 and hands out
 * DaoSession objects that share their configurations. The constructor registers every DAO class,
 * which fills daoConfigMap, and newSession passes that map to each new session, so registration
 * has to come before any session is created. The static createAllTables and dropAllTables walk the
 * same thirty DAOs and are used by the open helpers. OpenHelper creates the tables when a database
 * file is new, and DevOpenHelper handles an upgrade by dropping and recreating every table, which
 * loses all stored rows.
 */
package com.garmevio.odmframework.domain;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 10): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to each OpenHelper; the Android open helper compares it
     * with the version stored in the file, calling onCreate for a new file and onUpgrade when the
     * stored number is lower, so a stored 9 against 10 calls onUpgrade(db, 9, 10).
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues one CREATE TABLE; with ifNotExists false, a table that already exists
        // throws and stops the calls that follow it.
        ADLatLngDomainDao.createTable(db, ifNotExists);
        BloodPressureDomainDao.createTable(db, ifNotExists);
        CalendarRecordDomainDao.createTable(db, ifNotExists);
        DeviceConfigDomainDao.createTable(db, ifNotExists);
        DeviceDomainDao.createTable(db, ifNotExists);
        DeviceTypeDomainDao.createTable(db, ifNotExists);
        DfuUpdateStatesDomainDao.createTable(db, ifNotExists);
        ExerciseSettingDomainDao.createTable(db, ifNotExists);
        FunctionDomainDao.createTable(db, ifNotExists);
        GoalDomainDao.createTable(db, ifNotExists);
        HealthHeartRateDomainDao.createTable(db, ifNotExists);
        HealthIndexDomainDao.createTable(db, ifNotExists);
        HealthSleepDomainDao.createTable(db, ifNotExists);
        HealthSportDomainDao.createTable(db, ifNotExists);
        HeartRateDetailDomainDao.createTable(db, ifNotExists);
        QuestionDomainDao.createTable(db, ifNotExists);
        RunpaceRecordDomainDao.createTable(db, ifNotExists);
        SleepDetailDomainDao.createTable(db, ifNotExists);
        SportCountDomainDao.createTable(db, ifNotExists);
        SportDataDetailDomainDao.createTable(db, ifNotExists);
        SportHeartRateDomainDao.createTable(db, ifNotExists);
        SportHistoryDetailDomainDao.createTable(db, ifNotExists);
        SportHistoryDomainDao.createTable(db, ifNotExists);
        SportTotalCountDomainDao.createTable(db, ifNotExists);
        StepDetailDomainDao.createTable(db, ifNotExists);
        TrainDomainDao.createTable(db, ifNotExists);
        TrainTotalDomainDao.createTable(db, ifNotExists);
        UserInfoDomainDao.createTable(db, ifNotExists);
        WeightDoHangDomainDao.createTable(db, ifNotExists);
        WeightDomainDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table missing from the file is skipped without error, so the drop
        // still succeeds when an older schema lacked some of these tables.
        ADLatLngDomainDao.dropTable(db, ifExists);
        BloodPressureDomainDao.dropTable(db, ifExists);
        CalendarRecordDomainDao.dropTable(db, ifExists);
        DeviceConfigDomainDao.dropTable(db, ifExists);
        DeviceDomainDao.dropTable(db, ifExists);
        DeviceTypeDomainDao.dropTable(db, ifExists);
        DfuUpdateStatesDomainDao.dropTable(db, ifExists);
        ExerciseSettingDomainDao.dropTable(db, ifExists);
        FunctionDomainDao.dropTable(db, ifExists);
        GoalDomainDao.dropTable(db, ifExists);
        HealthHeartRateDomainDao.dropTable(db, ifExists);
        HealthIndexDomainDao.dropTable(db, ifExists);
        HealthSleepDomainDao.dropTable(db, ifExists);
        HealthSportDomainDao.dropTable(db, ifExists);
        HeartRateDetailDomainDao.dropTable(db, ifExists);
        QuestionDomainDao.dropTable(db, ifExists);
        RunpaceRecordDomainDao.dropTable(db, ifExists);
        SleepDetailDomainDao.dropTable(db, ifExists);
        SportCountDomainDao.dropTable(db, ifExists);
        SportDataDetailDomainDao.dropTable(db, ifExists);
        SportHeartRateDomainDao.dropTable(db, ifExists);
        SportHistoryDetailDomainDao.dropTable(db, ifExists);
        SportHistoryDomainDao.dropTable(db, ifExists);
        SportTotalCountDomainDao.dropTable(db, ifExists);
        StepDetailDomainDao.dropTable(db, ifExists);
        TrainDomainDao.dropTable(db, ifExists);
        TrainTotalDomainDao.dropTable(db, ifExists);
        UserInfoDomainDao.dropTable(db, ifExists);
        WeightDoHangDomainDao.dropTable(db, ifExists);
        WeightDomainDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     * @return a new {@link DaoSession} with a new managed connection
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new DevOpenHelper and opens a new writable connection, so repeated
        // calls never share a connection; opening a file whose stored version is older drops all
        // of its tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so that both constructors
        // share the same registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass builds a DaoConfig for its DAO class and stores it in daoConfigMap
        // under that class, and sessions later create their DAO instances from these configs.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ADLatLngDomainDao.class);
        registerDaoClass(BloodPressureDomainDao.class);
        registerDaoClass(CalendarRecordDomainDao.class);
        registerDaoClass(DeviceConfigDomainDao.class);
        registerDaoClass(DeviceDomainDao.class);
        registerDaoClass(DeviceTypeDomainDao.class);
        registerDaoClass(DfuUpdateStatesDomainDao.class);
        registerDaoClass(ExerciseSettingDomainDao.class);
        registerDaoClass(FunctionDomainDao.class);
        registerDaoClass(GoalDomainDao.class);
        registerDaoClass(HealthHeartRateDomainDao.class);
        registerDaoClass(HealthIndexDomainDao.class);
        registerDaoClass(HealthSleepDomainDao.class);
        registerDaoClass(HealthSportDomainDao.class);
        registerDaoClass(HeartRateDetailDomainDao.class);
        registerDaoClass(QuestionDomainDao.class);
        registerDaoClass(RunpaceRecordDomainDao.class);
        registerDaoClass(SleepDetailDomainDao.class);
        registerDaoClass(SportCountDomainDao.class);
        registerDaoClass(SportDataDetailDomainDao.class);
        registerDaoClass(SportHeartRateDomainDao.class);
        registerDaoClass(SportHistoryDetailDomainDao.class);
        registerDaoClass(SportHistoryDomainDao.class);
        registerDaoClass(SportTotalCountDomainDao.class);
        registerDaoClass(StepDetailDomainDao.class);
        registerDaoClass(TrainDomainDao.class);
        registerDaoClass(TrainTotalDomainDao.class);
        registerDaoClass(UserInfoDomainDao.class);
        registerDaoClass(WeightDoHangDomainDao.class);
        registerDaoClass(WeightDomainDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses IdentityScopeType.Session as the default scope; the overload below lets the caller
        // choose another scope, such as None.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Every session receives the same daoConfigMap that the constructor filled.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passes SCHEMA_VERSION so that the open helper decides between create and upgrade
         * relative to version 10.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The open helper calls onCreate only when the file has no stored schema version, so
            // plain CREATE TABLE is used and a table that already exists would raise an error.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * The constructors only forward to OpenHelper; this class adds nothing but onUpgrade.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop runs before onCreate because onCreate's CREATE TABLE without IF NOT EXISTS
            // would fail on any table that is still present.
            dropAllTables(db, true);
            // Recreating the tables here leaves them matching SCHEMA_VERSION; without this call
            // the database would be left with no tables, and every DAO query would fail. A version
            // 9 file, for example, has all thirty tables dropped and recreated empty.
            onCreate(db);
        }
    }

}
