package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class HealthSleepDao extends AbstractDao<HealthSleep, Long> {

    public static final String TABLENAME = "HEALTH_SLEEP";

    /**
     * Properties of entity HealthSleep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SleepDataId = new Property(0, Long.class, "sleepDataId", true, "SLEEP_DATA_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property SleepEndedTimeH = new Property(6, int.class, "sleepEndedTimeH", false, "SLEEP_ENDED_TIME_H");
        public final static Property SleepEndedTimeM = new Property(7, int.class, "sleepEndedTimeM", false, "SLEEP_ENDED_TIME_M");
        public final static Property TotalSleepMinutes = new Property(8, int.class, "totalSleepMinutes", false, "TOTAL_SLEEP_MINUTES");
        public final static Property LightSleepMinutes = new Property(9, int.class, "lightSleepMinutes", false, "LIGHT_SLEEP_MINUTES");
        public final static Property DeepSleepMinutes = new Property(10, int.class, "deepSleepMinutes", false, "DEEP_SLEEP_MINUTES");
    }


    public HealthSleepDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP\" (" + //
                "\"SLEEP_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sleepDataId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"SLEEP_ENDED_TIME_H\" INTEGER NOT NULL ," + // 6: sleepEndedTimeH
                "\"SLEEP_ENDED_TIME_M\" INTEGER NOT NULL ," + // 7: sleepEndedTimeM
                "\"TOTAL_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 8: totalSleepMinutes
                "\"LIGHT_SLEEP_MINUTES\" INTEGER NOT NULL ," + // 9: lightSleepMinutes
                "\"DEEP_SLEEP_MINUTES\" INTEGER NOT NULL );"); // 10: deepSleepMinutes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSleep entity) {
        stmt.clearBindings();
 
        Long sleepDataId = entity.getSleepDataId();
        if (sleepDataId != null) {
            stmt.bindLong(1, sleepDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getSleepEndedTimeH());
        stmt.bindLong(8, entity.getSleepEndedTimeM());
        stmt.bindLong(9, entity.getTotalSleepMinutes());
        stmt.bindLong(10, entity.getLightSleepMinutes());
        stmt.bindLong(11, entity.getDeepSleepMinutes());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSleep entity) {
        stmt.clearBindings();
 
        Long sleepDataId = entity.getSleepDataId();
        if (sleepDataId != null) {
            stmt.bindLong(1, sleepDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getSleepEndedTimeH());
        stmt.bindLong(8, entity.getSleepEndedTimeM());
        stmt.bindLong(9, entity.getTotalSleepMinutes());
        stmt.bindLong(10, entity.getLightSleepMinutes());
        stmt.bindLong(11, entity.getDeepSleepMinutes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthSleep readEntity(Cursor cursor, int offset) {
        HealthSleep entity = new HealthSleep( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sleepDataId
            cursor.getLong(offset + 1), // dId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // sleepEndedTimeH
            cursor.getInt(offset + 7), // sleepEndedTimeM
            cursor.getInt(offset + 8), // totalSleepMinutes
            cursor.getInt(offset + 9), // lightSleepMinutes
            cursor.getInt(offset + 10) // deepSleepMinutes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthSleep entity, int offset) {
        entity.setSleepDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setSleepEndedTimeH(cursor.getInt(offset + 6));
        entity.setSleepEndedTimeM(cursor.getInt(offset + 7));
        entity.setTotalSleepMinutes(cursor.getInt(offset + 8));
        entity.setLightSleepMinutes(cursor.getInt(offset + 9));
        entity.setDeepSleepMinutes(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthSleep entity, long rowId) {
        entity.setSleepDataId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthSleep entity) {
        if(entity != null) {
            return entity.getSleepDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthSleep entity) {
        return entity.getSleepDataId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
