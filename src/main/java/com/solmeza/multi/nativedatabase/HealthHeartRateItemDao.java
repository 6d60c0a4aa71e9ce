/*
 * Maps HealthHeartRateItem objects to the HEALTH_HEART_RATE_ITEM table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes the five fields into
 * a statement, and the readEntity overloads rebuild an entity from a cursor row. All three follow
 * one column order, fixed by the Property ordinals. The key type is Void and each key method
 * returns null, so rows have no key to load or delete by and are reached through queries on the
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
 * DAO for table HEALTH_HEART_RATE_ITEM.
*/
public class HealthHeartRateItemDao extends AbstractDao<HealthHeartRateItem, Void> {

    public static final String TABLENAME = "HEALTH_HEART_RATE_ITEM";

    /**
     * Properties of entity HealthHeartRateItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * Each ordinal is the column's position. bindValues binds it at ordinal + 1, because
    	 * SQLiteStatement indexes start at 1, and readEntity reads it at offset + ordinal. The
    	 * false flag marks the column as not a primary key.
    	 */
    	public final static Property RateDataId = new Property(0, long.class, "rateDataId", false, "RATE_DATA_ID");
    	public final static Property IsUpload = new Property(1, boolean.class, "isUpload", false, "IS_UPLOAD");
    	public final static Property OffsetMinute = new Property(2, int.class, "offsetMinute", false, "OFFSET_MINUTE");
    	public final static Property HeartRaveValue = new Property(3, int.class, "HeartRaveValue", false, "HEART_RAVE_VALUE");
    	/**
    	 * The Date field is kept in an INTEGER column as milliseconds since the epoch.
    	 */
    	public final static Property Date = new Property(4, Date.class, "date", false, "DATE");
    };


    public HealthHeartRateItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthHeartRateItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_HEART_RATE_ITEM\" (" + //
                "\"RATE_DATA_ID\" INTEGER NOT NULL ," + // 0: rateDataId
                "\"IS_UPLOAD\" INTEGER NOT NULL ," + // 1: isUpload
                "\"OFFSET_MINUTE\" INTEGER NOT NULL ," + // 2: offsetMinute
                "\"HEART_RAVE_VALUE\" INTEGER NOT NULL ," + // 3: HeartRaveValue
                "\"DATE\" INTEGER NOT NULL );"); // 4: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_HEART_RATE_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthHeartRateItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRateDataId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(2, entity.getIsUpload() ? 1L: 0L);
        stmt.bindLong(3, entity.getOffsetMinute());
        stmt.bindLong(4, entity.getHeartRaveValue());
        // A null date throws NullPointerException here. For example, new Date(60000) is stored as
        // 60000.
        stmt.bindLong(5, entity.getDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthHeartRateItem readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_UPLOAD reads back as true, and DATE becomes a Date again from its stored
        // milliseconds.
        HealthHeartRateItem entity = new HealthHeartRateItem( //
            cursor.getLong(offset + 0), // rateDataId
            cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getInt(offset + 2), // offsetMinute
            cursor.getInt(offset + 3), // HeartRaveValue
            new Date(cursor.getLong(offset + 4)) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthHeartRateItem entity, int offset) {
        // Fills an existing instance in place instead of creating a new one, using the same column
        // offsets as the overload above.
        entity.setRateDataId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setOffsetMinute(cursor.getInt(offset + 2));
        entity.setHeartRaveValue(cursor.getInt(offset + 3));
        entity.setDate(new Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthHeartRateItem entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthHeartRateItem entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    
}
