package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_dfu_update_states".
*/
public class DfuUpdateStatesDomainDao extends AbstractDao<DfuUpdateStatesDomain, Void> {

    public static final String TABLENAME = "t_dfu_update_states";

    /**
     * Properties of entity DfuUpdateStatesDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "uuid");
        public final static Property ClientTime = new Property(2, String.class, "clientTime", false, "client_time");
    }


    public DfuUpdateStatesDomainDao(DaoConfig config) {
        super(config);
    }
    
    public DfuUpdateStatesDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_dfu_update_states\" (" + //
                "\"user_id\" TEXT ," + // 0: userId
                "\"uuid\" TEXT ," + // 1: uuid
                "\"client_time\" TEXT );"); // 2: clientTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_dfu_update_states\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DfuUpdateStatesDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        
        String clientTime = entity.getClientTime();
        if (clientTime != null) {
            stmt.bindString(3, clientTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DfuUpdateStatesDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
        
        String clientTime = entity.getClientTime();
        if (clientTime != null) {
            stmt.bindString(3, clientTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DfuUpdateStatesDomain readEntity(Cursor cursor, int offset) {
        DfuUpdateStatesDomain entity = new DfuUpdateStatesDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // clientTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DfuUpdateStatesDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClientTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DfuUpdateStatesDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(DfuUpdateStatesDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(DfuUpdateStatesDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
