/*
 * Persists healthSleep records in the HEALTH_SLEEP table with greenDAO: createTable defines
 * fifteen NOT NULL integer columns, bindValues writes an entity into them, and the readEntity
 * methods rebuild one from a cursor row. Column order is shared by the Properties ordinals, the
 * CREATE TABLE text, the bind indexes (ordinal plus one) and the cursor offsets, so a column that
 * is added or moved has to change all four. Booleans are stored as 1 or 0 and the date as epoch
 * milliseconds. With a Void key and null-returning key hooks, the DAO offers no primary-key
 * access.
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
 * 非连续性睡眠记录
 * 必须第一个必须是D_ID
 *  
 */ 
// DAO for table HEALTH_SLEEP
public class healthSleepDao extends AbstractDao<healthSleep, Void> {

    public static final String TABLENAME = "HEALTH_SLEEP";

    /**
     * Properties of entity healthSleep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every Property passes false for the primary-key flag, so none of these columns is a key;
         * the first argument is the ordinal that fixes the column's position.
         */
        public final static Property DId 						= new Property(0, long.class, "dId", false, "D_ID");
        /**
         * Declared boolean, but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsUpload 					= new Property(1,boolean.class, "isUpload", false, "IS_UPLOAD") ;
        public final static Property SleepDataId 				= new Property(2,long.class, "sleepDataId", false, "SLEEP_DATA_ID") ;
        public final static Property Year 						= new Property(3,int.class, "year", false, "YEAR") ;
        public final static Property Month 						= new Property(4,int.class, "month", false, "MONTH") ;
        public final static Property Day 						= new Property(5,int.class, "day", false, "DAY") ;
        public final static Property SleepEndedTimeH 			= new Property(6,int.class, "sleepEndedTimeH", false, "SLEEP_ENDED_TIME_H") ;
        public final static Property SleepEndedTimeM 			= new Property(7,int.class, "sleepEndedTimeM", false, "SLEEP_ENDED_TIME_M") ;
        public final static Property TotalSleepMinutes 			= new Property(8,int.class, "totalSleepMinutes", false, "TOTAL_SLEEP_MINUTES") ;
        public final static Property LightSleepCount 			= new Property(9,int.class, "lightSleepCount", false, "LIGHT_SLEEP_COUNT") ;
        public final static Property DeepSleepCount 			= new Property(10,int.class, "deepSleepCount", false, "DEEP_SLEEP_COUNT") ;
        public final static Property AwakeCount 				= new Property(11,int.class, "awakeCount", false, "AWAKE_COUNT") ;
        public final static Property LightSleepMinutes 			= new Property(12,int.class, "lightSleepMinutes", false, "LIGHT_SLEEP_MINUTES") ;
        public final static Property DeepSleepMinutes 			= new Property(13,int.class, "deepSleepMinutes", false, "DEEP_SLEEP_MINUTES") ;
        /**
         * A java.util.Date kept in an INTEGER column as milliseconds since the epoch, through
         * getTime on write and new Date(long) on read.
         */
        public final static Property Date 			= new Property(14,Date.class, "date", false, "DATE") ;
  
        
        
    };


    public healthSleepDao(DaoConfig config) {
        super(config);
    }
    
    public healthSleepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All fifteen columns are NOT NULL and there is no PRIMARY KEY or UNIQUE clause, so
        // inserting the same record twice produces two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_SLEEP\" (" + //
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId 
				"\"IS_UPLOAD\" INTEGER NOT NULL ," + 		// 1: isUpload
                "\"SLEEP_DATA_ID\" INTEGER NOT NULL ," + 	// 2: sleepDataId
                "\"YEAR\" INTEGER NOT NULL ," + 			// 3: year
                "\"MONTH\" INTEGER NOT NULL ," + 			// 4: month
                "\"DAY\" INTEGER NOT NULL ," + 				// 5: day
                "\"SLEEP_ENDED_TIME_H\" INTEGER NOT NULL ," + 				// 6: sleepEndedTimeH
                "\"SLEEP_ENDED_TIME_M\" INTEGER NOT NULL ," + 				// 7: sleepEndedTimeM
                "\"TOTAL_SLEEP_MINUTES\" INTEGER NOT NULL ," + 				// 8: totalSleepMinutes
                "\"LIGHT_SLEEP_COUNT\" INTEGER NOT NULL ," + 				// 9: lightSleepCount
                "\"DEEP_SLEEP_COUNT\" INTEGER NOT NULL ," + 				// 10: deepSleepCount
                "\"AWAKE_COUNT\" INTEGER NOT NULL ," + 				// 11: awakeCount
                "\"LIGHT_SLEEP_MINUTES\" INTEGER NOT NULL ," + 				// 12: lightSleepMinutes
                "\"DEEP_SLEEP_MINUTES\" INTEGER NOT NULL ," + 				// 13: deepSleepMinutes
                "\"DATE\" INTEGER NOT NULL " + 				// 14: date
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_SLEEP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, healthSleep entity) {
        // The statement is reused, so earlier bindings are cleared first.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getDId());
        // true becomes 1 and false becomes 0, matching the != 0 test used when reading.
        stmt.bindLong(2, entity.getIsUpload()?1:0);
        stmt.bindLong(3, entity.getSleepDataId());
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getSleepEndedTimeH());
        stmt.bindLong(8, entity.getSleepEndedTimeM());
        stmt.bindLong(9, entity.getTotalSleepMinutes());
        stmt.bindLong(10, entity.getLightSleepCount());
        stmt.bindLong(11, entity.getDeepSleepCount());
        stmt.bindLong(12, entity.getAwakeCount());
        stmt.bindLong(13, entity.getLightSleepMinutes());
        stmt.bindLong(14, entity.getDeepSleepMinutes());
        // getDate must not return null, since getTime is called on it; a Date 1000 ms after the
        // epoch is stored as 1000.
        stmt.bindLong(15, entity.getDate().getTime());

    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public healthSleep readEntity(Cursor cursor, int offset) {
    	// Reads columns at offset plus ordinal: with offset 0, D_ID is column 0, IS_UPLOAD column
    	// 1 and DATE column 14; any non-zero IS_UPLOAD value reads back as true, not only 1.
    	healthSleep entity = new healthSleep( //
        		cursor.getLong(offset + 0), 	// DId
        		cursor.getShort(offset + 1) != 0, // isUpload
        		cursor.getLong(offset + 2), 	// SleepDataId
        		cursor.getInt(offset + 3), 		// Year
        		cursor.getInt(offset + 4), 		// Month
        		cursor.getInt(offset + 5), 		// Day
        		cursor.getInt(offset + 6), 		// sleepEndedTimeH
        		cursor.getInt(offset + 7), 		// sleepEndedTimeM
                cursor.getInt(offset + 8), 		// totalSleepMinutes
                cursor.getInt(offset + 9), 	// lightSleepCount
                cursor.getInt(offset + 10), 	// deepSleepCount
                cursor.getInt(offset + 11), 	// awakeCount
                cursor.getInt(offset + 12), 	// lightSleepMinutes
                cursor.getInt(offset + 13), 	// deepSleepMinutes
                new Date( cursor.getLong(offset + 14))	); // date
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, healthSleep entity, int offset) {
        // Refreshes an existing entity from the row using the same offsets and conversions as the
        // constructor form.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.getShort(offset + 1) != 0);
        entity.setSleepDataId(cursor.getLong(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setSleepEndedTimeH(cursor.getInt(offset + 6));
        entity.setSleepEndedTimeM(cursor.getInt(offset + 7));
        entity.setTotalSleepMinutes(cursor.getInt(offset + 8));
        entity.setLightSleepCount(cursor.getInt(offset + 9));
        entity.setDeepSleepCount(cursor.getInt(offset + 10));
        entity.setAwakeCount(cursor.getInt(offset + 11));
        entity.setLightSleepMinutes(cursor.getInt(offset + 12));
        entity.setDeepSleepMinutes(cursor.getInt(offset + 13));
        // A new Date is built from the stored milliseconds, so the entity does not share a Date
        // object with any earlier read.
        entity.setDate(new Date( cursor.getLong(offset + 14)));
    }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(healthSleep entity, long rowId) {
        // The row id of a fresh insert is discarded, since the entity has no key property to
        // receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(healthSleep entity) {
        // With no key column, the entity has no key to report.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
