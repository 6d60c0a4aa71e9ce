/*
 * Maps HealthBloodPressedItem objects to a seven-column SQLite table through greenDAO. Property
 * ordinals fix the shared order of CREATE TABLE columns, 1-based bind indexes in bindValues, and
 * cursor offsets in the readEntity methods. IS_UPLOAD and IS_APP_SAVE are booleans stored as 0 or
 * 1, and DATE is stored as epoch milliseconds. Only BLOOD_PRESSED_DATA_ITEM_ID is NOT NULL, so
 * every other field may round-trip as null. The key type is Void and the key methods return null,
 * so the DAO keeps no key.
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
 * DAO for table "HEALTH_BLOOD_PRESSED_ITEM".
*/
public class HealthBloodPressedItemDao extends AbstractDao<HealthBloodPressedItem, Void> {

    public static final String TABLENAME = "HEALTH_BLOOD_PRESSED_ITEM";

    /**
     * Properties of entity HealthBloodPressedItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property BloodPressedDataItemId = new Property(0, long.class, "bloodPressedDataItemId", false, "BLOOD_PRESSED_DATA_ITEM_ID");
        public final static Property IsUpload = new Property(1, Boolean.class, "isUpload", false, "IS_UPLOAD");
        /**
         * This is a stored column of the entity and is unrelated to the offset parameter the
         * readEntity methods use to locate columns in a cursor row.
         */
        public final static Property Offset = new Property(2, Integer.class, "offset", false, "OFFSET");
        public final static Property Dias_blood = new Property(3, Integer.class, "dias_blood", false, "DIAS_BLOOD");
        public final static Property Sys_blood = new Property(4, Integer.class, "sys_blood", false, "SYS_BLOOD");
        /**
         * Stored as an INTEGER of 0 or 1, or NULL when the entity value is null.
         */
        public final static Property Is_app_save = new Property(5, Boolean.class, "is_app_save", false, "IS_APP_SAVE");
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
    };


    public HealthBloodPressedItemDao(DaoConfig config) {
        super(config);
    }
    
    public HealthBloodPressedItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals in Properties, because binding and reading go
        // by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BLOOD_PRESSED_ITEM\" (" + //
                "\"BLOOD_PRESSED_DATA_ITEM_ID\" INTEGER NOT NULL ," + // 0: bloodPressedDataItemId
                "\"IS_UPLOAD\" INTEGER," + // 1: isUpload
                "\"OFFSET\" INTEGER," + // 2: offset
                "\"DIAS_BLOOD\" INTEGER," + // 3: dias_blood
                "\"SYS_BLOOD\" INTEGER," + // 4: sys_blood
                "\"IS_APP_SAVE\" INTEGER," + // 5: is_app_save
                "\"DATE\" INTEGER);"); // 6: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BLOOD_PRESSED_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HealthBloodPressedItem entity) {
        // Nullable fields are skipped below, so clearing first leaves them NULL instead of reusing
        // a value bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBloodPressedDataItemId());
 
        Boolean isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindLong(2, isUpload ? 1l: 0l);
        }
 
        // The local copies the entity's stored offset value, which is bound at index 3, the OFFSET
        // column.
        Integer offset = entity.getOffset();
        if (offset != null) {
            stmt.bindLong(3, offset);
        }
 
        Integer dias_blood = entity.getDias_blood();
        if (dias_blood != null) {
            stmt.bindLong(4, dias_blood);
        }
 
        Integer sys_blood = entity.getSys_blood();
        if (sys_blood != null) {
            stmt.bindLong(5, sys_blood);
        }
 
        Boolean is_app_save = entity.getIs_app_save();
        if (is_app_save != null) {
            // true binds 1, false binds 0, and null leaves the parameter cleared as NULL, so all
            // three states survive the round trip.
            stmt.bindLong(6, is_app_save ? 1l: 0l);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Epoch milliseconds from getTime; readEntity rebuilds the Date from the same long.
            stmt.bindLong(7, date.getTime());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthBloodPressedItem readEntity(Cursor cursor, int offset) {
        // Boolean columns are read with getShort and compared to 0, so a stored 1 becomes true. A
        // NULL column is caught by isNull first and becomes null.
        HealthBloodPressedItem entity = new HealthBloodPressedItem( //
            cursor.getLong(offset + 0), // bloodPressedDataItemId
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // isUpload
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // offset
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // dias_blood
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sys_blood
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // is_app_save
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthBloodPressedItem entity, int offset) {
        // Refills an existing instance column by column with the same positions and null handling
        // as the constructor form.
        entity.setBloodPressedDataItemId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setOffset(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDias_blood(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSys_blood(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIs_app_save(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthBloodPressedItem entity, long rowId) {
        // No key field exists, so the row id produced by the insert is discarded.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthBloodPressedItem entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows instances to be updated in place through the three-argument readEntity.
        return true;
    }
    
}
