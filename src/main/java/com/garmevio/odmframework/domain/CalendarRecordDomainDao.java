/*
 * Maps CalendarRecordDomain objects to rows of a twelve-column table and back, for the greenDAO
 * base DAO that runs inserts, queries and reloads. The Properties ordinals, the column order in
 * createTable, the 1-based bind positions and the 0-based cursor offsets all follow the same
 * sequence, so a column that is added or moved must change in all four places together. Writes go
 * through the bindValues overloads and reads through the two readEntity methods. The table has no
 * primary key, so the key methods return null or false.
 */
package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_calendarrecord".
 */
public class CalendarRecordDomainDao extends AbstractDao<CalendarRecordDomain, Void> {

    /**
     * The SQL in createTable and dropTable spells out the table name as a literal instead of using
     * this constant, so a rename must edit those strings as well.
     */
    public static final String TABLENAME = "t_calendarrecord";

    /**
     * Properties of entity CalendarRecordDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, a false primary-key flag and the
         * column name; the ordinal equals the cursor offset that readEntity uses for that column.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Date = new Property(1, String.class, "date", false, "date");
        public final static Property Weekday = new Property(2, String.class, "weekday", false, "weekday");
        public final static Property SportType = new Property(3, String.class, "sportType", false, "sport_type");
        public final static Property SportGoal = new Property(4, String.class, "sportGoal", false, "sport_goal");
        public final static Property GoalUnit = new Property(5, int.class, "goalUnit", false, "goal_unit");
        public final static Property IsFinished = new Property(6, int.class, "isFinished", false, "is_finished");
        public final static Property DataId = new Property(7, long.class, "dataId", false, "data_id");
        public final static Property CalId = new Property(8, String.class, "calId", false, "cal_id");
        /**
         * The three expect columns keep camelCase column names, unlike the snake_case names above,
         * so raw SQL must write "expectTime", "expectCalorie" and "expectDistance" exactly.
         */
        public final static Property ExpectTime = new Property(9, int.class, "expectTime", false, "expectTime");
        public final static Property ExpectCalorie = new Property(10, int.class, "expectCalorie", false, "expectCalorie");
        public final static Property ExpectDistance = new Property(11, int.class, "expectDistance", false, "expectDistance");
    }


    public CalendarRecordDomainDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarRecordDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and succeeds on an
        // existing table; with false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns accept NULL, while every integer column is NOT NULL to match the entity's
        // primitive int and long fields; there is no PRIMARY KEY clause.
        db.execSQL("CREATE TABLE " + constraint + "\"t_calendarrecord\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"date\" TEXT," + // 1: date
                "\"weekday\" TEXT," + // 2: weekday
                "\"sport_type\" TEXT," + // 3: sportType
                "\"sport_goal\" TEXT," + // 4: sportGoal
                "\"goal_unit\" INTEGER NOT NULL ," + // 5: goalUnit
                "\"is_finished\" INTEGER NOT NULL ," + // 6: isFinished
                "\"data_id\" INTEGER NOT NULL ," + // 7: dataId
                "\"cal_id\" TEXT," + // 8: calId
                "\"expectTime\" INTEGER NOT NULL ," + // 9: expectTime
                "\"expectCalorie\" INTEGER NOT NULL ," + // 10: expectCalorie
                "\"expectDistance\" INTEGER NOT NULL );"); // 11: expectDistance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_calendarrecord\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalendarRecordDomain entity) {
        // The statement is reused across entities, and clearing it first resets every parameter to
        // NULL, so a null String field is stored as NULL instead of keeping the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one above the Property ordinal: userId (ordinal 0) binds at
        // 1 and expectDistance (ordinal 11) binds at 12.
        String userId = entity.getUserId();
        // A null string is skipped rather than bound, which leaves the parameter at the NULL set
        // by clearBindings.
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String weekday = entity.getWeekday();
        if (weekday != null) {
            stmt.bindString(3, weekday);
        }
 
        String sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindString(4, sportType);
        }
 
        String sportGoal = entity.getSportGoal();
        if (sportGoal != null) {
            stmt.bindString(5, sportGoal);
        }
        // Primitive fields are always bound, which satisfies the NOT NULL integer columns.
        stmt.bindLong(6, entity.getGoalUnit());
        stmt.bindLong(7, entity.getIsFinished());
        stmt.bindLong(8, entity.getDataId());
 
        String calId = entity.getCalId();
        if (calId != null) {
            stmt.bindString(9, calId);
        }
        stmt.bindLong(10, entity.getExpectTime());
        stmt.bindLong(11, entity.getExpectCalorie());
        stmt.bindLong(12, entity.getExpectDistance());
    }

    /**
     * Performs the same bindings as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement; the two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalendarRecordDomain entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String weekday = entity.getWeekday();
        if (weekday != null) {
            stmt.bindString(3, weekday);
        }
 
        String sportType = entity.getSportType();
        if (sportType != null) {
            stmt.bindString(4, sportType);
        }
 
        String sportGoal = entity.getSportGoal();
        if (sportGoal != null) {
            stmt.bindString(5, sportGoal);
        }
        stmt.bindLong(6, entity.getGoalUnit());
        stmt.bindLong(7, entity.getIsFinished());
        stmt.bindLong(8, entity.getDataId());
 
        String calId = entity.getCalId();
        if (calId != null) {
            stmt.bindString(9, calId);
        }
        stmt.bindLong(10, entity.getExpectTime());
        stmt.bindLong(11, entity.getExpectCalorie());
        stmt.bindLong(12, entity.getExpectDistance());
    }


    /**
     * Returns null because the key type is Void and no column of the row serves as a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row, starting at column offset; with offset 3, userId is read
     * from column 3 and expectDistance from column 14. Text columns are checked with isNull so
     * that SQL NULL becomes Java null, and the NOT NULL integer columns are read directly.
     */
    @Override
    public CalendarRecordDomain readEntity(Cursor cursor, int offset) {
        CalendarRecordDomain entity = new CalendarRecordDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weekday
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sportType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sportGoal
            cursor.getInt(offset + 5), // goalUnit
            cursor.getInt(offset + 6), // isFinished
            cursor.getLong(offset + 7), // dataId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // calId
            cursor.getInt(offset + 9), // expectTime
            cursor.getInt(offset + 10), // expectCalorie
            cursor.getInt(offset + 11) // expectDistance
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor-based readEntity, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, CalendarRecordDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeekday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSportType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSportGoal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoalUnit(cursor.getInt(offset + 5));
        entity.setIsFinished(cursor.getInt(offset + 6));
        entity.setDataId(cursor.getLong(offset + 7));
        entity.setCalId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpectTime(cursor.getInt(offset + 9));
        entity.setExpectCalorie(cursor.getInt(offset + 10));
        entity.setExpectDistance(cursor.getInt(offset + 11));
     }
    
    /**
     * Nothing is written back after an insert: rowId is ignored and null is returned, because the
     * entity holds no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(CalendarRecordDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Together with hasKey returning false, this reports that no entity of this type carries a key
     * value.
     */
    @Override
    public Void getKey(CalendarRecordDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(CalendarRecordDomain entity) {
        return false;
    }

    /**
     * Tells the base DAO that entities of this table may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
