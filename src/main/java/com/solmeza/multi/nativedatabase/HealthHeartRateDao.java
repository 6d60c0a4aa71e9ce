/*
 * Maps HealthHeartRate objects to a fifteen-column SQLite table through greenDAO. Property
 * ordinals fix the shared order of CREATE TABLE columns, bind indexes, and cursor offsets in the
 * readEntity methods. Every column is NOT NULL, and every property apart from date is a primitive,
 * so values are bound and read with no null checks. isUpload is stored as 0 or 1 and date as epoch
 * milliseconds. The key type is Void and the key methods return null, so the DAO tracks no key.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "HEALTH_HEART_RATE".
*/
public class HealthHeartRateDao extends AbstractDao<HealthHeartRate, Void> {

    public static final String TABLENAME = "HEALTH_HEART_RATE";

    /**
     * Properties of entity HealthHeartRate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        /**
         * A primitive boolean, so it can never be null and is always bound as 0 or 1.
         */
        public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property RateDataId = new Property(2, long.class, "rateDataId", false, "RATE_DATA_ID");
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
        /**
         * The only object-typed property, so it is the only value that could be null. It is stored
         * as an INTEGER of epoch milliseconds.
         */
        public final static Property Date = new Property(14, java.util.Date.class, "date", false, "DATE");
    };


    public HealthHeartRateDao(DaoConfig config) {
        super(config);
    }
    
    public HealthHeartRateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL, so an insert that leaves any parameter unbound fails.
        // bindValues therefore binds all fifteen.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE\" (" + //
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"RATE_DATA_ID\" INTEGER NOT NULL ," + // 2: rateDataId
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
                "\"LIMIT_MINS\" INTEGER NOT NULL ," + // 13: limit_mins
                "\"DATE\" INTEGER NOT NULL );"); // 14: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HealthHeartRate entity) {
        // Every index is bound below, so clearing only resets the statement before reuse.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getIsUpload() ? 1l: 0l);
        stmt.bindLong(3, entity.getRateDataId());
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
        // The entity's date must be set, since getTime is called on it directly. A date of 1000 ms
        // is stored as 1000.
        stmt.bindLong(15, entity.getDate().getTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthHeartRate readEntity(Cursor cursor, int offset) {
        // No isNull checks are needed because the NOT NULL columns always hold a value. offset
        // shifts all fifteen reads together, so a row starting at cursor column 3 reads DATE from
        // column 17.
        HealthHeartRate entity = new HealthHeartRate( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getLong(offset + 2), // rateDataId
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
            cursor.getInt(offset + 13), // limit_mins
            new java.util.Date(cursor.getLong(offset + 14)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthHeartRate entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        // Any non-zero stored value reads back as true.
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setRateDataId(cursor.getLong(offset + 2));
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
        // Builds a new Date from the stored milliseconds each time rather than reusing the
        // entity's previous Date.
        entity.setDate(new java.util.Date(cursor.getLong(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthHeartRate entity, long rowId) {
        // No key field exists to take the insert's row id, so it is discarded.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthHeartRate entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows instances to be updated in place; the three-argument readEntity overwrites every
        // field.
        return true;
    }
    
}
