package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class HealthSleepItemDao extends AbstractDao<HealthSleepItem, Long> {

    public static final String TABLENAME = "HEALTH_SLEEP_ITEM";

    /**
     * Properties of entity HealthSleepItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SleepItemDataId = new Property(0, Long.class, "sleepItemDataId", true, "SLEEP_ITEM_DATA_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property OffsetMinute = new Property(6, int.class, "offsetMinute", false, "OFFSET_MINUTE");
        public final static Property SleepStatus = new Property(7, int.class, "sleepStatus", false, "SLEEP_STATUS");
    }


    public HealthSleepItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSleepItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP_ITEM\" (" + //
                "\"SLEEP_ITEM_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sleepItemDataId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"OFFSET_MINUTE\" INTEGER NOT NULL ," + // 6: offsetMinute
                "\"SLEEP_STATUS\" INTEGER NOT NULL );"); // 7: sleepStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSleepItem entity) {
        stmt.clearBindings();
 
        Long sleepItemDataId = entity.getSleepItemDataId();
        if (sleepItemDataId != null) {
            stmt.bindLong(1, sleepItemDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getOffsetMinute());
        stmt.bindLong(8, entity.getSleepStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSleepItem entity) {
        stmt.clearBindings();
 
        Long sleepItemDataId = entity.getSleepItemDataId();
        if (sleepItemDataId != null) {
            stmt.bindLong(1, sleepItemDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getOffsetMinute());
        stmt.bindLong(8, entity.getSleepStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthSleepItem readEntity(Cursor cursor, int offset) {
        HealthSleepItem entity = new HealthSleepItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sleepItemDataId
            cursor.getLong(offset + 1), // dId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // offsetMinute
            cursor.getInt(offset + 7) // sleepStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthSleepItem entity, int offset) {
        entity.setSleepItemDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setOffsetMinute(cursor.getInt(offset + 6));
        entity.setSleepStatus(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthSleepItem entity, long rowId) {
        entity.setSleepItemDataId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthSleepItem entity) {
        if(entity != null) {
            return entity.getSleepItemDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthSleepItem entity) {
        return entity.getSleepItemDataId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
