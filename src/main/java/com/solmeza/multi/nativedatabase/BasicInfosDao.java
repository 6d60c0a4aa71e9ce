/*
 * Maps BasicInfos objects to rows of the BASIC_INFOS SQLite table for the greenDAO base class,
 * with dId as the long primary key. The column layout appears in several places that must stay
 * aligned: the Properties ordinals, the CREATE TABLE column order, the 1-based indexes in
 * bindValues and the 0-based cursor offsets in both readEntity methods. The base class calls
 * bindValues when writing and readEntity when loading, and uses updateKeyAfterInsert and getKey to
 * keep dId in step with SQLite's row id.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class BasicInfosDao extends AbstractDao<BasicInfos, Long> {

    public static final String TABLENAME = "BASIC_INFOS";

    /**
     * Properties of entity BasicInfos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index in bindValues. For example, Mode has ordinal 7, is read at offset + 7 and is bound
         * at index 8.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        public final static Property DeivceId = new Property(1, int.class, "deivceId", false, "DEIVCE_ID");
        public final static Property MacAddress = new Property(2, String.class, "macAddress", false, "MAC_ADDRESS");
        public final static Property BasicName = new Property(3, String.class, "basicName", false, "BASIC_NAME");
        public final static Property SysTime = new Property(4, long.class, "sysTime", false, "SYS_TIME");
        public final static Property FirmwareVersion = new Property(5, int.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property BattStatus = new Property(6, int.class, "battStatus", false, "BATT_STATUS");
        public final static Property Mode = new Property(7, int.class, "mode", false, "MODE");
        public final static Property PairFlag = new Property(8, int.class, "pairFlag", false, "PAIR_FLAG");
        public final static Property Reboot = new Property(9, int.class, "reboot", false, "REBOOT");
        public final static Property Energe = new Property(10, int.class, "energe", false, "ENERGE");
    }


    public BasicInfosDao(DaoConfig config) {
        super(config);
    }
    
    public BasicInfosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false SQLite raises an
        // error if BASIC_INFOS already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except BASIC_NAME is NOT NULL, so basicName is the only value bindValues
        // may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"BASIC_INFOS\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"DEIVCE_ID\" INTEGER NOT NULL ," + // 1: deivceId
                "\"MAC_ADDRESS\" TEXT NOT NULL ," + // 2: macAddress
                "\"BASIC_NAME\" TEXT," + // 3: basicName
                "\"SYS_TIME\" INTEGER NOT NULL ," + // 4: sysTime
                "\"FIRMWARE_VERSION\" INTEGER NOT NULL ," + // 5: firmwareVersion
                "\"BATT_STATUS\" INTEGER NOT NULL ," + // 6: battStatus
                "\"MODE\" INTEGER NOT NULL ," + // 7: mode
                "\"PAIR_FLAG\" INTEGER NOT NULL ," + // 8: pairFlag
                "\"REBOOT\" INTEGER NOT NULL ," + // 9: reboot
                "\"ENERGE\" INTEGER NOT NULL );"); // 10: energe
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASIC_INFOS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BasicInfos entity) {
        // The statement is reused, so parameters are cleared first. If basicName is null below,
        // parameter 4 then holds NULL rather than the previous entity's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDId());
        stmt.bindLong(2, entity.getDeivceId());
        // macAddress must not be null, because SQLiteStatement.bindString rejects null and the
        // column is NOT NULL.
        stmt.bindString(3, entity.getMacAddress());
 
        String basicName = entity.getBasicName();
        if (basicName != null) {
            stmt.bindString(4, basicName);
        }
        stmt.bindLong(5, entity.getSysTime());
        stmt.bindLong(6, entity.getFirmwareVersion());
        stmt.bindLong(7, entity.getBattStatus());
        stmt.bindLong(8, entity.getMode());
        stmt.bindLong(9, entity.getPairFlag());
        stmt.bindLong(10, entity.getReboot());
        stmt.bindLong(11, entity.getEnerge());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the base class read an entity whose columns start partway through a
        // wider row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasicInfos readEntity(Cursor cursor, int offset) {
        BasicInfos entity = new BasicInfos( //
            cursor.getLong(offset + 0), // dId
            cursor.getInt(offset + 1), // deivceId
            cursor.getString(offset + 2), // macAddress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // basicName
            cursor.getLong(offset + 4), // sysTime
            cursor.getInt(offset + 5), // firmwareVersion
            cursor.getInt(offset + 6), // battStatus
            cursor.getInt(offset + 7), // mode
            cursor.getInt(offset + 8), // pairFlag
            cursor.getInt(offset + 9), // reboot
            cursor.getInt(offset + 10) // energe
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BasicInfos entity, int offset) {
        entity.setDId(cursor.getLong(offset + 0));
        entity.setDeivceId(cursor.getInt(offset + 1));
        entity.setMacAddress(cursor.getString(offset + 2));
        entity.setBasicName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSysTime(cursor.getLong(offset + 4));
        entity.setFirmwareVersion(cursor.getInt(offset + 5));
        entity.setBattStatus(cursor.getInt(offset + 6));
        entity.setMode(cursor.getInt(offset + 7));
        entity.setPairFlag(cursor.getInt(offset + 8));
        entity.setReboot(cursor.getInt(offset + 9));
        entity.setEnerge(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BasicInfos entity, long rowId) {
        // D_ID is an INTEGER PRIMARY KEY, so SQLite's row id is the D_ID value itself. Inserting a
        // row whose dId is 7 returns rowId 7, and the entity keeps 7.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BasicInfos entity) {
        // A null entity yields a null key instead of an exception.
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
