package com.vallelia.ble.data.manage.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class HealthHeartRateDao extends AbstractDao<HealthHeartRate, Long> {

    public static final String TABLENAME = "HEALTH_HEART_RATE";

    /**
     * Properties of entity HealthHeartRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RateDataId = new Property(0, Long.class, "rateDataId", true, "RATE_DATA_ID");
        public final static Property DId = new Property(1, long.class, "dId", false, "D_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property StartTime = new Property(6, int.class, "startTime", false, "START_TIME");
        public final static Property SilentHeart = new Property(7, int.class, "silentHeart", false, "SILENT_HEART");
        public final static Property Burn_fat_threshold = new Property(8, int.class, "burn_fat_threshold", false, "BURN_FAT_THRESHOLD");
        public final static Property Aerobic_threshold = new Property(9, int.class, "aerobic_threshold", false, "AEROBIC_THRESHOLD");
        public final static Property Limit_threshold = new Property(10, int.class, "limit_threshold", false, "LIMIT_THRESHOLD");
        public final static Property Burn_fat_mins = new Property(11, int.class, "burn_fat_mins", false, "BURN_FAT_MINS");
        public final static Property Aerobic_mins = new Property(12, int.class, "aerobic_mins", false, "AEROBIC_MINS");
        public final static Property Limit_mins = new Property(13, int.class, "limit_mins", false, "LIMIT_MINS");
    }


    public HealthHeartRateDao(DaoConfig config) {
        super(config);
    }
    
    public HealthHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE\" (" + //
                "\"RATE_DATA_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rateDataId
                "\"D_ID\" INTEGER NOT NULL ," + // 1: dId
                "\"DATE\" INTEGER ," + // 2: date
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"START_TIME\" INTEGER NOT NULL ," + // 6: startTime
                "\"SILENT_HEART\" INTEGER NOT NULL ," + // 7: silentHeart
                "\"BURN_FAT_THRESHOLD\" INTEGER NOT NULL ," + // 8: burn_fat_threshold
                "\"AEROBIC_THRESHOLD\" INTEGER NOT NULL ," + // 9: aerobic_threshold
                "\"LIMIT_THRESHOLD\" INTEGER NOT NULL ," + // 10: limit_threshold
                "\"BURN_FAT_MINS\" INTEGER NOT NULL ," + // 11: burn_fat_mins
                "\"AEROBIC_MINS\" INTEGER NOT NULL ," + // 12: aerobic_mins
                "\"LIMIT_MINS\" INTEGER NOT NULL );"); // 13: limit_mins
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthHeartRate entity) {
        stmt.clearBindings();
 
        Long rateDataId = entity.getRateDataId();
        if (rateDataId != null) {
            stmt.bindLong(1, rateDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getSilentHeart());
        stmt.bindLong(9, entity.getBurn_fat_threshold());
        stmt.bindLong(10, entity.getAerobic_threshold());
        stmt.bindLong(11, entity.getLimit_threshold());
        stmt.bindLong(12, entity.getBurn_fat_mins());
        stmt.bindLong(13, entity.getAerobic_mins());
        stmt.bindLong(14, entity.getLimit_mins());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthHeartRate entity) {
        stmt.clearBindings();
 
        Long rateDataId = entity.getRateDataId();
        if (rateDataId != null) {
            stmt.bindLong(1, rateDataId);
        }
        stmt.bindLong(2, entity.getDId());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getSilentHeart());
        stmt.bindLong(9, entity.getBurn_fat_threshold());
        stmt.bindLong(10, entity.getAerobic_threshold());
        stmt.bindLong(11, entity.getLimit_threshold());
        stmt.bindLong(12, entity.getBurn_fat_mins());
        stmt.bindLong(13, entity.getAerobic_mins());
        stmt.bindLong(14, entity.getLimit_mins());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HealthHeartRate readEntity(Cursor cursor, int offset) {
        HealthHeartRate entity = new HealthHeartRate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rateDataId
            cursor.getLong(offset + 1), // dId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // startTime
            cursor.getInt(offset + 7), // silentHeart
            cursor.getInt(offset + 8), // burn_fat_threshold
            cursor.getInt(offset + 9), // aerobic_threshold
            cursor.getInt(offset + 10), // limit_threshold
            cursor.getInt(offset + 11), // burn_fat_mins
            cursor.getInt(offset + 12), // aerobic_mins
            cursor.getInt(offset + 13) // limit_mins
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthHeartRate entity, int offset) {
        entity.setRateDataId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDId(cursor.getLong(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setStartTime(cursor.getInt(offset + 6));
        entity.setSilentHeart(cursor.getInt(offset + 7));
        entity.setBurn_fat_threshold(cursor.getInt(offset + 8));
        entity.setAerobic_threshold(cursor.getInt(offset + 9));
        entity.setLimit_threshold(cursor.getInt(offset + 10));
        entity.setBurn_fat_mins(cursor.getInt(offset + 11));
        entity.setAerobic_mins(cursor.getInt(offset + 12));
        entity.setLimit_mins(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthHeartRate entity, long rowId) {
        entity.setRateDataId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthHeartRate entity) {
        if(entity != null) {
            return entity.getRateDataId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HealthHeartRate entity) {
        return entity.getRateDataId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
