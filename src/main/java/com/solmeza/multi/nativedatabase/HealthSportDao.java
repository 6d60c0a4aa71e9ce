/*
 * Maps HealthSport objects to the thirteen-column HEALTH_SPORT table: dId, an upload flag,
 * sportDataId, year, month and day, four totals, startTime, timeSpace and a date. createTable and
 * dropTable manage the schema. bindValues and the readEntity overloads move values between entity
 * and row in the column order fixed by the Property ordinals. The key type is Void and each key
 * method returns null, so no column acts as a key and rows are reached through queries on the
 * Properties columns.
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
 * DAO for table HEALTH_SPORT.
*/
public class HealthSportDao extends AbstractDao<HealthSport, Void> {

    public static final String TABLENAME = "HEALTH_SPORT";

    /**
     * Properties of entity HealthSport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * D_ID is declared without PRIMARY KEY or UNIQUE, so several rows may share one dId.
    	 * Ordinal n is bound at index n + 1 and read at offset + n. For example, TotalStepCount,
    	 * ordinal 6, is bound at 7 and read at offset + 6.
    	 */
    	public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
    	public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
    	public final static Property SportDataId = new Property(2, long.class, "sportDataId", false, "SPORT_DATA_ID");
    	public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
    	public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
    	public final static Property Day = new Property(5, int.class, "day", false, "DAY");
    	public final static Property TotalStepCount = new Property(6, int.class, "totalStepCount", false, "TOTAL_STEP_COUNT");
    	public final static Property TotalCalory = new Property(7, int.class, "totalCalory", false, "TOTAL_CALORY");
    	public final static Property TotalDistance = new Property(8, int.class, "totalDistance", false, "TOTAL_DISTANCE");
    	public final static Property TotalActiveTime = new Property(9, int.class, "totalActiveTime", false, "TOTAL_ACTIVE_TIME");
    	public final static Property StartTime = new Property(10, int.class, "startTime", false, "START_TIME");
    	public final static Property TimeSpace = new Property(11, int.class, "timeSpace", false, "TIME_SPACE");
    	/**
    	 * DATE is the only non-primitive property: a java.util.Date kept as epoch milliseconds.
    	 */
    	public final static Property Date = new Property(12, Date.class, "date", false, "DATE");
    };


    public HealthSportDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order must match the Property ordinals, the bindValues indexes and the
        // readEntity offsets. Reordering one without the others shifts every later value into the
        // wrong field.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT\" (" + //
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"SPORT_DATA_ID\" INTEGER NOT NULL ," + // 2: sportDataId
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"TOTAL_STEP_COUNT\" INTEGER NOT NULL ," + // 6: totalStepCount
                "\"TOTAL_CALORY\" INTEGER NOT NULL ," + // 7: totalCalory
                "\"TOTAL_DISTANCE\" INTEGER NOT NULL ," + // 8: totalDistance
                "\"TOTAL_ACTIVE_TIME\" INTEGER NOT NULL ," + // 9: totalActiveTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 10: startTime
                "\"TIME_SPACE\" INTEGER NOT NULL ," + // 11: timeSpace
                "\"DATE\" INTEGER NOT NULL );"); // 12: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthSport entity) {
        // Clears bindings left from an earlier entity before all thirteen values are bound again.
        stmt.clearBindings();
        // int fields are widened to long for bindLong, and the boolean becomes 1 or 0.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getSportDataId());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getTotalStepCount());
        stmt.bindLong(8, entity.getTotalCalory());
        stmt.bindLong(9, entity.getTotalDistance());
        stmt.bindLong(10, entity.getTotalActiveTime());
        stmt.bindLong(11, entity.getStartTime());
        stmt.bindLong(12, entity.getTimeSpace());
        // getDate must not return null here, or getTime throws NullPointerException.
        stmt.bindLong(13, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // HEALTH_SPORT has no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthSport readEntity(Cursor cursor, int offset) {
        // Builds a HealthSport from thirteen consecutive columns starting at offset. Any nonzero
        // IS_UPLOAD reads as true, and DATE is turned back into a Date from its milliseconds.
        HealthSport entity = new HealthSport( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getLong(offset + 2), // sportDataId
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // totalStepCount
            cursor.getInt(offset + 7), // totalCalory
            cursor.getInt(offset + 8), // totalDistance
            cursor.getInt(offset + 9), // totalActiveTime
            cursor.getInt(offset + 10), // startTime
            cursor.getInt(offset + 11), // timeSpace
            new Date(cursor.getLong(offset + 12)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthSport entity, int offset) {
        // Overwrites every field of an existing instance from the same columns as the overload
        // above, instead of allocating a new object.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setSportDataId(cursor.getLong(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setTotalStepCount(cursor.getInt(offset + 6));
        entity.setTotalCalory(cursor.getInt(offset + 7));
        entity.setTotalDistance(cursor.getInt(offset + 8));
        entity.setTotalActiveTime(cursor.getInt(offset + 9));
        entity.setStartTime(cursor.getInt(offset + 10));
        entity.setTimeSpace(cursor.getInt(offset + 11));
        entity.setDate(new Date(cursor.getLong(offset + 12)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthSport entity, long rowId) {
        // With no key property, nothing is written back after insert, and the SQLite rowId is
        // ignored.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthSport entity) {
        // Returns null for every entity, since HealthSport has no key property in this mapping.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Reports the entity as changeable, which matches the setter-based readEntity overload.
        return true;
    }

    
}
