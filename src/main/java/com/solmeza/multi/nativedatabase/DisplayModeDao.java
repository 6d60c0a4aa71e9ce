/*
 * Maps DisplayMode objects to rows of a two-column table, D_ID as integer primary key and MODE as
 * integer, for the greenDAO base class to use when inserting, loading and updating. The column
 * order in Properties, createTable, bindValues and both readEntity methods must stay the same.
 * Statements bind by 1-based position while cursors are read at offset plus the 0-based ordinal.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DISPLAY_MODE".
*/
public class DisplayModeDao extends AbstractDao<DisplayMode, Long> {

    public static final String TABLENAME = "DISPLAY_MODE";

    /**
     * Properties of entity DisplayMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 lines up with bind position 1 and cursor column offset+0. The true flag marks
         * D_ID as the primary key.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
    };


    public DisplayModeDao(DaoConfig config) {
        super(config);
    }
    
    public DisplayModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISPLAY_MODE\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"MODE\" INTEGER NOT NULL );"); // 1: mode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPLAY_MODE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DisplayMode entity) {
        // Clears values left from a previous row, since the base class may reuse one compiled
        // statement for many rows.
        stmt.clearBindings();
 
        // dId is a primitive long and is always bound, so SQLite never picks the key itself; a dId
        // of 0 is stored as 0.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getMode());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read when this entity's columns start further along in a wider
        // cursor.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DisplayMode readEntity(Cursor cursor, int offset) {
        DisplayMode entity = new DisplayMode( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1) // mode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisplayMode entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setMode(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DisplayMode entity, long rowId) {
        // Because dId was bound explicitly, the row id equals it: inserting dId 5 yields rowId 5,
        // and the setter leaves the value unchanged.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DisplayMode entity) {
        // A null entity yields a null key rather than an exception.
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
