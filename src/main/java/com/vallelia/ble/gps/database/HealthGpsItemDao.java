package com.vallelia.ble.gps.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.vallelia.ble.data.manage.database.DaoSession;

public class HealthGpsItemDao extends AbstractDao<HealthGpsItem, Long> {

    public static final String TABLENAME = "HEALTH_GPS_ITEM";

    /**
     * Properties of entity HealthGpsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property HealthGpsItemId = new Property(0, Long.class, "healthGpsItemId", true, "HEALTH_GPS_ITEM_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, long.class, "date", false, "DATE");
    }


    public HealthGpsItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthGpsItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_GPS_ITEM\" (" + //
                "\"HEALTH_GPS_ITEM_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: healthGpsItemId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER NOT NULL );"); // 2: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_GPS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthGpsItem entity) {
        stmt.clearBindings();
 
        Long healthGpsItemId = entity.getHealthGpsItemId();
        if (healthGpsItemId != null) {
            stmt.bindLong(1, healthGpsItemId);
        }
        stmt.bindLong(2, entity.getDId());
        stmt.bindLong(3, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthGpsItem entity) {
        stmt.clearBindings();
 
        Long healthGpsItemId = entity.getHealthGpsItemId();
        if (healthGpsItemId != null) {
            stmt.bindLong(1, healthGpsItemId);
        }
        stmt.bindLong(2, entity.getDId());
        stmt.bindLong(3, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthGpsItem readEntity(Cursor cursor, int offset) {
        HealthGpsItem entity = new HealthGpsItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // healthGpsItemId
            cursor.getLong(offset + 1), // dId
            cursor.getLong(offset + 2) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthGpsItem entity, int offset) {
        entity.setHealthGpsItemId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthGpsItem entity, long rowId) {
        entity.setHealthGpsItemId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthGpsItem entity) {
        if(entity != null) {
            return entity.getHealthGpsItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthGpsItem entity) {
        return entity.getHealthGpsItemId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
