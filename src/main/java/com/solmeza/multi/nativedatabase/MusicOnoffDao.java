/*
 * Maps MusicOnoff objects to the two-column MUSIC_ONOFF table: D_ID as a Long primary key and
 * ON_OFF as a flag stored as 0 or 1. createTable, bindValues and the readEntity overloads follow
 * the order given by the Property ordinals. readKey, getKey and updateKeyAfterInsert tie the
 * entity's dId to the row key, so rows can be loaded and deleted by it.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table MUSIC_ONOFF.
*/
public class MusicOnoffDao extends AbstractDao<MusicOnoff, Long> {

    public static final String TABLENAME = "MUSIC_ONOFF";

    /**
     * Properties of entity MusicOnoff.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
    	/**
    	 * The true flag makes dId the primary key, so this property is read back by readKey.
    	 */
    	public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
    	public final static Property OnOff = new Property(1, boolean.class, "onOff", false, "ON_OFF");
    };


    public MusicOnoffDao(DaoConfig config) {
        super(config);
    }
    
    public MusicOnoffDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes D_ID an alias for the SQLite rowid, so each dId can occupy
        // only one row.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ONOFF\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL );"); // 1: onOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ONOFF\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MusicOnoff entity) {
        stmt.clearBindings();
        // The dId is always bound, so the row takes the entity's id and SQLite picks none. Reusing
        // a dId conflicts with the existing row unless a replacing insert is used.
        stmt.bindLong(1, entity.getDId());
        // true is stored as 1 and false as 0, and any nonzero value reads back as true.
        stmt.bindLong(2, entity.getOnOff() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MusicOnoff readEntity(Cursor cursor, int offset) {
        MusicOnoff entity = new MusicOnoff( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0 // onOff
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicOnoff entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setOnOff(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MusicOnoff entity, long rowId) {
        // Since D_ID aliases the rowid, rowId equals the bound dId, so this keeps the entity's id
        // unchanged.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MusicOnoff entity) {
        // A null entity yields a null key. Otherwise the primitive dId is boxed and returned.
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
