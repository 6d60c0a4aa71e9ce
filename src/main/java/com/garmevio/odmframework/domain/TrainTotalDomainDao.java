/*
 * Maps TrainTotalDomain objects to rows of the three-column SQLite table t_train_total through
 * greenDAO's AbstractDao. The same ordinal-to-column scheme as t_train applies: Property ordinal n
 * is cursor column offset+n and statement parameter n+1. Every column is nullable TEXT. A null
 * field leaves its parameter unbound and comes back as null. There is no primary key, so the key
 * hooks return null or false.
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
 * DAO for table "t_train_total".
*/
public class TrainTotalDomainDao extends AbstractDao<TrainTotalDomain, Void> {

    /**
     * Must match the table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "t_train_total";

    /**
     * Properties of entity TrainTotalDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match both the CREATE TABLE column order and the positions
         * readEntity reads, so userId is column offset+0 and parameter 1.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "device_id");
        public final static Property Content = new Property(2, String.class, "content", false, "content");
    }


    public TrainTotalDomainDao(DaoConfig config) {
        super(config);
    }
    
    public TrainTotalDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again when it already exists does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_train_total\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"device_id\" TEXT," + // 1: deviceId
                "\"content\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_train_total\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainTotalDomain entity) {
        // Clearing first keeps a reused statement from carrying a previous entity's strings into
        // fields that are null on this one.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        // content is stored as a single TEXT value with no length or format check here. A null
        // content leaves parameter 3 unbound, so it is saved as NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainTotalDomain entity) {
        // Same binding as the DatabaseStatement overload, against a raw SQLiteStatement. Both must
        // stay in step.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TrainTotalDomain readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so a NULL becomes null. The arguments are passed in
        // the order userId, deviceId, content, which the TrainTotalDomain constructor must accept.
        TrainTotalDomain entity = new TrainTotalDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrainTotalDomain entity, int offset) {
        // Replaces all three fields of an existing object with the row's values, leaving none of
        // the old ones.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TrainTotalDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TrainTotalDomain entity) {
        // The table has no key, so there is no key value to return for an entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TrainTotalDomain entity) {
        // Always false, because a TrainTotalDomain never holds a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
