/*
 * Maps HeartRateInterval objects to the HEART_RATE_INTERVAL table, with D_ID as a Long primary
 * key. createTable, bindValues and the readEntity overloads share the five-column order given by
 * the Property ordinals. readKey, getKey and updateKeyAfterInsert tie the entity's dId to that
 * key, so greenDAO can load and delete rows by it.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HEART_RATE_INTERVAL.
*/
public class HeartRateIntervalDao extends AbstractDao<HeartRateInterval, Long> {

    public static final String TABLENAME = "HEART_RATE_INTERVAL";

    /**
     * Properties of entity HeartRateInterval.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * The true flag makes dId the primary key, and the other properties are plain columns.
    	 */
    	public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
    	public final static Property BurnFatThreshold = new Property(1, int.class, "burnFatThreshold", false, "BURN_FAT_THRESHOLD");
    	public final static Property AerobicThreshold = new Property(2, int.class, "aerobicThreshold", false, "AEROBIC_THRESHOLD");
    	public final static Property LimintThreshold = new Property(3, int.class, "limintThreshold", false, "LIMINT_THRESHOLD");
    	public final static Property MaxValue = new Property(4, int.class, "maxValue", false, "MAX_VALUE");
    };


    public HeartRateIntervalDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateIntervalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // D_ID is INTEGER PRIMARY KEY, which SQLite treats as an alias for the rowid, so its value
        // is unique per row.
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_INTERVAL\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"BURN_FAT_THRESHOLD\" INTEGER NOT NULL ," + // 1: burnFatThreshold
                "\"AEROBIC_THRESHOLD\" INTEGER NOT NULL ," + // 2: aerobicThreshold
                "\"LIMINT_THRESHOLD\" INTEGER NOT NULL ," + // 3: limintThreshold
                "\"MAX_VALUE\" INTEGER NOT NULL );"); // 4: maxValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_INTERVAL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HeartRateInterval entity) {
        stmt.clearBindings();
        // dId is a primitive and is always bound, so the row takes the entity's dId rather than an
        // id chosen by SQLite. An entity left at dId 0 is stored with D_ID 0. A second insert with
        // the same dId breaks the primary key unless a replacing insert is used.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getBurnFatThreshold());
        stmt.bindLong(3, entity.getAerobicThreshold());
        stmt.bindLong(4, entity.getLimintThreshold());
        stmt.bindLong(5, entity.getMaxValue());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row, where D_ID sits.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HeartRateInterval readEntity(Cursor cursor, int offset) {
        // Builds the entity from five consecutive columns. userMaxHR is not read and stays 0.
        HeartRateInterval entity = new HeartRateInterval( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // burnFatThreshold
            cursor.getInt(offset + 2), // aerobicThreshold
            cursor.getInt(offset + 3), // limintThreshold
            cursor.getInt(offset + 4) // maxValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateInterval entity, int offset) {
        // Refills an existing instance in place from the same offsets.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setBurnFatThreshold(cursor.getInt(offset + 1));
        entity.setAerobicThreshold(cursor.getInt(offset + 2));
        entity.setLimintThreshold(cursor.getInt(offset + 3));
        entity.setMaxValue(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HeartRateInterval entity, long rowId) {
        // Because D_ID aliases the rowid, rowId equals the bound dId. For example, inserting dId 5
        // returns rowId 5, and the entity keeps 5.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateInterval entity) {
        // Returns null for a null entity. Otherwise it returns the primitive dId boxed as a Long,
        // which is never null.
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
