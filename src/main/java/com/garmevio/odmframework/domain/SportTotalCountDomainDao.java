package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_sport_total_count".
*/
public class SportTotalCountDomainDao extends AbstractDao<SportTotalCountDomain, Void> {

    public static final String TABLENAME = "t_sport_total_count";

    /**
     * Properties of entity SportTotalCountDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property AllTimes = new Property(0, int.class, "allTimes", false, "all_times");
        public final static Property Closest30d = new Property(1, int.class, "closest30d", false, "closest30d");
        public final static Property RunningWeeks = new Property(2, int.class, "runningWeeks", false, "running_weeks");
        public final static Property TotalCalorie = new Property(3, int.class, "totalCalorie", false, "total_calorie");
        public final static Property TotalTime = new Property(4, int.class, "totalTime", false, "total_time");
        public final static Property UserId = new Property(5, String.class, "userId", false, "user_id");
    }


    public SportTotalCountDomainDao(DaoConfig config) {
        super(config);
    }
    
    public SportTotalCountDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_sport_total_count\" (" + //
                "\"all_times\" INTEGER NOT NULL ," + // 0: allTimes
                "\"closest30d\" INTEGER NOT NULL ," + // 1: closest30d
                "\"running_weeks\" INTEGER NOT NULL ," + // 2: runningWeeks
                "\"total_calorie\" INTEGER NOT NULL ," + // 3: totalCalorie
                "\"total_time\" INTEGER NOT NULL ," + // 4: totalTime
                "\"user_id\" TEXT );"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sport_total_count\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportTotalCountDomain entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAllTimes());
        stmt.bindLong(2, entity.getClosest30d());
        stmt.bindLong(3, entity.getRunningWeeks());
        stmt.bindLong(4, entity.getTotalCalorie());
        stmt.bindLong(5, entity.getTotalTime());
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportTotalCountDomain entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAllTimes());
        stmt.bindLong(2, entity.getClosest30d());
        stmt.bindLong(3, entity.getRunningWeeks());
        stmt.bindLong(4, entity.getTotalCalorie());
        stmt.bindLong(5, entity.getTotalTime());
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SportTotalCountDomain readEntity(Cursor cursor, int offset) {
        SportTotalCountDomain entity = new SportTotalCountDomain( //
            cursor.getInt(offset + 0), // allTimes
            cursor.getInt(offset + 1), // closest30d
            cursor.getInt(offset + 2), // runningWeeks
            cursor.getInt(offset + 3), // totalCalorie
            cursor.getInt(offset + 4), // totalTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportTotalCountDomain entity, int offset) {
        entity.setAllTimes(cursor.getInt(offset + 0));
        entity.setClosest30d(cursor.getInt(offset + 1));
        entity.setRunningWeeks(cursor.getInt(offset + 2));
        entity.setTotalCalorie(cursor.getInt(offset + 3));
        entity.setTotalTime(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SportTotalCountDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(SportTotalCountDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(SportTotalCountDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
