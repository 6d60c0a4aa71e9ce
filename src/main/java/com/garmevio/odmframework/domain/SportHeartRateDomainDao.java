/*
 * Maps SportHeartRateDomain objects to the keyless table t_sportheartrate through greenDAO's
 * AbstractDao. All eight columns are nullable TEXT, so every bind and every read is a null-checked
 * String with no type conversion. Several columns are named differently from their properties,
 * such as dateId stored in date_id and heart_id stored in heartId, and the Properties class holds
 * that mapping for queries. Schema order, Properties ordinals, bind parameter indices and cursor
 * offsets line up one to one. The key type is Void and every key method returns null or false.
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
 * DAO for table "t_sportheartrate".
*/
public class SportHeartRateDomainDao extends AbstractDao<SportHeartRateDomain, Void> {

    /**
     * createTable and dropTable do not use this constant; they spell the table name out
     * themselves.
     */
    public static final String TABLENAME = "t_sportheartrate";

    public static class Properties {
        /**
         * The last argument is the SQL column name, which differs from the property name for
         * dateId, userId, deviceId, heart_id and isUpload, so queries should use these Property
         * objects rather than Java field names. Ordinal 0 maps to statement parameter 1 and to
         * cursor column offset+0.
         */
        public final static Property DateId = new Property(0, String.class, "dateId", false, "date_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property Heart_id = new Property(3, String.class, "heart_id", false, "heartId");
        public final static Property CurrentTime = new Property(4, String.class, "currentTime", false, "currentTime");
        public final static Property IsUpload = new Property(5, String.class, "isUpload", false, "is_upload");
        public final static Property OffsetMinute = new Property(6, String.class, "offsetMinute", false, "offsetMinute");
        public final static Property HeartRaveValue = new Property(7, String.class, "HeartRaveValue", false, "HeartRaveValue");
    }

    /**
     * Takes no session; the second constructor also passes a DaoSession to the base class.
     */
    public SportHeartRateDomainDao(DaoConfig config) {
        super(config);
    }
    
    public SportHeartRateDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise, creating over an
        // existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT and none is a primary key, so duplicate rows and rows of
        // all NULLs are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"t_sportheartrate\" (" + //
                "\"date_id\" TEXT," + // 0: dateId
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"heartId\" TEXT," + // 3: heart_id
                "\"currentTime\" TEXT," + // 4: currentTime
                "\"is_upload\" TEXT," + // 5: isUpload
                "\"offsetMinute\" TEXT," + // 6: offsetMinute
                "\"HeartRaveValue\" TEXT);"); // 7: HeartRaveValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table raises no SQL error; dropping the table discards
        // every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sportheartrate\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportHeartRateDomain entity) {
        // Clearing the bindings first leaves any null field as SQL NULL; without it, a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String dateId = entity.getDateId();
        if (dateId != null) {
            stmt.bindString(1, dateId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
 
        // heart_id binds at parameter 4, the position of the heartId column.
        String heart_id = entity.getHeart_id();
        if (heart_id != null) {
            stmt.bindString(4, heart_id);
        }
 
        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(5, currentTime);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(6, isUpload);
        }
 
        String offsetMinute = entity.getOffsetMinute();
        if (offsetMinute != null) {
            stmt.bindString(7, offsetMinute);
        }
 
        String HeartRaveValue = entity.getHeartRaveValue();
        if (HeartRaveValue != null) {
            stmt.bindString(8, HeartRaveValue);
        }
    }

    /**
     * Makes the same bindings for the platform SQLiteStatement; both overloads must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportHeartRateDomain entity) {
        stmt.clearBindings();
 
        String dateId = entity.getDateId();
        if (dateId != null) {
            stmt.bindString(1, dateId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
 
        String heart_id = entity.getHeart_id();
        if (heart_id != null) {
            stmt.bindString(4, heart_id);
        }
 
        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(5, currentTime);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(6, isUpload);
        }
 
        String offsetMinute = entity.getOffsetMinute();
        if (offsetMinute != null) {
            stmt.bindString(7, offsetMinute);
        }
 
        String HeartRaveValue = entity.getHeartRaveValue();
        if (HeartRaveValue != null) {
            stmt.bindString(8, HeartRaveValue);
        }
    }

    /**
     * No key column exists, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SportHeartRateDomain readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order; with offset 3, for example, heart_id is
        // read from column 6. Every column is null-checked, so an SQL NULL stays null in the
        // entity.
        SportHeartRateDomain entity = new SportHeartRateDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dateId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // heart_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // currentTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isUpload
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // offsetMinute
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // HeartRaveValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportHeartRateDomain entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the readEntity that
        // constructs an entity.
        entity.setDateId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeart_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurrentTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUpload(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOffsetMinute(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeartRaveValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * The insert's row id is ignored because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(SportHeartRateDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, and together with hasKey returning false, this leaves the
     * base class no key to identify an object's row by.
     */
    @Override
    public Void getKey(SportHeartRateDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(SportHeartRateDomain entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
