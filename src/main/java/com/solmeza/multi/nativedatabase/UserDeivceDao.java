/*
 * Maps UserDeivce objects to the USER_DEIVCE SQLite table for greenDAO. All four columns are
 * nullable. bindValues skips binding a null field so it is stored as NULL, and readEntity checks
 * isNull before each read so a NULL comes back as null. A null id lets SQLite assign the row id on
 * insert, and updateKeyAfterInsert then stores that id on the entity.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table USER_DEIVCE.
*/
public class UserDeivceDao extends AbstractDao<UserDeivce, Long> {

    public static final String TABLENAME = "USER_DEIVCE";

    /**
     * Properties of entity UserDeivce.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a boxed Long in the _id column, so it can be null until the entity has been
         * inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property BindStatus = new Property(3, Integer.class, "bindStatus", false, "BIND_STATUS");
    };


    public UserDeivceDao(DaoConfig config) {
        super(config);
    }
    
    public UserDeivceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DEIVCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"MAC_ADDRESS\" TEXT," + // 2: macAddress
                "\"BIND_STATUS\" INTEGER);"); // 3: bindStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DEIVCE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserDeivce entity) {
        // Clearing first matters here because null fields are skipped below; otherwise a binding
        // left at that index would be written instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, which SQLite treats as NULL, so a new row id is
        // assigned.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(3, macAddress);
        }
 
        Integer bindStatus = entity.getBindStatus();
        if (bindStatus != null) {
            stmt.bindLong(4, bindStatus);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDeivce readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a missing userId, macAddress or bindStatus
        // stays null in the object.
        UserDeivce entity = new UserDeivce( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // macAddress
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // bindStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDeivce entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMacAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBindStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserDeivce entity, long rowId) {
        // Writes the insert's row id back, e.g. an entity inserted with a null id that SQLite
        // assigns 7 then returns 7 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDeivce entity) {
        // Can return null both for a null entity and for one whose id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
