package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_sport_count".
*/
public class SportCountDomainDao extends AbstractDao<SportCountDomain, Void> {

    public static final String TABLENAME = "t_sport_count";

    /**
     * Properties of entity SportCountDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Type = new Property(1, int.class, "type", false, "type");
        public final static Property Count = new Property(2, long.class, "count", false, "count");
        public final static Property Value = new Property(3, String.class, "value", false, "value");
        public final static Property Position = new Property(4, short.class, "position", false, "position");
        public final static Property Selected = new Property(5, boolean.class, "selected", false, "selected");
    }


    public SportCountDomainDao(DaoConfig config) {
        super(config);
    }
    
    public SportCountDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_sport_count\" (" + //
                "\"user_id\" TEXT ," + // 0: userId
                "\"type\" INTEGER NOT NULL ," + // 1: type
                "\"count\" INTEGER NOT NULL ," + // 2: count
                "\"value\" TEXT ," + // 3: value
                "\"position\" INTEGER NOT NULL ," + // 4: position
                "\"selected\" INTEGER NOT NULL );"); // 5: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sport_count\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportCountDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getCount());
        
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
        stmt.bindLong(5, entity.getPosition());
        stmt.bindLong(6, entity.getSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportCountDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getCount());
        
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
        stmt.bindLong(5, entity.getPosition());
        stmt.bindLong(6, entity.getSelected() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SportCountDomain readEntity(Cursor cursor, int offset) {
        SportCountDomain entity = new SportCountDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value
            cursor.getShort(offset + 4), // position
            cursor.getShort(offset + 5) != 0 // selected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportCountDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setCount(cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.getShort(offset + 4));
        entity.setSelected(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SportCountDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(SportCountDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(SportCountDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
