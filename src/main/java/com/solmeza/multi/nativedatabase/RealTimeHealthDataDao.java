/*
 * Maps RealTimeHealthData objects to the REAL_TIME_HEALTH_DATA SQLite table for greenDAO, with one
 * primitive long key and five int measurements. createTable and dropTable manage the schema,
 * bindValues writes an entity's fields to a statement at 1-based indexes, and the two readEntity
 * methods rebuild or refresh an entity from cursor columns at 0-based offsets. These orders all
 * follow the Properties ordinals, so a new column must be added at the same position in each.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table REAL_TIME_HEALTH_DATA.
*/
public class RealTimeHealthDataDao extends AbstractDao<RealTimeHealthData, Long> {

    public static final String TABLENAME = "REAL_TIME_HEALTH_DATA";

    /**
     * Properties of entity RealTimeHealthData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column and fixes the cursor offset that readKey reads.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        /**
         * The five measurements are declared int and stored in NOT NULL INTEGER columns, so none
         * of them can hold a missing value.
         */
        public final static Property TotalStep = new Property(1, int.class, "totalStep", false, "TOTAL_STEP");
        public final static Property TotalCalories = new Property(2, int.class, "totalCalories", false, "TOTAL_CALORIES");
        public final static Property TotalDistances = new Property(3, int.class, "totalDistances", false, "TOTAL_DISTANCES");
        public final static Property TotalActiveTime = new Property(4, int.class, "totalActiveTime", false, "TOTAL_ACTIVE_TIME");
        public final static Property HeartRate = new Property(5, int.class, "heartRate", false, "HEART_RATE");
    };


    public RealTimeHealthDataDao(DaoConfig config) {
        super(config);
    }
    
    public RealTimeHealthDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the positions that bindValues and both readEntity methods
        // assume.
        db.execSQL("CREATE TABLE " + constraint + "\"REAL_TIME_HEALTH_DATA\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"TOTAL_STEP\" INTEGER NOT NULL ," + // 1: totalStep
                "\"TOTAL_CALORIES\" INTEGER NOT NULL ," + // 2: totalCalories
                "\"TOTAL_DISTANCES\" INTEGER NOT NULL ," + // 3: totalDistances
                "\"TOTAL_ACTIVE_TIME\" INTEGER NOT NULL ," + // 4: totalActiveTime
                "\"HEART_RATE\" INTEGER NOT NULL );"); // 5: heartRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REAL_TIME_HEALTH_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RealTimeHealthData entity) {
        // Clears anything left from an earlier use of the statement before the new values are
        // bound.
        stmt.clearBindings();
        // Every value is bound with bindLong; the int getters widen to long without loss, e.g.
        // totalStep 1200 binds as 1200 at index 2.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getTotalStep());
        stmt.bindLong(3, entity.getTotalCalories());
        stmt.bindLong(4, entity.getTotalDistances());
        stmt.bindLong(5, entity.getTotalActiveTime());
        stmt.bindLong(6, entity.getHeartRate());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RealTimeHealthData readEntity(Cursor cursor, int offset) {
        // Calls the six-argument constructor positionally; getInt reads each measurement back as
        // an int, matching the int fields.
        RealTimeHealthData entity = new RealTimeHealthData( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // totalStep
            cursor.getInt(offset + 2), // totalCalories
            cursor.getInt(offset + 3), // totalDistances
            cursor.getInt(offset + 4), // totalActiveTime
            cursor.getInt(offset + 5) // heartRate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RealTimeHealthData entity, int offset) {
        // Refreshes an existing object in place from the row, in the same column order.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setTotalStep(cursor.getInt(offset + 1));
        entity.setTotalCalories(cursor.getInt(offset + 2));
        entity.setTotalDistances(cursor.getInt(offset + 3));
        entity.setTotalActiveTime(cursor.getInt(offset + 4));
        entity.setHeartRate(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RealTimeHealthData entity, long rowId) {
        // D_ID is the INTEGER PRIMARY KEY and thus the SQLite row id, so the id returned by the
        // insert is copied back into dId.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RealTimeHealthData entity) {
        // Returns null for a null entity, otherwise the primitive dId boxed as a Long.
        if(entity != null) {
            return entity.getDId();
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
