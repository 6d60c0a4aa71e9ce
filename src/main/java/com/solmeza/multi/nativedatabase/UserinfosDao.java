/*
 * Maps Userinfos objects to rows of the USERINFOS table through greenDAO's AbstractDao.
 * createTable and dropTable manage the table, bindValues turns an entity into the ten parameters
 * of a write statement, and the two readEntity methods turn a cursor row back into an entity,
 * either a new one or an existing one. All four share one column order, USER_ID first through
 * SLEEP_DATA last, and that order matches the Property ordinals. The key type is Void and every
 * key hook returns null, so this DAO offers no primary-key access.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

// DAO for table USERINFOS
public class UserinfosDao extends AbstractDao<Userinfos, Void> {

    public static final String TABLENAME = "USERINFOS";

    /**
     * Properties of entity Userinfos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        //用户ID
        public final static Property UserId = new Property(0, int.class, "userId", false, "USER_ID");
        //用户名称
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        //身高
        public final static Property Height = new Property(2, int.class, "height",
                false, "HEIGHT");
        //体重
        public final static Property Weight = new Property(3, int.class, "weight",
                false, "WEIGHT");
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the cursor column offset used by readEntity, and no property here is
         * flagged as a key.
         */
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        //年份，例如存储为2015
        public final static Property Year = new Property(5, int.class, "year",
                false, "YEAR");
        // 1-12代表1月至12月
        public final static Property Month = new Property(6, int.class, "month",
                false, "MONTH");
        // 1-31
        public final static Property Day = new Property(7, int.class, "day",
                false, "DAY");
        // 运动目标
        public final static Property SportData = new Property(8, int.class, "sportData",
                false, "SPORT_DATA");
        // sleep data
        public final static Property SleepData = new Property(9, int.class, "sleepData",
                false, "SLEEP_DATA");
    };


    public UserinfosDao(DaoConfig config) {
        super(config);
    }
    
    public UserinfosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE clause is declared, so SQLite gives each row only its implicit
        // rowid and duplicate rows are accepted; every column is NOT NULL, so bindValues must
        // supply all ten.
        db.execSQL("CREATE TABLE " + constraint + "\"USERINFOS\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT NOT NULL ," + // 1: userName
                "\"HEIGHT\" INTEGER NOT NULL ," + // 2: height
                "\"WEIGHT\" INTEGER NOT NULL ," + // 3: weight
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"SPORT_DATA\" INTEGER NOT NULL ," +
                "\"SLEEP_DATA\" INTEGER NOT NULL " +
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USERINFOS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Userinfos entity) {
        // The statement is reused across entities, so the previous entity's bindings are cleared
        // before new ones are set.
        stmt.clearBindings();
 
        // Bind indexes are 1-based: index n receives the value for Property ordinal n-1, for
        // example USER_ID at 1 and SLEEP_DATA at 10.
        stmt.bindLong(1, entity.getUserId());
        // getUserName must not return null: Android's bindString rejects null, and the column is
        // NOT NULL as well.
        stmt.bindString(2, entity.getUserName());
        stmt.bindLong(3, entity.getHeight());
        stmt.bindLong(4, entity.getWeight());
        stmt.bindLong(5, entity.getGender());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
        stmt.bindLong(9, entity.getSportData());
        stmt.bindLong(10, entity.getSleepData());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Userinfos readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property ordinal, so with offset 0 USER_ID comes
        // from column 0 and SLEEP_DATA from column 9.
        Userinfos entity = new Userinfos( //
            cursor.getInt(offset + 0), // userId
            cursor.getString(offset + 1), // userName
                    cursor.getInt(offset + 2), // height
                    cursor.getInt(offset + 3), // weight
                    cursor.getInt(offset + 4), // gender
                    cursor.getInt(offset + 5), // year
                    cursor.getInt(offset + 6), // month
                    cursor.getInt(offset + 7), // day
                    cursor.getInt(offset + 8), // sportData,
                    cursor.getInt(offset + 9) //sleepData
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Userinfos entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor-based
        // readEntity.
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setUserName(cursor.getString(offset + 1));
        entity.setHeight(cursor.getInt(offset + 2));
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setSportData(cursor.getInt(offset + 8));
        entity.setSleepData(cursor.getInt(offset + 9));
    }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Userinfos entity, long rowId) {
        // The row id of a fresh insert is discarded, since the entity has no key property to store
        // it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Userinfos entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
