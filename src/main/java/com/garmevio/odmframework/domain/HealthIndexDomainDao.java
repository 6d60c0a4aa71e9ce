/*
 * Maps HealthIndexDomain objects to and from rows of the t_heath_index table through greenDAO's
 * AbstractDao. Each field has an ordinal in Properties. That ordinal is the column's position in
 * createTable, the statement parameter index minus one in both bindValues overloads, and the
 * cursor offset in both readEntity overloads, so these four places must change together. Int
 * fields map to NOT NULL INTEGER columns and String fields map to nullable TEXT columns. The key
 * type is Void: the table has no key column, and each key method returns null or false.
 */
package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HealthIndexDomainDao extends AbstractDao<HealthIndexDomain, Void> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means editing all three.
     */
    public static final String TABLENAME = "t_heath_index";

    /**
     * Properties of entity HealthIndexDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 14 without gaps and follow the column order of createTable. The
         * false flag marks no column as a primary key, and the last argument is the SQL column
         * name, which here is the same as the field name.
         */
        public final static Property Body = new Property(0, int.class, "body", false, "body");
        public final static Property BodyDays = new Property(1, int.class, "bodyDays", false, "bodyDays");
        public final static Property Img = new Property(2, String.class, "img", false, "img");
        public final static Property Rank = new Property(3, int.class, "rank", false, "rank");
        public final static Property RecordTime = new Property(4, String.class, "recordTime", false, "recordTime");
        public final static Property Score = new Property(5, int.class, "score", false, "score");
        public final static Property Sleep = new Property(6, int.class, "sleep", false, "sleep");
        public final static Property SleepDays = new Property(7, int.class, "sleepDays", false, "sleepDays");
        public final static Property Sport = new Property(8, int.class, "sport", false, "sport");
        public final static Property SportDays = new Property(9, int.class, "sportDays", false, "sportDays");
        public final static Property TaskFinish = new Property(10, String.class, "taskFinish", false, "taskFinish");
        public final static Property TotalDays = new Property(11, int.class, "totalDays", false, "totalDays");
        public final static Property UserCreateTime = new Property(12, String.class, "userCreateTime", false, "userCreateTime");
        public final static Property UserId = new Property(13, String.class, "userId", false, "userId");
        /**
         * The last ordinal, 14, pairs with parameter index 15 in bindValues and with cursor column
         * offset + 14 in readEntity.
         */
        public final static Property UserName = new Property(14, String.class, "userName", false, "userName");
    }


    public HealthIndexDomainDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form ties this DAO to the DaoSession passed in; the one-argument form has no
     * session.
     */
    public HealthIndexDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation does nothing when the table already exists, so it can
        // run on every start. With false, a second call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Int fields get NOT NULL because a Java int cannot
        // be null, while String fields stay nullable so that a null field is stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_heath_index\" (" + //
                "\"body\" INTEGER NOT NULL ," + // 0: body
                "\"bodyDays\" INTEGER NOT NULL ," + // 1: bodyDays
                "\"img\" TEXT," + // 2: img
                "\"rank\" INTEGER NOT NULL ," + // 3: rank
                "\"recordTime\" TEXT," + // 4: recordTime
                "\"score\" INTEGER NOT NULL ," + // 5: score
                "\"sleep\" INTEGER NOT NULL ," + // 6: sleep
                "\"sleepDays\" INTEGER NOT NULL ," + // 7: sleepDays
                "\"sport\" INTEGER NOT NULL ," + // 8: sport
                "\"sportDays\" INTEGER NOT NULL ," + // 9: sportDays
                "\"taskFinish\" TEXT," + // 10: taskFinish
                "\"totalDays\" INTEGER NOT NULL ," + // 11: totalDays
                "\"userCreateTime\" TEXT," + // 12: userCreateTime
                "\"userId\" TEXT," + // 13: userId
                "\"userName\" TEXT);"); // 14: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_heath_index\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert statement from the entity through greenDAO's Database wrapper. It must bind
     * exactly the same indexes as the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthIndexDomain entity) {
        // The reset matters because a statement may be reused across entities. A null String is
        // simply not bound, and without this reset that parameter would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so body (ordinal 0) binds at 1 and every later column
        // binds at its ordinal + 1.
        stmt.bindLong(1, entity.getBody());
        stmt.bindLong(2, entity.getBodyDays());
 
        String img = entity.getImg();
        // A null img leaves parameter 3 unbound, which SQLite stores as NULL after clearBindings.
        if (img != null) {
            stmt.bindString(3, img);
        }
        stmt.bindLong(4, entity.getRank());
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(5, recordTime);
        }
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getSleep());
        stmt.bindLong(8, entity.getSleepDays());
        stmt.bindLong(9, entity.getSport());
        stmt.bindLong(10, entity.getSportDays());
 
        String taskFinish = entity.getTaskFinish();
        if (taskFinish != null) {
            stmt.bindString(11, taskFinish);
        }
        stmt.bindLong(12, entity.getTotalDays());
 
        String userCreateTime = entity.getUserCreateTime();
        if (userCreateTime != null) {
            stmt.bindString(13, userCreateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(15, userName);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. The two must stay in step, or rows written through different paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthIndexDomain entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getBody());
        stmt.bindLong(2, entity.getBodyDays());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
        stmt.bindLong(4, entity.getRank());
 
        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(5, recordTime);
        }
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getSleep());
        stmt.bindLong(8, entity.getSleepDays());
        stmt.bindLong(9, entity.getSport());
        stmt.bindLong(10, entity.getSportDays());
 
        String taskFinish = entity.getTaskFinish();
        if (taskFinish != null) {
            stmt.bindString(11, taskFinish);
        }
        stmt.bindLong(12, entity.getTotalDays());
 
        String userCreateTime = entity.getUserCreateTime();
        if (userCreateTime != null) {
            stmt.bindString(13, userCreateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(15, userName);
        }
    }

    /**
     * There is no key column, so nothing is read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row whose first column sits at offset, reading column offset +
     * ordinal for each field in constructor argument order. For example, with offset 0, img comes
     * from column 2 and userName from column 14. Text columns are checked with isNull so that SQL
     * NULL becomes Java null. Integer columns are read directly because createTable declares them
     * NOT NULL.
     */
    @Override
    public HealthIndexDomain readEntity(Cursor cursor, int offset) {
        HealthIndexDomain entity = new HealthIndexDomain( //
            cursor.getInt(offset + 0), // body
            cursor.getInt(offset + 1), // bodyDays
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.getInt(offset + 3), // rank
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recordTime
            cursor.getInt(offset + 5), // score
            cursor.getInt(offset + 6), // sleep
            cursor.getInt(offset + 7), // sleepDays
            cursor.getInt(offset + 8), // sport
            cursor.getInt(offset + 9), // sportDays
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // taskFinish
            cursor.getInt(offset + 11), // totalDays
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userCreateTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // userName
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place with the same column mapping as the constructor form,
     * using setters instead of creating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, HealthIndexDomain entity, int offset) {
        entity.setBody(cursor.getInt(offset + 0));
        entity.setBodyDays(cursor.getInt(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.getInt(offset + 3));
        entity.setRecordTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.getInt(offset + 5));
        entity.setSleep(cursor.getInt(offset + 6));
        entity.setSleepDays(cursor.getInt(offset + 7));
        entity.setSport(cursor.getInt(offset + 8));
        entity.setSportDays(cursor.getInt(offset + 9));
        entity.setTaskFinish(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotalDays(cursor.getInt(offset + 11));
        entity.setUserCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * There is no key field to copy back, so the rowId that SQLite assigned is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(HealthIndexDomain entity, long rowId) {
        return null;
    }
    
    /**
     * Every entity reports a null key.
     */
    @Override
    public Void getKey(HealthIndexDomain entity) {
        return null;
    }

    /**
     * Returns false for every entity, even one already stored, because no key exists to test.
     */
    @Override
    public boolean hasKey(HealthIndexDomain entity) {
        return false;
    }

    /**
     * Returns true unconditionally; the entity exposes a setter for every column that the in-place
     * readEntity fills.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
