/*
 * Maps HealthSportItem objects to the seven-column HEALTH_SPORT_ITEM table: sportDataId, an upload
 * flag, step count, active time, calory, distance and a date. createTable and dropTable manage the
 * schema. bindValues and both readEntity overloads share the column order fixed by the Property
 * ordinals. The key type is Void and each key method returns null, so rows have no key and are
 * reached through queries on the Properties columns.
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
 * DAO for table HEALTH_SPORT_ITEM.
*/
public class HealthSportItemDao extends AbstractDao<HealthSportItem, Void> {

    public static final String TABLENAME = "HEALTH_SPORT_ITEM";

    /**
     * Properties of entity HealthSportItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * SPORT_DATA_ID is an ordinary column, not a key, so duplicates are allowed. Ordinal n is
    	 * bound at n + 1 and read at offset + n. For example, Calory is bound at 5 and read at
    	 * offset + 4.
    	 */
    	public final static Property SportDataId = new Property(0, long.class, "sportDataId", false, "SPORT_DATA_ID");
    	public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
    	public final static Property StepCount = new Property(2, int.class, "stepCount", false, "STEP_COUNT");
    	public final static Property ActiveTime = new Property(3, int.class, "activeTime", false, "ACTIVE_TIME");
    	public final static Property Calory = new Property(4, int.class, "calory", false, "CALORY");
    	public final static Property Distance = new Property(5, int.class, "distance", false, "DISTANCE");
    	/**
    	 * The date is stored as epoch milliseconds in an INTEGER column.
    	 */
    	public final static Property Date = new Property(6, Date.class, "date", false, "DATE");
    };


    public HealthSportItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSportItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE statement does not fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SPORT_ITEM\" (" + //
                "\"SPORT_DATA_ID\" INTEGER NOT NULL ," + // 0: sportDataId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"STEP_COUNT\" INTEGER NOT NULL ," + // 2: stepCount
                "\"ACTIVE_TIME\" INTEGER NOT NULL ," + // 3: activeTime
                "\"CALORY\" INTEGER NOT NULL ," + // 4: calory
                "\"DISTANCE\" INTEGER NOT NULL ," + // 5: distance
                "\"DATE\" INTEGER NOT NULL );"); // 6: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SPORT_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthSportItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSportDataId());
        // The boolean is stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getStepCount());
        stmt.bindLong(4, entity.getActiveTime());
        stmt.bindLong(5, entity.getCalory());
        stmt.bindLong(6, entity.getDistance());
        // A null date throws NullPointerException here, and a set date is stored as its getTime
        // milliseconds.
        stmt.bindLong(7, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // HEALTH_SPORT_ITEM has no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthSportItem readEntity(Cursor cursor, int offset) {
        // Builds a HealthSportItem from seven consecutive columns starting at offset. A nonzero
        // IS_UPLOAD reads as true.
        HealthSportItem entity = new HealthSportItem( //
            cursor.getLong(offset + 0), // sportDataId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getInt(offset + 2), // stepCount
            cursor.getInt(offset + 3), // activeTime
            cursor.getInt(offset + 4), // calory
            cursor.getInt(offset + 5), // distance
            new Date(cursor.getLong(offset + 6)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthSportItem entity, int offset) {
        // Refills an existing instance from the same offsets as the overload above rather than
        // creating a new one.
        entity.setSportDataId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setStepCount(cursor.getInt(offset + 2));
        entity.setActiveTime(cursor.getInt(offset + 3));
        entity.setCalory(cursor.getInt(offset + 4));
        entity.setDistance(cursor.getInt(offset + 5));
        entity.setDate(new Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthSportItem entity, long rowId) {
        // With no key property, the insert's rowId is not stored anywhere.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthSportItem entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    
}
