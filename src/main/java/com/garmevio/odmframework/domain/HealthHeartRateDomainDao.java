/*
 * Persists HealthHeartRateDomain objects in the SQLite table t_heart_rate through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the table, and Properties
 * exposes each column for query building. An insert or update copies getter values into numbered
 * statement parameters in bindValues. A load copies cursor columns back through the constructor or
 * the setters in the two readEntity overloads. All of these depend on one shared column order:
 * userId first, itemsStartTime thirteenth.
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
 * DAO for table "t_heart_rate".
*/
public class HealthHeartRateDomainDao extends AbstractDao<HealthHeartRateDomain, Void> {

    /**
     * Holds the table name. The SQL strings below repeat it as a literal, so both must change
     * together.
     */
    public static final String TABLENAME = "t_heart_rate";

    /**
     * Properties of entity HealthHeartRateDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal numbers 0 to 12 must match the CREATE TABLE order and the cursor offsets in
         * readEntity. No property is flagged as a primary key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Date = new Property(1, long.class, "date", false, "date");
        public final static Property Items = new Property(2, String.class, "items", false, "items");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "device_id");
        public final static Property Upload = new Property(4, int.class, "upload", false, "upload");
        public final static Property SilentHeartRate = new Property(5, int.class, "silentHeartRate", false, "silent_heart_rate");
        public final static Property BurnFatThreshold = new Property(6, int.class, "burnFatThreshold", false, "burn_fat_threshold");
        public final static Property AerobicThreshold = new Property(7, int.class, "aerobicThreshold", false, "aerobic_threshold");
        public final static Property LimitThreshold = new Property(8, int.class, "limitThreshold", false, "limit_threshold");
        public final static Property BurnFatMinutes = new Property(9, int.class, "burnFatMinutes", false, "burn_fat_minutes");
        public final static Property AerobicMinutes = new Property(10, int.class, "aerobicMinutes", false, "aerobic_minutes");
        public final static Property LimitMinutes = new Property(11, int.class, "limitMinutes", false, "limit_minutes");
        public final static Property ItemsStartTime = new Property(12, String.class, "itemsStartTime", false, "items_start_time");
    }


    /**
     * Builds the DAO from configuration without a session.
     */
    public HealthHeartRateDomainDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession it belongs to.
     */
    public HealthHeartRateDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Inserts IF NOT EXISTS only on request. Without it, a second call on the same database
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four TEXT columns accept NULL. The nine INTEGER columns are NOT NULL, which fits the
        // entity's primitive long and int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"t_heart_rate\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"date\" INTEGER NOT NULL ," + // 1: date
                "\"items\" TEXT," + // 2: items
                "\"device_id\" TEXT," + // 3: deviceId
                "\"upload\" INTEGER NOT NULL ," + // 4: upload
                "\"silent_heart_rate\" INTEGER NOT NULL ," + // 5: silentHeartRate
                "\"burn_fat_threshold\" INTEGER NOT NULL ," + // 6: burnFatThreshold
                "\"aerobic_threshold\" INTEGER NOT NULL ," + // 7: aerobicThreshold
                "\"limit_threshold\" INTEGER NOT NULL ," + // 8: limitThreshold
                "\"burn_fat_minutes\" INTEGER NOT NULL ," + // 9: burnFatMinutes
                "\"aerobic_minutes\" INTEGER NOT NULL ," + // 10: aerobicMinutes
                "\"limit_minutes\" INTEGER NOT NULL ," + // 11: limitMinutes
                "\"items_start_time\" TEXT);"); // 12: itemsStartTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // A missing table makes this fail unless ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_heart_rate\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRateDomain entity) {
        // Clears the bindings first because a reused statement keeps its last values. Each of the
        // four string fields is bound only when non-null, so clearing is what leaves a null field
        // as SQL NULL rather than the previous row's text.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // Parameter numbers are ordinal plus one. userId has ordinal 0, so it goes to
            // parameter 1.
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDate());
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(3, items);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        // Ints are bound with bindLong, which widens them without loss.
        stmt.bindLong(5, entity.getUpload());
        stmt.bindLong(6, entity.getSilentHeartRate());
        stmt.bindLong(7, entity.getBurnFatThreshold());
        stmt.bindLong(8, entity.getAerobicThreshold());
        stmt.bindLong(9, entity.getLimitThreshold());
        stmt.bindLong(10, entity.getBurnFatMinutes());
        stmt.bindLong(11, entity.getAerobicMinutes());
        stmt.bindLong(12, entity.getLimitMinutes());
 
        String itemsStartTime = entity.getItemsStartTime();
        if (itemsStartTime != null) {
            // itemsStartTime, ordinal 12, takes the last parameter, 13.
            stmt.bindString(13, itemsStartTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRateDomain entity) {
        // Repeats the DatabaseStatement binding exactly for Android's SQLiteStatement. Any change
        // to one overload must also go into the other.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDate());
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(3, items);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        stmt.bindLong(5, entity.getUpload());
        stmt.bindLong(6, entity.getSilentHeartRate());
        stmt.bindLong(7, entity.getBurnFatThreshold());
        stmt.bindLong(8, entity.getAerobicThreshold());
        stmt.bindLong(9, entity.getLimitThreshold());
        stmt.bindLong(10, entity.getBurnFatMinutes());
        stmt.bindLong(11, entity.getAerobicMinutes());
        stmt.bindLong(12, entity.getLimitMinutes());
 
        String itemsStartTime = entity.getItemsStartTime();
        if (itemsStartTime != null) {
            stmt.bindString(13, itemsStartTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthHeartRateDomain readEntity(Cursor cursor, int offset) {
        // Every column index adds the offset, so the entity can be read from a cursor row that
        // begins with other columns. For example, with offset 4, date comes from column 5. Values
        // are passed positionally in constructor order.
        HealthHeartRateDomain entity = new HealthHeartRateDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // items
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
            cursor.getInt(offset + 4), // upload
            cursor.getInt(offset + 5), // silentHeartRate
            cursor.getInt(offset + 6), // burnFatThreshold
            cursor.getInt(offset + 7), // aerobicThreshold
            cursor.getInt(offset + 8), // limitThreshold
            cursor.getInt(offset + 9), // burnFatMinutes
            cursor.getInt(offset + 10), // aerobicMinutes
            cursor.getInt(offset + 11), // limitMinutes
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // itemsStartTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthHeartRateDomain entity, int offset) {
        // Refills an existing instance column by column, with the same offsets and null handling
        // as the constructor path above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setItems(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpload(cursor.getInt(offset + 4));
        entity.setSilentHeartRate(cursor.getInt(offset + 5));
        entity.setBurnFatThreshold(cursor.getInt(offset + 6));
        entity.setAerobicThreshold(cursor.getInt(offset + 7));
        entity.setLimitThreshold(cursor.getInt(offset + 8));
        entity.setBurnFatMinutes(cursor.getInt(offset + 9));
        entity.setAerobicMinutes(cursor.getInt(offset + 10));
        entity.setLimitMinutes(cursor.getInt(offset + 11));
        entity.setItemsStartTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HealthHeartRateDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthHeartRateDomain entity) {
        // Always null, because the entity has no key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HealthHeartRateDomain entity) {
        // Always false, in line with the null key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows loaded instances to be refreshed in place through the readEntity
        // overload that takes an entity.
        return true;
    }
    
}
