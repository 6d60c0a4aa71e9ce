/*
 * Maps LongSit entities to the LONG_SIT table, which holds seven integer settings read and written
 * through greenDAO's AbstractDao. Unlike the other DAOs here it has no primary key. The key type
 * is Void, D_ID is an ordinary NOT NULL column, and getKey, readKey and updateKeyAfterInsert all
 * return null. Rows therefore cannot be found by key, and any number of rows may share one D_ID,
 * so queries go through the column Properties instead.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class LongSitDao extends AbstractDao<LongSit, Void> {

    public static final String TABLENAME = "LONG_SIT";

    /**
     * Properties of entity LongSit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false primary-key flag here is what leaves this DAO keyless; D_ID is still ordinal
         * 0, so it sits at bind position 1 and cursor offset 0.
         */
        public final static Property DId = new Property(0, long.class, "dId", false, "D_ID");
        public final static Property StartHour = new Property(1, int.class, "startHour", false, "START_HOUR");
        public final static Property StartMinute = new Property(2, int.class, "startMinute", false, "START_MINUTE");
        public final static Property EndHour = new Property(3, int.class, "endHour", false, "END_HOUR");
        public final static Property EndMinute = new Property(4, int.class, "endMinute", false, "END_MINUTE");
        public final static Property Interval = new Property(5, int.class, "interval", false, "INTERVAL");
        public final static Property Repetitions = new Property(6, int.class, "repetitions", false, "REPETITIONS");
    }


    public LongSitDao(DaoConfig config) {
        super(config);
    }

    public LongSitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // D_ID has no PRIMARY KEY or UNIQUE constraint, so inserting two LongSit objects with the
        // same dId stores two separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LONG_SIT\" (" + //
                "\"D_ID\" INTEGER NOT NULL ," + // 0: dId
                "\"START_HOUR\" INTEGER NOT NULL ," + // 1: startHour
                "\"START_MINUTE\" INTEGER NOT NULL ," + // 2: startMinute
                "\"END_HOUR\" INTEGER NOT NULL ," + // 3: endHour
                "\"END_MINUTE\" INTEGER NOT NULL ," + // 4: endMinute
                "\"INTERVAL\" INTEGER NOT NULL ," + // 5: interval
                "\"REPETITIONS\" INTEGER NOT NULL );"); // 6: repetitions
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LONG_SIT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LongSit entity) {
        stmt.clearBindings();
        // Seven bindings at positions 1 to 7 follow the column order of createTable; reordering
        // columns means changing this method, both readEntity overloads and the Property ordinals
        // together.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getStartHour());
        stmt.bindLong(3, entity.getStartMinute());
        stmt.bindLong(4, entity.getEndHour());
        stmt.bindLong(5, entity.getEndMinute());
        stmt.bindLong(6, entity.getInterval());
        stmt.bindLong(7, entity.getRepetitions());
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LongSit entity) {
        // Returns null for every entity, since the table has no key column for greenDAO to track.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public LongSit readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin, so field i is read at
        // offset + i; with offset 0, dId comes from column 0 and repetitions from column 6.
        LongSit entity = new LongSit( //
                cursor.getLong(offset + 0), // dId
                cursor.getInt(offset + 1), // startHour
                cursor.getInt(offset + 2), // startMinute
                cursor.getInt(offset + 3), // endHour
                cursor.getInt(offset + 4), // endMinute
                cursor.getInt(offset + 5), // interval
                cursor.getInt(offset + 6) // repetitions
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LongSit entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // overload, overwriting all seven fields.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setStartHour(cursor.getInt(offset + 1));
        entity.setStartMinute(cursor.getInt(offset + 2));
        entity.setEndHour(cursor.getInt(offset + 3));
        entity.setEndMinute(cursor.getInt(offset + 4));
        entity.setInterval(cursor.getInt(offset + 5));
        entity.setRepetitions(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(LongSit entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Null because no column serves as key, so greenDAO gets no key to look rows up by.
        return null;
    }    

}
