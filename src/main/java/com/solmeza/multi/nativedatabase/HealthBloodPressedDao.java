/*
 * Maps HealthBloodPressed objects to rows of a SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes a row, and the two readEntity methods turn cursor
 * rows back into objects. All of them share one column order: a property's ordinal is its column
 * position in CREATE TABLE, its bind index minus one, and its cursor offset from the row start.
 * The key type is Void and every key method returns null, so rows carry no key the DAO can track.
 * Only D_ID and BLOOD_PRESSED_DATA_ID are NOT NULL; the other columns may hold NULL, which reads
 * back as a null wrapper.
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
 * DAO for table "HEALTH_BLOOD_PRESSED".
*/
public class HealthBloodPressedDao extends AbstractDao<HealthBloodPressed, Void> {

    /**
     * Must match the quoted identifier in createTable and dropTable, or queries built from this
     * constant target a different table than the one created.
     */
    public static final String TABLENAME = "HEALTH_BLOOD_PRESSED";

    /**
     * Properties of entity HealthBloodPressed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must equal the column's place in
         * createTable, bindValues and readEntity; the false flag means no property here is treated
         * as a primary key.
         */
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        public final static Property IsUpload = new Property(1, Boolean.class, "isUpload", false, "IS_UPLOAD");
        public final static Property BloodPressedDataId = new Property(2, long.class, "bloodPressedDataId", false, "BLOOD_PRESSED_DATA_ID");
        public final static Property Year = new Property(3, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, Integer.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, Integer.class, "day", false, "DAY");
        public final static Property Max_bp = new Property(6, Integer.class, "max_bp", false, "MAX_BP");
        public final static Property Minute_offset = new Property(7, Integer.class, "minute_offset", false, "MINUTE_OFFSET");
        public final static Property Sleep_avg_bp = new Property(8, Integer.class, "sleep_avg_bp", false, "SLEEP_AVG_BP");
        /**
         * Held as a Date but stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property Date = new Property(9, java.util.Date.class, "date", false, "DATE");
    };


    public HealthBloodPressedDao(DaoConfig config) {
        super(config);
    }
    
    public HealthBloodPressedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_BLOOD_PRESSED\" (" + //
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"IS_UPLOAD\" INTEGER," + // 1: isUpload
                "\"BLOOD_PRESSED_DATA_ID\" INTEGER NOT NULL ," + // 2: bloodPressedDataId
                "\"YEAR\" INTEGER," + // 3: year
                "\"MONTH\" INTEGER," + // 4: month
                "\"DAY\" INTEGER," + // 5: day
                "\"MAX_BP\" INTEGER," + // 6: max_bp
                "\"MINUTE_OFFSET\" INTEGER," + // 7: minute_offset
                "\"SLEEP_AVG_BP\" INTEGER," + // 8: sleep_avg_bp
                "\"DATE\" INTEGER);"); // 9: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_BLOOD_PRESSED\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HealthBloodPressed entity) {
        // Null fields below are skipped rather than bound, so clearing first makes them NULL
        // instead of carrying a value left from the previous entity bound to this statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
 
        Boolean isUpload = entity.getIsUpload();
        if (isUpload != null) {
            // Booleans are stored as 1 or 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(2, isUpload ? 1l: 0l);
        }
        stmt.bindLong(3, entity.getBloodPressedDataId());
 
        Integer year = entity.getYear();
        if (year != null) {
            stmt.bindLong(4, year);
        }
 
        Integer month = entity.getMonth();
        if (month != null) {
            stmt.bindLong(5, month);
        }
 
        Integer day = entity.getDay();
        if (day != null) {
            stmt.bindLong(6, day);
        }
 
        Integer max_bp = entity.getMax_bp();
        if (max_bp != null) {
            stmt.bindLong(7, max_bp);
        }
 
        Integer minute_offset = entity.getMinute_offset();
        if (minute_offset != null) {
            stmt.bindLong(8, minute_offset);
        }
 
        Integer sleep_avg_bp = entity.getSleep_avg_bp();
        if (sleep_avg_bp != null) {
            stmt.bindLong(9, sleep_avg_bp);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // A Date whose getTime is 1000 is written as 1000 and read back as new Date(1000).
            stmt.bindLong(10, date.getTime());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HealthBloodPressed readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so each column is read at
        // offset plus its ordinal. Nullable columns are tested with isNull first because getInt
        // and getShort would not yield null for a NULL column.
        HealthBloodPressed entity = new HealthBloodPressed( //
            cursor.getLong(offset + 0), // dId
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // isUpload
            cursor.getLong(offset + 2), // bloodPressedDataId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // year
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // month
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // day
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // max_bp
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // minute_offset
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sleep_avg_bp
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthBloodPressed entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets and null rules as
        // the constructor form above, so the two must change together.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setIsUpload(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setBloodPressedDataId(cursor.getLong(offset + 2));
        entity.setYear(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setMonth(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDay(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMax_bp(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMinute_offset(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSleep_avg_bp(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HealthBloodPressed entity, long rowId) {
        // There is no key field to fill, so the SQLite row id from the insert is dropped.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HealthBloodPressed entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Reports that instances may be changed in place; the three-argument readEntity supports
        // this by overwriting every field.
        return true;
    }
    
}
