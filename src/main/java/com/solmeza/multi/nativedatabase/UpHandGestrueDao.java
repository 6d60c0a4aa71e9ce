/*
 * Maps UpHandGestrue entities to the UP_HAND_GESTRUE table for greenDAO, with D_ID as the primary
 * key and the greenDAO key. Its one non-integer field, the boolean onOff, is stored in an INTEGER
 * column and converted in both directions. bindValues writes 1 or 0, and the readEntity overloads
 * turn the column back into a boolean.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class UpHandGestrueDao extends AbstractDao<UpHandGestrue, Long> {

    public static final String TABLENAME = "UP_HAND_GESTRUE";

    /**
     * Properties of entity UpHandGestrue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        /**
         * Declared boolean here but created as INTEGER in createTable, since SQLite has no
         * separate boolean column type.
         */
        public final static Property OnOff = new Property(1, boolean.class, "onOff", false, "ON_OFF");
        public final static Property ShowSecond = new Property(2, int.class, "showSecond", false, "SHOW_SECOND");
    }


    public UpHandGestrueDao(DaoConfig config) {
        super(config);
    }

    public UpHandGestrueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UP_HAND_GESTRUE\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"ON_OFF\" INTEGER NOT NULL ," + // 1: onOff
                "\"SHOW_SECOND\" INTEGER NOT NULL );"); // 2: showSecond
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_HAND_GESTRUE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UpHandGestrue entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        // true becomes 1 and false becomes 0, the only values this DAO writes to ON_OFF.
        stmt.bindLong(2, entity.getOnOff() ? 1L : 0L);
        stmt.bindLong(3, entity.getShowSecond());
    }

    @Override
    protected Long updateKeyAfterInsert(UpHandGestrue entity, long rowId) {
        // D_ID is an INTEGER PRIMARY KEY and so the rowid; writing it back keeps the entity's key
        // equal to the stored one.
        entity.setDId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UpHandGestrue entity) {
        return entity != null ? entity.getDId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public UpHandGestrue readEntity(Cursor cursor, int offset) {
        // Any nonzero ON_OFF value reads as true, so a row holding 2 still yields onOff true; only
        // 0 gives false.
        UpHandGestrue entity = new UpHandGestrue( //
                cursor.getLong(offset + 0), // dId
                cursor.getShort(offset + 1) != 0, // onOff
                cursor.getInt(offset + 2) // showSecond
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpHandGestrue entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setOnOff(cursor.getShort(offset + 1) != 0);
        entity.setShowSecond(cursor.getInt(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads D_ID from the first of this table's columns, at offset.
        return cursor.getLong(offset + 0);
    }

}
