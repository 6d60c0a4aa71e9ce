/*
 * Maps TrainDomain objects to rows of the SQLite table t_train through greenDAO's AbstractDao. The
 * table has no primary key, so every key hook returns null or false. The 23 entity fields sit in
 * one fixed order across Properties, the CREATE TABLE statement, both bindValues overloads and
 * both readEntity overloads. That order ties a Property ordinal n to cursor column offset+n and to
 * statement parameter n+1. String fields can be NULL in the table, while every int and long column
 * is NOT NULL. createTable must run before any insert or query, and dropTable removes the table
 * along with all stored records.
 */
package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_train".
*/
public class TrainDomainDao extends AbstractDao<TrainDomain, Void> {

    /**
     * Must equal the table name written into the createTable and dropTable SQL, since greenDAO
     * builds its statements from this constant.
     */
    public static final String TABLENAME = "t_train";

    /**
     * Properties of entity TrainDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, whether it is the
         * primary key (false for every column here) and the column name. The ordinal must equal
         * the cursor index readEntity uses, so UserId at 0 is read from offset+0 and bound as
         * parameter 1.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Date = new Property(1, long.class, "date", false, "date");
        public final static Property Upload = new Property(2, int.class, "upload", false, "upload");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "device_id");
        public final static Property Type = new Property(4, int.class, "type", false, "type");
        public final static Property StepCount = new Property(5, int.class, "stepCount", false, "step_count");
        public final static Property Duration = new Property(6, int.class, "duration", false, "duration");
        public final static Property Calories = new Property(7, int.class, "calories", false, "calories");
        public final static Property Distances = new Property(8, int.class, "distances", false, "distances");
        /**
         * The column name mixes underscore and camel case. Queries built from this Property use it
         * exactly as written, and it must match the name in createTable.
         */
        public final static Property AverateHeartRate = new Property(9, int.class, "averateHeartRate", false, "averate_heartRate");
        public final static Property MaxHeartRate = new Property(10, int.class, "maxHeartRate", false, "max_heart_rate");
        public final static Property BurnFatMinutes = new Property(11, int.class, "burnFatMinutes", false, "burn_fat_minutes");
        public final static Property AerobicMinutes = new Property(12, int.class, "aerobicMinutes", false, "aerobic_minutes");
        public final static Property LimitMinutes = new Property(13, int.class, "limitMinutes", false, "limit_minutes");
        public final static Property MapSource = new Property(14, int.class, "mapSource", false, "map_source");
        public final static Property HeartRates = new Property(15, String.class, "heartRates", false, "heart_rates");
        public final static Property IsGps = new Property(16, int.class, "isGps", false, "is_gps");
        public final static Property IsAppStart = new Property(17, int.class, "isAppStart", false, "is_app_start");
        public final static Property PacesMetric = new Property(18, String.class, "pacesMetric", false, "paces_metric");
        public final static Property PacesBritish = new Property(19, String.class, "pacesBritish", false, "paces_british");
        public final static Property GpsPicture = new Property(20, String.class, "gpsPicture", false, "gps_picture ");
        public final static Property DataSource = new Property(21, int.class, "dataSource", false, "data_source");
        public final static Property MaxHeartThreshold = new Property(22, int.class, "maxHeartThreshold", false, "max_heart_threshold");
    }


    public TrainDomainDao(DaoConfig config) {
        super(config);
    }
    
    public TrainDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when t_train already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order, 0 to 22, matching Properties. int and long fields
        // get NOT NULL because a Java primitive always has a value to bind, while the five String
        // fields are left nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"t_train\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"date\" INTEGER NOT NULL ," + // 1: date
                "\"upload\" INTEGER NOT NULL ," + // 2: upload
                "\"device_id\" TEXT," + // 3: deviceId
                "\"type\" INTEGER NOT NULL ," + // 4: type
                "\"step_count\" INTEGER NOT NULL ," + // 5: stepCount
                "\"duration\" INTEGER NOT NULL ," + // 6: duration
                "\"calories\" INTEGER NOT NULL ," + // 7: calories
                "\"distances\" INTEGER NOT NULL ," + // 8: distances
                "\"averate_heartRate\" INTEGER NOT NULL ," + // 9: averateHeartRate
                "\"max_heart_rate\" INTEGER NOT NULL ," + // 10: maxHeartRate
                "\"burn_fat_minutes\" INTEGER NOT NULL ," + // 11: burnFatMinutes
                "\"aerobic_minutes\" INTEGER NOT NULL ," + // 12: aerobicMinutes
                "\"limit_minutes\" INTEGER NOT NULL ," + // 13: limitMinutes
                "\"map_source\" INTEGER NOT NULL ," + // 14: mapSource
                "\"heart_rates\" TEXT," + // 15: heartRates
                "\"is_gps\" INTEGER NOT NULL ," + // 16: isGps
                "\"is_app_start\" INTEGER NOT NULL ," + // 17: isAppStart
                "\"paces_metric\" TEXT," + // 18: pacesMetric
                "\"paces_british\" TEXT," + // 19: pacesBritish
                "\"gps_picture \" TEXT," + // 20: gpsPicture
                "\"data_source\" INTEGER NOT NULL ," + // 21: dataSource
                "\"max_heart_threshold\" INTEGER NOT NULL );"); // 22: maxHeartThreshold
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. With true,
        // the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_train\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainDomain entity) {
        // Statements are reused for many rows, and SQLite keeps earlier bindings until they are
        // cleared. Without this call, a null String field would keep the previous entity's value
        // in its parameter instead of becoming NULL.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        // A null String is simply not bound. Because of the clearBindings above, its parameter
        // then inserts as NULL.
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        // Statement parameters are 1-based while Property ordinals start at 0, so ordinal 1 (date)
        // binds to parameter 2. bindLong takes the long directly, and each later int field is
        // widened to long.
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getUpload());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getStepCount());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getDistances());
        stmt.bindLong(10, entity.getAverateHeartRate());
        stmt.bindLong(11, entity.getMaxHeartRate());
        stmt.bindLong(12, entity.getBurnFatMinutes());
        stmt.bindLong(13, entity.getAerobicMinutes());
        stmt.bindLong(14, entity.getLimitMinutes());
        stmt.bindLong(15, entity.getMapSource());
 
        String heartRates = entity.getHeartRates();
        if (heartRates != null) {
            stmt.bindString(16, heartRates);
        }
        stmt.bindLong(17, entity.getIsGps());
        stmt.bindLong(18, entity.getIsAppStart());
 
        String pacesMetric = entity.getPacesMetric();
        if (pacesMetric != null) {
            stmt.bindString(19, pacesMetric);
        }
 
        String pacesBritish = entity.getPacesBritish();
        if (pacesBritish != null) {
            stmt.bindString(20, pacesBritish);
        }
 
        String gpsPicture = entity.getGpsPicture();
        if (gpsPicture != null) {
            // Worked index: gpsPicture has ordinal 20, so it binds to parameter 21 here and is
            // read from cursor column offset+20 in readEntity.
            stmt.bindString(21, gpsPicture);
        }
        stmt.bindLong(22, entity.getDataSource());
        // The last parameter, 23, equals the column count. Adding a column means extending this
        // list, the other bindValues overload, the CREATE TABLE text and both readEntity overloads
        // in the same position.
        stmt.bindLong(23, entity.getMaxHeartThreshold());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but against a raw Android
     * SQLiteStatement. The two bodies must stay identical or rows would differ depending on which
     * statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainDomain entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getUpload());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getStepCount());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getDistances());
        stmt.bindLong(10, entity.getAverateHeartRate());
        stmt.bindLong(11, entity.getMaxHeartRate());
        stmt.bindLong(12, entity.getBurnFatMinutes());
        stmt.bindLong(13, entity.getAerobicMinutes());
        stmt.bindLong(14, entity.getLimitMinutes());
        stmt.bindLong(15, entity.getMapSource());
 
        String heartRates = entity.getHeartRates();
        if (heartRates != null) {
            stmt.bindString(16, heartRates);
        }
        stmt.bindLong(17, entity.getIsGps());
        stmt.bindLong(18, entity.getIsAppStart());
 
        String pacesMetric = entity.getPacesMetric();
        if (pacesMetric != null) {
            stmt.bindString(19, pacesMetric);
        }
 
        String pacesBritish = entity.getPacesBritish();
        if (pacesBritish != null) {
            stmt.bindString(20, pacesBritish);
        }
 
        String gpsPicture = entity.getGpsPicture();
        if (gpsPicture != null) {
            stmt.bindString(21, gpsPicture);
        }
        stmt.bindLong(22, entity.getDataSource());
        stmt.bindLong(23, entity.getMaxHeartThreshold());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read from a row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TrainDomain readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, 0 for a plain query on
        // t_train. Each String column is checked with isNull first so a NULL becomes null rather
        // than whatever getString would give. The arguments follow the TrainDomain constructor's
        // parameter order.
        TrainDomain entity = new TrainDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // upload
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // stepCount
            cursor.getInt(offset + 6), // duration
            cursor.getInt(offset + 7), // calories
            cursor.getInt(offset + 8), // distances
            cursor.getInt(offset + 9), // averateHeartRate
            cursor.getInt(offset + 10), // maxHeartRate
            cursor.getInt(offset + 11), // burnFatMinutes
            cursor.getInt(offset + 12), // aerobicMinutes
            cursor.getInt(offset + 13), // limitMinutes
            cursor.getInt(offset + 14), // mapSource
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // heartRates
            cursor.getInt(offset + 16), // isGps
            cursor.getInt(offset + 17), // isAppStart
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pacesMetric
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pacesBritish
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // gpsPicture
            cursor.getInt(offset + 21), // dataSource
            cursor.getInt(offset + 22) // maxHeartThreshold
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainDomain entity, int offset) {
        // Overwrites every field of an existing object from the row instead of allocating a new
        // one. The same offset and column rules as the constructing overload apply, and no earlier
        // field value survives.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setUpload(cursor.getInt(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setStepCount(cursor.getInt(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setCalories(cursor.getInt(offset + 7));
        entity.setDistances(cursor.getInt(offset + 8));
        entity.setAverateHeartRate(cursor.getInt(offset + 9));
        entity.setMaxHeartRate(cursor.getInt(offset + 10));
        entity.setBurnFatMinutes(cursor.getInt(offset + 11));
        entity.setAerobicMinutes(cursor.getInt(offset + 12));
        entity.setLimitMinutes(cursor.getInt(offset + 13));
        entity.setMapSource(cursor.getInt(offset + 14));
        entity.setHeartRates(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsGps(cursor.getInt(offset + 16));
        entity.setIsAppStart(cursor.getInt(offset + 17));
        entity.setPacesMetric(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPacesBritish(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setGpsPicture(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDataSource(cursor.getInt(offset + 21));
        entity.setMaxHeartThreshold(cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TrainDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TrainDomain entity) {
        // With no key, an entity never has a key value that greenDAO could use to look it up or
        // cache it.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TrainDomain entity) {
        // Always false, since rows carry no key that could be copied onto the entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to AbstractDao that entities of this type are updateable.
        return true;
    }
    
}
