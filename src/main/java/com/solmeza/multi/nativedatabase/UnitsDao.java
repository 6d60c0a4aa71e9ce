/*
 * Persists Units objects in the UNITS table through greenDAO, with D_ID as both the SQLite primary
 * key and the Long key greenDAO uses to find, update and delete rows. bindValues copies eight
 * fields into an insert or update statement, and the readEntity overloads rebuild or refill a
 * Units from a cursor. updateKeyAfterInsert writes the assigned row id back onto the entity. Only
 * the eight columns listed in Properties are stored; the strideGPSCal and strideRun fields of
 * Units are neither written nor read here.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class UnitsDao extends AbstractDao<Units, Long> {

    public static final String TABLENAME = "UNITS";

    /**
     * Properties of entity Units.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 must match the createTable column order, the bind positions (ordinal +
         * 1) and the cursor offsets used in both readEntity overloads.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property Dist = new Property(1, int.class, "dist", false, "DIST");
        public final static Property Mode = new Property(2, int.class, "mode", false, "MODE");
        public final static Property Weight = new Property(3, int.class, "weight", false, "WEIGHT");
        public final static Property Temp = new Property(4, int.class, "temp", false, "TEMP");
        public final static Property Stride = new Property(5, int.class, "stride", false, "STRIDE");
        public final static Property Language = new Property(6, int.class, "language", false, "LANGUAGE");
        public final static Property TimeMode = new Property(7, int.class, "timeMode", false, "TIME_MODE");
    }


    public UnitsDao(DaoConfig config) {
        super(config);
    }

    public UnitsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // D_ID as INTEGER PRIMARY KEY is SQLite's rowid, so a plain insert of a second Units with
        // an existing dId fails on the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"UNITS\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"DIST\" INTEGER NOT NULL ," + // 1: dist
                "\"MODE\" INTEGER NOT NULL ," + // 2: mode
                "\"WEIGHT\" INTEGER NOT NULL ," + // 3: weight
                "\"TEMP\" INTEGER NOT NULL ," + // 4: temp
                "\"STRIDE\" INTEGER NOT NULL ," + // 5: stride
                "\"LANGUAGE\" INTEGER NOT NULL ," + // 6: language
                "\"TIME_MODE\" INTEGER NOT NULL );"); // 7: timeMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNITS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Units entity) {
        stmt.clearBindings();
        // dId is a primitive long, so the key is always bound; a Units built with new Units() is
        // inserted with dId 0 unless it was set first.
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getDist());
        stmt.bindLong(3, entity.getMode());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getTemp());
        stmt.bindLong(6, entity.getStride());
        stmt.bindLong(7, entity.getLanguage());
        stmt.bindLong(8, entity.getTimeMode());
    }

    @Override
    protected Long updateKeyAfterInsert(Units entity, long rowId) {
        // Stores the rowid SQLite used back on the entity; because dId is always bound, this
        // equals the dId that was inserted.
        entity.setDId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Units entity) {
        // A null entity gives a null key; any other entity returns its dId, including 0.
        return entity != null ? entity.getDId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Units readEntity(Cursor cursor, int offset) {
        // Goes through the eight-argument constructor, so the stored row is restored as is and the
        // locale defaults of the no-argument constructor never apply.
        Units entity = new Units( //
                cursor.getLong(offset + 0), // dId
                cursor.getInt(offset + 1), // dist
                cursor.getInt(offset + 2), // mode
                cursor.getInt(offset + 3), // weight
                cursor.getInt(offset + 4), // temp
                cursor.getInt(offset + 5), // stride
                cursor.getInt(offset + 6), // language
                cursor.getInt(offset + 7) // timeMode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Units entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setDist(cursor.getInt(offset + 1));
        // setMode rather than setModes is used, so the dist read above and the weight and temp
        // read below keep their stored values instead of being derived from mode.
        entity.setMode(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setTemp(cursor.getInt(offset + 4));
        entity.setStride(cursor.getInt(offset + 5));
        entity.setLanguage(cursor.getInt(offset + 6));
        entity.setTimeMode(cursor.getInt(offset + 7));
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

}
