/*
 * Maps HeartRateMode entities to the HEART_RATE_MODE SQLite table for greenDAO. The static
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into a
 * prepared statement, and the readEntity overloads turn cursor rows back into objects. D_ID is
 * both the table's primary key and the key greenDAO tracks. The schema's column order, the
 * Properties ordinals, the bind positions and the cursor offsets must therefore all stay in step.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class HeartRateModeDao extends AbstractDao<HeartRateMode, Long> {

    public static final String TABLENAME = "HEART_RATE_MODE";

    /**
     * Properties of entity HeartRateMode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag must match D_ID being the first column and the
         * one bound at position 1.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Mode = new Property(1, int.class, "mode", false, "MODE");
    }


    public HeartRateModeDao(DaoConfig config) {
        super(config);
    }

    public HeartRateModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a second call on an existing table does nothing; with false,
        // SQLite raises an error instead.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_MODE\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"MODE\" INTEGER NOT NULL );"); // 1: mode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_MODE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HeartRateMode entity) {
        stmt.clearBindings();
        // Bind positions are one-based, so Property ordinal n goes to position n + 1; dId is a
        // primitive long and is always bound, never null.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getMode());
    }

    @Override
    protected Long updateKeyAfterInsert(HeartRateMode entity, long rowId) {
        // D_ID is an INTEGER PRIMARY KEY and so the SQLite rowid; the returned rowId is written
        // back so the entity carries its stored key.
        entity.setDId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HeartRateMode entity) {
        return entity != null ? entity.getDId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HeartRateMode readEntity(Cursor cursor, int offset) {
        HeartRateMode entity = new HeartRateMode( //
                cursor.getLong(offset + 0), // dId
                cursor.getInt(offset + 1) // mode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartRateMode entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setMode(cursor.getInt(offset + 1));
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

}
