/*
 * Persists healthSleepItem entries in HEALTH_SLEEP_ITEM, a five-column greenDAO table holding a
 * SLEEP_DATA_ID, an upload flag, a minute offset, a status value and a date. bindValues and both
 * readEntity methods follow the same column order as the Properties ordinals and the CREATE TABLE
 * text, and they write the flag as 1 or 0 and the date as epoch milliseconds. As in HEALTH_SLEEP,
 * there is no primary key and every key hook returns null.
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
 * 非连续性睡眠记录item
 * 必须第一个必须是SLEEP_DATA_ID
 *  
 */ 
// DAO for table HEALTH_SLEEP_ITEM
public class healthSleepItemDao extends AbstractDao<healthSleepItem, Void> {

    public static final String TABLENAME = "HEALTH_SLEEP_ITEM";

    /**
     * Properties of entity healthSleepItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every Property passes false for the key flag; SLEEP_DATA_ID is a plain column, also
         * present in HEALTH_SLEEP, and with no UNIQUE clause several items may carry the same
         * value.
         */
        public final static Property SleepDataId = new Property(0, long.class, "sleepDataId", false, "SLEEP_DATA_ID");
        public final static Property IsUpload = new Property(1,boolean.class, "isUpload", false, "IS_UPLOAD") ;
        public final static Property OffsetMinute 			= new Property(2,int.class, "offsetMinute", false, "OFFSET_MINUTE") ;
        public final static Property SleepStatus 			= new Property(3,int.class, "sleepStatus", false, "SLEEP_STATUS") ;
        public final static Property Date 					= new Property(4,Date.class, "date", false, "DATE") ;
  
        
        
    };


    public healthSleepItemDao(DaoConfig config) {
        super(config);
    }
    
    public healthSleepItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP_ITEM\" (" + //
                "\"SLEEP_DATA_ID\" INTEGER NOT NULL ," + 	// 0: sleepDataId
				"\"IS_UPLOAD\" INTEGER NOT NULL ," + 		// 1: isUpload
                "\"OFFSET_MINUTE\" INTEGER NOT NULL ," + 	// 2: offsetMinute
                "\"SLEEP_STATUS\" INTEGER NOT NULL ," + 	// 3: sleepStatus
                "\"DATE\" INTEGER NOT NULL " + 				// 4: date
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, healthSleepItem entity) {
        // Clears the previous entity's values from the reused statement.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getSleepDataId());
        // Stored as 1 or 0; reading treats any non-zero value as true.
        stmt.bindLong(2, entity.getIsUpload()?1:0);
        stmt.bindLong(3, entity.getOffsetMinute());
        stmt.bindLong(4, entity.getSleepStatus());
        // getDate must not be null, because getTime is called on it to produce the stored
        // milliseconds.
        stmt.bindLong(5, entity.getDate().getTime());

    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public healthSleepItem readEntity(Cursor cursor, int offset) {
    	// Column n of the entity is read at offset + n, for example OFFSET_MINUTE at offset + 2
    	// and DATE at offset + 4.
    	healthSleepItem entity = new healthSleepItem( //
        		cursor.getLong(offset + 0), 	// sleepDataId
        		cursor.getShort(offset + 1) != 0, // isUpload
        		cursor.getInt(offset + 2), 	// offsetMinute
        		cursor.getInt(offset + 3), 		// sleepStatus
        		new Date( cursor.getLong(offset + 4)));
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, healthSleepItem entity, int offset) {
        // Refreshes an existing entity with the same offsets and conversions as the constructor
        // form.
        entity.setSleepDataId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setOffsetMinute(cursor.getInt(offset + 2));
        entity.setSleepStatus(cursor.getInt(offset + 3));
        entity.setDate(new Date( cursor.getLong(offset + 4)));
    }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(healthSleepItem entity, long rowId) {
        // The row id of a fresh insert is discarded, since the entity has no key property.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(healthSleepItem entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
