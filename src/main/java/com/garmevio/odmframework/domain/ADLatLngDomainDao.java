/*
 * Maps ADLatLngDomain objects to rows of the SQLite table t_latlng through greenDAO. Properties
 * fixes each field's ordinal and column name, and createTable lays out the columns in that same
 * order. bindValues writes each field at its ordinal plus one, and both readEntity forms read it
 * at offset plus ordinal, so all four must change together. The table has no primary key: the key
 * type is Void, readKey and getKey give null and hasKey is false.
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
 * DAO for table "t_latlng".
*/
public class ADLatLngDomainDao extends AbstractDao<ADLatLngDomain, Void> {

    public static final String TABLENAME = "t_latlng";

    /**
     * Properties of entity ADLatLngDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the field's position in a cursor row, and the last argument is the column
         * name used when building queries. The false argument marks the property as not being a
         * primary key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property DateId = new Property(1, long.class, "dateId", false, "date_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property Longtitude = new Property(3, float.class, "longtitude", false, "longtitude");
        public final static Property Latitude = new Property(4, float.class, "latitude", false, "latitude");
        public final static Property CurrentTime = new Property(5, long.class, "currentTime", false, "current_time");
        public final static Property IntervalTime = new Property(6, long.class, "intervalTime", false, "interval_time");
        public final static Property Upload = new Property(7, int.class, "upload", false, "upload");
        /**
         * The column name kmFlag keeps its camel case, unlike the snake_case names of the other
         * columns, so queries must use it exactly as written.
         */
        public final static Property KmFlag = new Property(8, int.class, "kmFlag", false, "kmFlag");
        public final static Property LatlngId = new Property(9, long.class, "latlngId", false, "latlng_id");
        public final static Property DataSource = new Property(10, int.class, "dataSource", false, "data_source");
    }


    public ADLatLngDomainDao(DaoConfig config) {
        super(config);
    }
    
    public ADLatLngDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS. Running it on a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only user_id and device_id may hold NULL. Every numeric column is NOT NULL, matching the
        // primitive fields, which can never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"t_latlng\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"date_id\" INTEGER NOT NULL ," + // 1: dateId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"longtitude\" REAL NOT NULL ," + // 3: longtitude
                "\"latitude\" REAL NOT NULL ," + // 4: latitude
                "\"current_time\" INTEGER NOT NULL ," + // 5: currentTime
                "\"interval_time\" INTEGER NOT NULL ," + // 6: intervalTime
                "\"upload\" INTEGER NOT NULL ," + // 7: upload
                "\"kmFlag\" INTEGER NOT NULL ," + // 8: kmFlag
                "\"latlng_id\" INTEGER NOT NULL ," + // 9: latlngId
                "\"data_source\" INTEGER NOT NULL );"); // 10: dataSource
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_latlng\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ADLatLngDomain entity) {
        // A compiled statement can be reused across inserts, so old bindings are cleared first.
        // Without this, a null userId or deviceId would keep the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        // A null string is left unbound, and SQLite stores that as NULL in user_id.
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDateId());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        // Binding indices are one-based: longtitude has ordinal 3 and is bound at index 4. The
        // float is widened to a double for the REAL column.
        stmt.bindDouble(4, entity.getLongtitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getCurrentTime());
        stmt.bindLong(7, entity.getIntervalTime());
        stmt.bindLong(8, entity.getUpload());
        stmt.bindLong(9, entity.getKmFlag());
        stmt.bindLong(10, entity.getLatlngId());
        stmt.bindLong(11, entity.getDataSource());
    }

    /**
     * Same bindings as the DatabaseStatement form, for the platform SQLiteStatement; the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ADLatLngDomain entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDateId());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindDouble(4, entity.getLongtitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getCurrentTime());
        stmt.bindLong(7, entity.getIntervalTime());
        stmt.bindLong(8, entity.getUpload());
        stmt.bindLong(9, entity.getKmFlag());
        stmt.bindLong(10, entity.getLatlngId());
        stmt.bindLong(11, entity.getDataSource());
    }

    /**
     * Always null, because the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ADLatLngDomain readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, latitude is
        // read from column 4. Only the two text columns are null-checked, since the numeric
        // columns are NOT NULL.
        ADLatLngDomain entity = new ADLatLngDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getLong(offset + 1), // dateId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
            cursor.getFloat(offset + 3), // longtitude
            cursor.getFloat(offset + 4), // latitude
            cursor.getLong(offset + 5), // currentTime
            cursor.getLong(offset + 6), // intervalTime
            cursor.getInt(offset + 7), // upload
            cursor.getInt(offset + 8), // kmFlag
            cursor.getLong(offset + 9), // latlngId
            cursor.getInt(offset + 10) // dataSource
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ADLatLngDomain entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructing readEntity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDateId(cursor.getLong(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongtitude(cursor.getFloat(offset + 3));
        entity.setLatitude(cursor.getFloat(offset + 4));
        entity.setCurrentTime(cursor.getLong(offset + 5));
        entity.setIntervalTime(cursor.getLong(offset + 6));
        entity.setUpload(cursor.getInt(offset + 7));
        entity.setKmFlag(cursor.getInt(offset + 8));
        entity.setLatlngId(cursor.getLong(offset + 9));
        entity.setDataSource(cursor.getInt(offset + 10));
     }
    
    /**
     * The SQLite row id is ignored, because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ADLatLngDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ADLatLngDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(ADLatLngDomain entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
