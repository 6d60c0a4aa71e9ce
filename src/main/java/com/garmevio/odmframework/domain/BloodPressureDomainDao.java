/*
 * Maps BloodPressureDomain objects to rows of the SQLite table t_blood_pressure through greenDAO.
 * The ordinals in Properties, the column order in createTable, the one-based indices in bindValues
 * and the offsets in both readEntity forms all follow the same 0-to-8 sequence. They must be
 * changed together. The table has no primary key: the key type is Void, readKey and getKey give
 * null and hasKey is false.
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
 * DAO for table "t_blood_pressure".
*/
public class BloodPressureDomainDao extends AbstractDao<BloodPressureDomain, Void> {

    public static final String TABLENAME = "t_blood_pressure";

    /**
     * Properties of entity BloodPressureDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the field's position in a cursor row, and the last argument is the column
         * name. The false argument marks the property as not being a primary key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "device_id");
        public final static Property Upload = new Property(2, int.class, "upload", false, "upload");
        public final static Property Date = new Property(3, long.class, "date", false, "date");
        public final static Property SystolicPressure = new Property(4, int.class, "systolicPressure", false, "systolic_pressure");
        public final static Property OffSet = new Property(5, int.class, "offSet", false, "off_set");
        public final static Property DiastolicPressure = new Property(6, int.class, "diastolicPressure", false, "diastolic_pressure");
        public final static Property IsAppSave = new Property(7, int.class, "isAppSave", false, "is_app_save");
        public final static Property Items = new Property(8, String.class, "items", false, "items");
    }


    public BloodPressureDomainDao(DaoConfig config) {
        super(config);
    }
    
    public BloodPressureDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation a no-op when the table is already there; without it, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only user_id, device_id and items accept NULL. The integer columns are NOT NULL to match
        // the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"t_blood_pressure\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"device_id\" TEXT," + // 1: deviceId
                "\"upload\" INTEGER NOT NULL ," + // 2: upload
                "\"date\" INTEGER NOT NULL ," + // 3: date
                "\"systolic_pressure\" INTEGER NOT NULL ," + // 4: systolicPressure
                "\"off_set\" INTEGER NOT NULL ," + // 5: offSet
                "\"diastolic_pressure\" INTEGER NOT NULL ," + // 6: diastolicPressure
                "\"is_app_save\" INTEGER NOT NULL ," + // 7: isAppSave
                "\"items\" TEXT);"); // 8: items
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_blood_pressure\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressureDomain entity) {
        // Clears leftovers from a previous row. Null strings, which are skipped below, then end up
        // as NULL rather than the old value.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        // Each int is bound with bindLong at its ordinal plus one; for example, date has ordinal 3
        // and goes to index 4.
        stmt.bindLong(3, entity.getUpload());
        stmt.bindLong(4, entity.getDate());
        stmt.bindLong(5, entity.getSystolicPressure());
        stmt.bindLong(6, entity.getOffSet());
        stmt.bindLong(7, entity.getDiastolicPressure());
        stmt.bindLong(8, entity.getIsAppSave());
 
        String items = entity.getItems();
        // A null items string stays unbound and is stored as NULL.
        if (items != null) {
            stmt.bindString(9, items);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for the platform SQLiteStatement; both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressureDomain entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        stmt.bindLong(3, entity.getUpload());
        stmt.bindLong(4, entity.getDate());
        stmt.bindLong(5, entity.getSystolicPressure());
        stmt.bindLong(6, entity.getOffSet());
        stmt.bindLong(7, entity.getDiastolicPressure());
        stmt.bindLong(8, entity.getIsAppSave());
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(9, items);
        }
    }

    /**
     * Returns null because rows have no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BloodPressureDomain readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 0, systolicPressure comes from
        // column 4. Only the text columns are checked with isNull, because the integer columns
        // cannot hold NULL.
        BloodPressureDomain entity = new BloodPressureDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.getInt(offset + 2), // upload
            cursor.getLong(offset + 3), // date
            cursor.getInt(offset + 4), // systolicPressure
            cursor.getInt(offset + 5), // offSet
            cursor.getInt(offset + 6), // diastolicPressure
            cursor.getInt(offset + 7), // isAppSave
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // items
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BloodPressureDomain entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructing
        // readEntity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpload(cursor.getInt(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        entity.setSystolicPressure(cursor.getInt(offset + 4));
        entity.setOffSet(cursor.getInt(offset + 5));
        entity.setDiastolicPressure(cursor.getInt(offset + 6));
        entity.setIsAppSave(cursor.getInt(offset + 7));
        entity.setItems(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Ignores the SQLite row id, because there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(BloodPressureDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BloodPressureDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(BloodPressureDomain entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
