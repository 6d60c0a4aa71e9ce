/*
 * Maps GoalDomain objects to and from rows of the SQLite table t_goal through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the table, and the Properties
 * class names each column for queries. A write goes through bindValues, which fills statement
 * parameters from the getters. A read goes through readEntity, which builds or refills an entity
 * from cursor columns. Properties ordinals, CREATE TABLE column order, bind parameter numbers
 * (ordinal plus one) and cursor offsets all follow one sequence, so a column added or moved must
 * change in all four places.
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
 * DAO for table "t_goal".
*/
public class GoalDomainDao extends AbstractDao<GoalDomain, Void> {

    /**
     * Holds the table name that the SQL in createTable and dropTable also spells out literally, so
     * a rename has to change all three.
     */
    public static final String TABLENAME = "t_goal";

    /**
     * Properties of entity GoalDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used by readEntity and bindValues. The false
         * flag marks no column as primary key, which matches the Void key type.
         */
        public final static Property Date = new Property(0, long.class, "date", false, "date");
        public final static Property UserId = new Property(1, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property GoalStep = new Property(3, int.class, "goalStep", false, "goal_step");
        public final static Property GoalSleep = new Property(4, int.class, "goalSleep", false, "goal_sleep");
        public final static Property GoalWeight = new Property(5, int.class, "goalWeight", false, "goal_weight");
        public final static Property GoalWeigthFloat = new Property(6, float.class, "goalWeigthFloat", false, "goal_weight_float");
        public final static Property GoalDistance = new Property(7, int.class, "goalDistance", false, "goal_distance");
        public final static Property GoalCalory = new Property(8, int.class, "goalCalory", false, "goal_calory");
        public final static Property Upload = new Property(9, int.class, "upload", false, "upload");
    }


    /**
     * Builds a DAO from greenDAO configuration alone.
     */
    public GoalDomainDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also receives the DaoSession that owns this DAO.
     */
    public GoalDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The user_id and device_id columns are the only nullable ones. Every numeric column is
        // NOT NULL, which matches the primitive fields in GoalDomain.
        db.execSQL("CREATE TABLE " + constraint + "\"t_goal\" (" + //
                "\"date\" INTEGER NOT NULL ," + // 0: date
                "\"user_id\" TEXT," + // 1: userId
                "\"device_id\" TEXT," + // 2: deviceId
                "\"goal_step\" INTEGER NOT NULL ," + // 3: goalStep
                "\"goal_sleep\" INTEGER NOT NULL ," + // 4: goalSleep
                "\"goal_weight\" INTEGER NOT NULL ," + // 5: goalWeight
                "\"goal_weight_float\" REAL NOT NULL ," + // 6: goalWeigthFloat
                "\"goal_distance\" INTEGER NOT NULL ," + // 7: goalDistance
                "\"goal_calory\" INTEGER NOT NULL ," + // 8: goalCalory
                "\"upload\" INTEGER NOT NULL );"); // 9: upload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_goal\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoalDomain entity) {
        // Clearing comes first because the statement can be reused. A null userId or deviceId is
        // never bound, so without clearing the previous entity's string would stay in that
        // parameter instead of NULL.
        stmt.clearBindings();
        // SQLite parameters are 1-based, so date, ordinal 0, binds to parameter 1.
        stmt.bindLong(1, entity.getDate());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getGoalStep());
        stmt.bindLong(5, entity.getGoalSleep());
        stmt.bindLong(6, entity.getGoalWeight());
        // The float is widened to double, which SQLite stores in the REAL column.
        stmt.bindDouble(7, entity.getGoalWeigthFloat());
        stmt.bindLong(8, entity.getGoalDistance());
        stmt.bindLong(9, entity.getGoalCalory());
        stmt.bindLong(10, entity.getUpload());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoalDomain entity) {
        // Same binding as the DatabaseStatement overload, with the same order and null handling,
        // for Android's native statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDate());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }
        stmt.bindLong(4, entity.getGoalStep());
        stmt.bindLong(5, entity.getGoalSleep());
        stmt.bindLong(6, entity.getGoalWeight());
        stmt.bindDouble(7, entity.getGoalWeigthFloat());
        stmt.bindLong(8, entity.getGoalDistance());
        stmt.bindLong(9, entity.getGoalCalory());
        stmt.bindLong(10, entity.getUpload());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary key, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GoalDomain readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor row. For
        // example, with offset 2, userId is read from column 3.
        GoalDomain entity = new GoalDomain( //
            cursor.getLong(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
            cursor.getInt(offset + 3), // goalStep
            cursor.getInt(offset + 4), // goalSleep
            cursor.getInt(offset + 5), // goalWeight
            cursor.getFloat(offset + 6), // goalWeigthFloat
            cursor.getInt(offset + 7), // goalDistance
            cursor.getInt(offset + 8), // goalCalory
            cursor.getInt(offset + 9) // upload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoalDomain entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column layout as
        // the constructor path above.
        entity.setDate(cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoalStep(cursor.getInt(offset + 3));
        entity.setGoalSleep(cursor.getInt(offset + 4));
        entity.setGoalWeight(cursor.getInt(offset + 5));
        entity.setGoalWeigthFloat(cursor.getFloat(offset + 6));
        entity.setGoalDistance(cursor.getInt(offset + 7));
        entity.setGoalCalory(cursor.getInt(offset + 8));
        entity.setUpload(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(GoalDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GoalDomain entity) {
        // Without a primary key no entity carries a key, so this always returns null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GoalDomain entity) {
        // Always false, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that loaded GoalDomain objects may have their fields refreshed
        // in place by the readEntity overload that takes an entity.
        return true;
    }
    
}
