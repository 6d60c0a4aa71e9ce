/*
 * Persists DoNotDisturb settings in one table keyed by D_ID: an on/off flag plus start and end
 * times stored as separate hour and minute integers. bindValues turns an entity into statement
 * parameters. The two readEntity methods turn cursor columns into a new entity or refresh an
 * existing one. updateKeyAfterInsert writes the row id back after an insert. All six columns keep
 * the same order everywhere: Properties ordinal n binds at position n+1 and is read from offset+n.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DO_NOT_DISTURB".
*/
public class DoNotDisturbDao extends AbstractDao<DoNotDisturb, Long> {

    public static final String TABLENAME = "DO_NOT_DISTURB";

    /**
     * Properties of entity DoNotDisturb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        /**
         * Declared as boolean but stored in an INTEGER column, with the conversion done in
         * bindValues and readEntity.
         */
        public final static Property OnOFf = new Property(1, boolean.class, "onOFf", false, "ON_OFF");
        public final static Property StartHour = new Property(2, int.class, "startHour", false, "START_HOUR");
        public final static Property StartMinute = new Property(3, int.class, "startMinute", false, "START_MINUTE");
        public final static Property EndHour = new Property(4, int.class, "endHour", false, "END_HOUR");
        public final static Property EndMinute = new Property(5, int.class, "endMinute", false, "END_MINUTE");
    };


    public DoNotDisturbDao(DaoConfig config) {
        super(config);
    }
    
    public DoNotDisturbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty constraint, creation fails if the table already exists; ifNotExists true
        // makes it a no-op in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DO_NOT_DISTURB\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL ," + // 1: onOFf
                "\"START_HOUR\" INTEGER NOT NULL ," + // 2: startHour
                "\"START_MINUTE\" INTEGER NOT NULL ," + // 3: startMinute
                "\"END_HOUR\" INTEGER NOT NULL ," + // 4: endHour
                "\"END_MINUTE\" INTEGER NOT NULL );"); // 5: endMinute
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DO_NOT_DISTURB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DoNotDisturb entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getDId());
        // true is written as 1 and false as 0.
        stmt.bindLong(2, entity.getOnOFf() ? 1l: 0l);
        // Hours and minutes are bound as given with no range check. A 22:30 to 07:00 window is
        // stored as 22, 30, 7, 0.
        stmt.bindLong(3, entity.getStartHour());
        stmt.bindLong(4, entity.getStartMinute());
        stmt.bindLong(5, entity.getEndHour());
        stmt.bindLong(6, entity.getEndMinute());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DoNotDisturb readEntity(Cursor cursor, int offset) {
        DoNotDisturb entity = new DoNotDisturb( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // onOFf
            cursor.getInt(offset + 2), // startHour
            cursor.getInt(offset + 3), // startMinute
            cursor.getInt(offset + 4), // endHour
            cursor.getInt(offset + 5) // endMinute
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DoNotDisturb entity, int offset) {
        // Refreshes an existing object in place using the same column mapping as the
        // constructor-based readEntity above, so the two must change together.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setOnOFf(cursor.getShort(offset + 1) != 0);
        entity.setStartHour(cursor.getInt(offset + 2));
        entity.setStartMinute(cursor.getInt(offset + 3));
        entity.setEndHour(cursor.getInt(offset + 4));
        entity.setEndMinute(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DoNotDisturb entity, long rowId) {
        // The key was bound explicitly, so the row id SQLite returns matches the entity's dId.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DoNotDisturb entity) {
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
