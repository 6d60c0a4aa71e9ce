/*
 * Maps DeviceDomain objects to rows of the SQLite table t_device through greenDAO's AbstractDao,
 * keyed by user id. Writes go through bindValues, which binds each property at its ordinal plus
 * one; reads go through readEntity and readKey, which take the column at offset plus the ordinal.
 * The Properties ordinals, the column order in createTable, the bind positions and the cursor
 * offsets must therefore all agree, and a new column has to be added in the same position in all
 * four places. Because user_id is the primary key, the table holds at most one device row per user
 * id.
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
 * DAO for table "t_device".
*/
public class DeviceDomainDao extends AbstractDao<DeviceDomain, String> {

    /**
     * Table name exposed for code outside the DAO; it must match the literal used in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "t_device";

    /**
     * Properties of entity DeviceDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * UserId is flagged as the key.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "user_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "device_id");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "mac_address");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property ShowName = new Property(4, String.class, "showName", false, "show_name");
        public final static Property Uuid = new Property(5, long.class, "uuid", false, "uuid");
        /**
         * The column names battStatus, firmwareVersion, energe and deviceType stay camelCase,
         * unlike the snake_case text columns, so raw SQL must use them exactly.
         */
        public final static Property BattStatus = new Property(6, int.class, "battStatus", false, "battStatus");
        public final static Property FirmwareVersion = new Property(7, int.class, "firmwareVersion", false, "firmwareVersion");
        public final static Property Energe = new Property(8, int.class, "energe", false, "energe");
        public final static Property DeviceType = new Property(9, int.class, "deviceType", false, "deviceType");
    }


    public DeviceDomainDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The variant with a DaoSession is the one a session uses when it creates its DAOs.
     */
    public DeviceDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five text columns may be NULL, while uuid and the four int columns are NOT NULL;
        // user_id is both NOT NULL and the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"t_device\" (" +
                "\"user_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"device_id\" TEXT," + // 1: deviceId
                "\"mac_address\" TEXT," + // 2: macAddress
                "\"name\" TEXT," + // 3: name
                "\"show_name\" TEXT," + // 4: showName
                "\"uuid\" INTEGER NOT NULL ," + // 5: uuid
                "\"battStatus\" INTEGER NOT NULL ," + // 6: battStatus
                "\"firmwareVersion\" INTEGER NOT NULL ," + // 7: firmwareVersion
                "\"energe\" INTEGER NOT NULL ," + // 8: energe
                "\"deviceType\" INTEGER NOT NULL );"); // 9: deviceType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_device\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceDomain entity) {
        // Bindings are cleared first because the statement is reused; a skipped null field is then
        // left as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
        // Primitive properties are always bound; the int getters widen to long for bindLong.
        stmt.bindLong(6, entity.getUuid());
        stmt.bindLong(7, entity.getBattStatus());
        stmt.bindLong(8, entity.getFirmwareVersion());
        stmt.bindLong(9, entity.getEnerge());
        stmt.bindLong(10, entity.getDeviceType());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceDomain entity) {
        // Same binding for the platform SQLiteStatement; both overloads must keep the same
        // positions and null checks.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(5, showName);
        }
        stmt.bindLong(6, entity.getUuid());
        stmt.bindLong(7, entity.getBattStatus());
        stmt.bindLong(8, entity.getFirmwareVersion());
        stmt.bindLong(9, entity.getEnerge());
        stmt.bindLong(10, entity.getDeviceType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceDomain readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from a cursor whose columns for this table start
        // later than 0; the constructor arguments follow the ordinal order.
        DeviceDomain entity = new DeviceDomain(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // showName
            cursor.getLong(offset + 5), // uuid
            cursor.getInt(offset + 6), // battStatus
            cursor.getInt(offset + 7), // firmwareVersion
            cursor.getInt(offset + 8), // energe
            cursor.getInt(offset + 9) // deviceType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceDomain entity, int offset) {
        // Overwrites every property of an existing instance in place rather than creating a new
        // one.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUuid(cursor.getLong(offset + 5));
        entity.setBattStatus(cursor.getInt(offset + 6));
        entity.setFirmwareVersion(cursor.getInt(offset + 7));
        entity.setEnerge(cursor.getInt(offset + 8));
        entity.setDeviceType(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DeviceDomain entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied user id, not a
        // generated number.
        return entity.getUserId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DeviceDomain entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceDomain entity) {
        // True only when the user id is set; the key is never generated, so an entity without one
        // has no key.
        return entity.getUserId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Rows may be updated in place by key.
        return true;
    }
    
}
