/*
 * Defines the greenDAO schema at version 5. Static helpers create or drop every entity table
 * through each DAO's own createTable and dropTable, and doSql holds the per-version migration
 * steps. OpenHelper passes SCHEMA_VERSION to SQLiteOpenHelper, which calls onCreate for a new
 * database and onUpgrade when the stored version is lower. DaoMaster registers each DAO class, and
 * newSession hands the collected configurations and the same database to every DaoSession.
 */
package com.solmeza.multi.nativedatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.vallelia.library.utils.DebugLog;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * doSql(i) performs the step from version i to i + 1. Raising this number therefore needs a
     * matching doSql case for the previous version.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // These 28 calls mirror dropAllTables and the constructor's registrations, so a new entity
        // needs a line in all three places plus a doSql step.
        AlarmNotifyDao.createTable(db, ifNotExists);
        UserinfosDao.createTable(db, ifNotExists);
        BasicInfosDao.createTable(db, ifNotExists);
        UserDeivceDao.createTable(db, ifNotExists);
        AntilostInfosDao.createTable(db, ifNotExists);
        RealTimeHealthDataDao.createTable(db, ifNotExists);
        HealthSportDao.createTable(db, ifNotExists);
        HealthSportItemDao.createTable(db, ifNotExists);
        healthSleepDao.createTable(db, ifNotExists);
        healthSleepItemDao.createTable(db, ifNotExists);
        HealthHeartRateDao.createTable(db, ifNotExists);
        HealthHeartRateItemDao.createTable(db, ifNotExists);
        FindPhoneOnOffDao.createTable(db, ifNotExists);
        FunctionInfosDao.createTable(db, ifNotExists);
        NoticeOnOffDao.createTable(db, ifNotExists);
        DisplayModeDao.createTable(db, ifNotExists);
        DoNotDisturbDao.createTable(db, ifNotExists);
        MusicOnoffDao.createTable(db, ifNotExists);
        HeartRateIntervalDao.createTable(db, ifNotExists);
        HandParamDao.createTable(db, ifNotExists);
        ActivityDataDao.createTable(db, ifNotExists);
        HealthBloodPressedDao.createTable(db, ifNotExists);
        HealthBloodPressedItemDao.createTable(db, ifNotExists);
        HealthBloodPressedItemAvgDao.createTable(db, ifNotExists);
        LongSitDao.createTable(db, ifNotExists);
        UnitsDao.createTable(db, ifNotExists);
        HeartRateModeDao.createTable(db, ifNotExists);
        UpHandGestrueDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table stops the sequence with an SQLite error, and the
        // tables listed after it are not dropped.
        AlarmNotifyDao.dropTable(db, ifExists);
        UserinfosDao.dropTable(db, ifExists);
        BasicInfosDao.dropTable(db, ifExists);
        UserDeivceDao.dropTable(db, ifExists);
        AntilostInfosDao.dropTable(db, ifExists);
        RealTimeHealthDataDao.dropTable(db, ifExists);
        HealthSportDao.dropTable(db, ifExists);
        HealthSportItemDao.dropTable(db, ifExists);
        healthSleepDao.dropTable(db, ifExists);
        healthSleepItemDao.dropTable(db, ifExists);
        HealthHeartRateDao.dropTable(db, ifExists);
        HealthHeartRateItemDao.dropTable(db, ifExists);
        FindPhoneOnOffDao.dropTable(db, ifExists);
        FunctionInfosDao.dropTable(db, ifExists);
        NoticeOnOffDao.dropTable(db, ifExists);
        DisplayModeDao.dropTable(db, ifExists);
        DoNotDisturbDao.dropTable(db, ifExists);
        MusicOnoffDao.dropTable(db, ifExists);
        HeartRateIntervalDao.dropTable(db, ifExists);
        HandParamDao.dropTable(db, ifExists);
        ActivityDataDao.dropTable(db, ifExists);
        HealthBloodPressedDao.dropTable(db, ifExists);
        HealthBloodPressedItemDao.dropTable(db, ifExists);
        HealthBloodPressedItemAvgDao.dropTable(db, ifExists);
        LongSitDao.dropTable(db, ifExists);
        UnitsDao.dropTable(db, ifExists);
        HeartRateModeDao.dropTable(db, ifExists);
        UpHandGestrueDao.dropTable(db, ifExists);
    }

    /**
     * Called by DevOpenHelper.onUpgrade once per version step. Values of i without a case, such as
     * 0 or 5, do nothing.
     */
    public static void doSql(int i, SQLiteDatabase db) {

        switch (i) {
            case 1:
                DebugLog.d("doSql="+i);
                // There is no IF NOT EXISTS here, so this step fails if ACTIVITY_DATA already
                // exists.
                db.execSQL("CREATE TABLE \"ACTIVITY_DATA\" (\"D_ID\" INTEGER NOT NULL ,\"DATE\" INTEGER NOT NULL ,\"ACTIVITY_DATA\" TEXT);");
                break;
            case 2:
                DebugLog.d("doSql="+i);
                // The new CALENDARON_OFF column is NOT NULL with no default, which ALTER TABLE ADD
                // COLUMN does not allow, so the table is rebuilt. The rename must come first to
                // free the NOTICE_ON_OFF name.
                db.execSQL("ALTER TABLE NOTICE_ON_OFF RENAME TO T_NOTICE_ON_OFF");
                db.execSQL("CREATE TABLE \"NOTICE_ON_OFF\" (\"D_ID\" INTEGER PRIMARY KEY NOT NULL ,\"CALLON_OFF\" INTEGER NOT NULL ,\"MSGON_OFF\" INTEGER NOT NULL ,\"EMAILON_OFF\" INTEGER NOT NULL ,\"WXON_OFF\" INTEGER NOT NULL ,\"QQON_OFF\" INTEGER NOT NULL ,\"WEIBOON_OFF\" INTEGER NOT NULL ,\"FACEBOOKON_OFF\" INTEGER NOT NULL ,\"TWITTERON_OFF\" INTEGER NOT NULL ,\"WHATSAPPON_OFF\" INTEGER NOT NULL ," +
                        "\"MESSENGERON_OFF\" INTEGER NOT NULL ," +
                        "\"INSTAGRAMON_OFF\" INTEGER NOT NULL ," +
                        "\"LINKEDINON_OFF\" INTEGER NOT NULL ," +
                        "\"CALENDARON_OFF\" INTEGER NOT NULL );");

                // Copies each old row column for column and supplies a constant for
                // CALENDARON_OFF, the one column the old table lacks.
                db.execSQL("insert into NOTICE_ON_OFF(D_ID, CALLON_OFF, MSGON_OFF, EMAILON_OFF, WXON_OFF, QQON_OFF, WEIBOON_OFF, FACEBOOKON_OFF, TWITTERON_OFF, WHATSAPPON_OFF, MESSENGERON_OFF, INSTAGRAMON_OFF, LINKEDINON_OFF, CALENDARON_OFF) select D_ID, CALLON_OFF, MSGON_OFF, EMAILON_OFF, WXON_OFF, QQON_OFF, WEIBOON_OFF, FACEBOOKON_OFF, TWITTERON_OFF, WHATSAPPON_OFF, MESSENGERON_OFF, INSTAGRAMON_OFF, LINKEDINON_OFF, \"false\" from T_NOTICE_ON_OFF");
                // The old table is dropped only after the copy, so the rows survive in the new
                // NOTICE_ON_OFF.
                db.execSQL("DROP TABLE T_NOTICE_ON_OFF");
                break;
            case 3:
                // Steps 3 and 4 only add tables, handing each DAO class to DBMigHelper.onAddTable
                // instead of running inline SQL.
                DBMigHelper helper = new DBMigHelper();
                helper.onAddTable(db, HealthBloodPressedDao.class);
                helper.onAddTable(db, HealthBloodPressedItemDao.class);
                helper.onAddTable(db, HealthBloodPressedItemAvgDao.class);
                break;
            case 4:
                DBMigHelper helper4 = new DBMigHelper();
                helper4.onAddTable(db, LongSitDao.class);
                helper4.onAddTable(db, UnitsDao.class);
                helper4.onAddTable(db, HeartRateModeDao.class);
                helper4.onAddTable(db, UpHandGestrueDao.class);
                break;
        }
    }

    /**
     * Abstract because onUpgrade from SQLiteOpenHelper is left to subclasses such as
     * DevOpenHelper.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database without a schema, so every table is created at its
            // current layout without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    /** Upgrades step by step, running the migration for each intermediate version. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Despite the log text, no tables are dropped. An upgrade from 2 to 5, for example, runs
         * doSql(2), doSql(3) and doSql(4) in that order.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DebugLog.d( "oldVersion===" + oldVersion + ",newVersion===" + newVersion );

            if( newVersion > 1 )
            {
                for ( int i = oldVersion; i < newVersion; i++ )
                {
                    doSql( i, db );
                }
            }
        }
    }

    /**
     * registerDaoClass fills daoConfigMap with one DaoConfig per DAO class. This must be done
     * before newSession hands that map to a DaoSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmNotifyDao.class);
        registerDaoClass(UserinfosDao.class);
        registerDaoClass(BasicInfosDao.class);
        registerDaoClass(UserDeivceDao.class);
        registerDaoClass(AntilostInfosDao.class);
        registerDaoClass(RealTimeHealthDataDao.class);
        registerDaoClass(HealthSportDao.class);
        registerDaoClass(HealthSportItemDao.class);
        registerDaoClass(healthSleepDao.class);
        registerDaoClass(healthSleepItemDao.class);
        registerDaoClass(HealthHeartRateDao.class);
        registerDaoClass(HealthHeartRateItemDao.class);
        registerDaoClass(FindPhoneOnOffDao.class);
        registerDaoClass(FunctionInfosDao.class);
        registerDaoClass(NoticeOnOffDao.class);
        registerDaoClass(DisplayModeDao.class);
        registerDaoClass(DoNotDisturbDao.class);
        registerDaoClass(MusicOnoffDao.class);
        registerDaoClass(HeartRateIntervalDao.class);
        registerDaoClass(HandParamDao.class);
        registerDaoClass(ActivityDataDao.class);
        registerDaoClass(HealthBloodPressedDao.class);
        registerDaoClass(HealthBloodPressedItemDao.class);
        registerDaoClass(HealthBloodPressedItemAvgDao.class);
        registerDaoClass(LongSitDao.class);
        registerDaoClass(UnitsDao.class);
        registerDaoClass(HeartRateModeDao.class);
        registerDaoClass(UpHandGestrueDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, so within one DaoSession loading the same key returns
        // the same object instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Same as above, but the caller chooses the identity scope.
        return new DaoSession(db, type, daoConfigMap);
    }

}
