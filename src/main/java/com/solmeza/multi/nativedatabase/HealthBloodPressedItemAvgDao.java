/*
 * Maps HealthBloodPressedItemAvg objects to a four-column SQLite table through greenDAO.
 * createTable defines the columns, and bindValues writes them by 1-based index. The readEntity
 * methods read the columns back starting at a cursor offset, all in the order given by the
 * Properties ordinals. The key type is Void and the key methods return null, so the DAO tracks no
 * key. Only HEALTH_BLOOD_PRESSED_ITEM_AVG_ID is NOT NULL; both averages and DATE may be NULL and
 * then read back as null.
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
 * DAO for table "HEALTH_BLOOD_PRESSED_ITEM_AVG".
*/
public class HealthBloodPressedItemAvgDao extends AbstractDao<HealthBloodPressedItemAvg, Void> {

    public static final String TABLENAME = "HEALTH_BLOOD_PRESSED_ITEM_AVG";

    /**
     * Properties of entity HealthBloodPressedItemAvg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * NOT NULL in the table, yet the primary-key flag is false, so the DAO treats it as an
         * ordinary column.
         */
        public final static Property HealthBloodPressedItemAvgId = new Property(0, long.class, "healthBloodPressedItemAvgId", false, "HEALTH_BLOOD_PRESSED_ITEM_AVG_ID");
        public final static Property Dias_blood_avg = new Property(1, Integer.class, "dias_blood_avg", false, "DIAS_BLOOD_AVG");
        public final static Property Sys_blood_avg = new Property(2, Integer.class, "sys_blood_avg", false, "SYS_BLOOD_AVG");
        /**
         * Held as a Date but stored as an INTEGER of epoch milliseconds.
         */
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
    };


    public HealthBloodPressedItemAvgDao(DaoConfig config) {
        super(config);
    }
    
    public HealthBloodPressedItemAvgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The optional IF NOT EXISTS lets the call repeat without failing on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BLOOD_PRESSED_ITEM_AVG\" (" + //
                "\"HEALTH_BLOOD_PRESSED_ITEM_AVG_ID\" INTEGER NOT NULL ," + // 0: healthBloodPressedItemAvgId
                "\"DIAS_BLOOD_AVG\" INTEGER," + // 1: dias_blood_avg
                "\"SYS_BLOOD_AVG\" INTEGER," + // 2: sys_blood_avg
                "\"DATE\" INTEGER);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BLOOD_PRESSED_ITEM_AVG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HealthBloodPressedItemAvg entity) {
        // Null averages and dates are left unbound below, so clearing makes them NULL rather than
        // a value from the last entity bound to this statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHealthBloodPressedItemAvgId());
 
        Integer dias_blood_avg = entity.getDias_blood_avg();
        if (dias_blood_avg != null) {
            stmt.bindLong(2, dias_blood_avg);
        }
 
        Integer sys_blood_avg = entity.getSys_blood_avg();
        if (sys_blood_avg != null) {
            stmt.bindLong(3, sys_blood_avg);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // getTime gives milliseconds, for example 86400000 for one day after the epoch, which
            // readEntity turns back into an equal Date.
            stmt.bindLong(4, date.getTime());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthBloodPressedItemAvg readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before reading, so a NULL becomes a null
        // Integer or Date rather than a number.
        HealthBloodPressedItemAvg entity = new HealthBloodPressedItemAvg( //
            cursor.getLong(offset + 0), // healthBloodPressedItemAvgId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // dias_blood_avg
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sys_blood_avg
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthBloodPressedItemAvg entity, int offset) {
        // Uses the same positions as the constructor form; offset + 3 is DATE, the last column.
        entity.setHealthBloodPressedItemAvgId(cursor.getLong(offset + 0));
        entity.setDias_blood_avg(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSys_blood_avg(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthBloodPressedItemAvg entity, long rowId) {
        // The row id from the insert has no field to go into, so it is dropped.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthBloodPressedItemAvg entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
