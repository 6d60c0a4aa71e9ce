package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class HealthSportItemDao extends AbstractDao<HealthSportItem, Long> {

    public static final String TABLENAME = "HEALTH_SPORT_ITEM";

    /**
     * Properties of entity HealthSportItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SportItemDataId = new Property(0, Long.class, "sportItemDataId", true, "SPORT_ITEM_DATA_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property StepCount = new Property(6, int.class, "stepCount", false, "STEP_COUNT");
        public final static Property Calory = new Property(7, int.class, "calory", false, "CALORY");
        public final static Property Distance = new Property(8, int.class, "distance", false, "DISTANCE");
        public final static Property ActiveTime = new Property(9, int.class, "activeTime", false, "ACTIVE_TIME");
    }


    public HealthSportItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT_ITEM\" (" + //
                "\"SPORT_ITEM_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sportItemDataId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"STEP_COUNT\" INTEGER NOT NULL ," + // 6: stepCount
                "\"CALORY\" INTEGER NOT NULL ," + // 7: calory
                "\"DISTANCE\" INTEGER NOT NULL ," + // 8: distance
                "\"ACTIVE_TIME\" INTEGER NOT NULL );"); // 9: activeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSportItem entity) {
        stmt.clearBindings();
 
        Long sportItemDataId = entity.getSportItemDataId();
        if (sportItemDataId != null) {
            stmt.bindLong(1, sportItemDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getStepCount());
        stmt.bindLong(8, entity.getCalory());
        stmt.bindLong(9, entity.getDistance());
        stmt.bindLong(10, entity.getActiveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSportItem entity) {
        stmt.clearBindings();
 
        Long sportItemDataId = entity.getSportItemDataId();
        if (sportItemDataId != null) {
            stmt.bindLong(1, sportItemDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getStepCount());
        stmt.bindLong(8, entity.getCalory());
        stmt.bindLong(9, entity.getDistance());
        stmt.bindLong(10, entity.getActiveTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthSportItem readEntity(Cursor cursor, int offset) {
        HealthSportItem entity = new HealthSportItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sportItemDataId
            cursor.getLong(offset + 1), // dId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // stepCount
            cursor.getInt(offset + 7), // calory
            cursor.getInt(offset + 8), // distance
            cursor.getInt(offset + 9) // activeTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthSportItem entity, int offset) {
        entity.setSportItemDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setStepCount(cursor.getInt(offset + 6));
        entity.setCalory(cursor.getInt(offset + 7));
        entity.setDistance(cursor.getInt(offset + 8));
        entity.setActiveTime(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthSportItem entity, long rowId) {
        entity.setSportItemDataId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthSportItem entity) {
        if(entity != null) {
            return entity.getSportItemDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthSportItem entity) {
        return entity.getSportItemDataId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
