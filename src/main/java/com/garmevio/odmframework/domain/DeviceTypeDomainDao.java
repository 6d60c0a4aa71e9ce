/*
 * Maps DeviceTypeDomain objects to the SQLite table t_device_type through greenDAO, binding and
 * reading the three text columns device_id, device_name and device_pic in ordinal order. The key
 * type is Void and the table has no primary key, so every key method returns null or false and no
 * row is identified by a key.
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
 * DAO for table "t_device_type".
*/
public class DeviceTypeDomainDao extends AbstractDao<DeviceTypeDomain, Void> {

    public static final String TABLENAME = "t_device_type";

    /**
     * Properties of entity DeviceTypeDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The flag is false for all three properties, matching the table's lack of a primary key.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", false, "device_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "device_name");
        public final static Property DevicePic = new Property(2, String.class, "devicePic", false, "device_pic");
    }


    public DeviceTypeDomainDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceTypeDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The statement declares no primary key or unique constraint, so the same device id may be
        // stored on several rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_device_type\" (" +
                "\"device_id\" TEXT," + // 0: deviceId
                "\"device_name\" TEXT," + // 1: deviceName
                "\"device_pic\" TEXT);"); // 2: devicePic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_device_type\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceTypeDomain entity) {
        // Clearing first keeps a null field as NULL instead of leaving the value from the last
        // bound entity.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String devicePic = entity.getDevicePic();
        if (devicePic != null) {
            stmt.bindString(3, devicePic);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceTypeDomain entity) {
        // Same binding for the platform SQLiteStatement; its positions and null checks must match
        // the overload above.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String devicePic = entity.getDevicePic();
        if (devicePic != null) {
            stmt.bindString(3, devicePic);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DeviceTypeDomain readEntity(Cursor cursor, int offset) {
        // Each column becomes null when NULL, at positions offset, offset plus 1 and offset plus
        // 2.
        DeviceTypeDomain entity = new DeviceTypeDomain(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // devicePic
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceTypeDomain entity, int offset) {
        // Refills an existing instance in place, in the same column order.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevicePic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DeviceTypeDomain entity, long rowId) {
        // The rowId is discarded because the entity has no key to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DeviceTypeDomain entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceTypeDomain entity) {
        // Always false, so no entity here is reported as having a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as updateable even though none of them carries a key.
        return true;
    }
    
}
