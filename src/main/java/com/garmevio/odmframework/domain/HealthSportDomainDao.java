package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_sport".
*/
public class HealthSportDomainDao extends AbstractDao<HealthSportDomain, Void> {

    public static final String TABLENAME = "t_sport";

    /**
     * Properties of entity HealthSportDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Date = new Property(1, long.class, "date", false, "date");
        public final static Property Items = new Property(2, String.class, "items", false, "items");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "device_id");
        public final static Property Upload = new Property(4, int.class, "upload", false, "upload");
        public final static Property Steps = new Property(5, int.class, "steps", false, "steps");
        public final static Property Calories = new Property(6, int.class, "calories", false, "calories");
        public final static Property Distances = new Property(7, int.class, "distances", false, "distances");
        public final static Property TotalTime = new Property(8, int.class, "totalTime", false, "total_time");
    }


    public HealthSportDomainDao(DaoConfig config) {
        super(config);
    }
    
    public HealthSportDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_sport\" (" + //
                "\"user_id\" TEXT ," + // 0: userId
                "\"date\" INTEGER NOT NULL ," + // 1: date
                "\"items\" TEXT ," + // 2: items
                "\"device_id\" TEXT ," + // 3: deviceId
                "\"upload\" INTEGER NOT NULL ," + // 4: upload
                "\"steps\" INTEGER NOT NULL ," + // 5: steps
                "\"calories\" INTEGER NOT NULL ," + // 6: calories
                "\"distances\" INTEGER NOT NULL ," + // 7: distances
                "\"total_time\" INTEGER NOT NULL );"); // 8: totalTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sport\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSportDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDate());
        
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(3, items);
        }
        
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        stmt.bindLong(5, entity.getUpload());
        stmt.bindLong(6, entity.getSteps());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getDistances());
        stmt.bindLong(9, entity.getTotalTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSportDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindLong(2, entity.getDate());
        
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(3, items);
        }
        
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        stmt.bindLong(5, entity.getUpload());
        stmt.bindLong(6, entity.getSteps());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getDistances());
        stmt.bindLong(9, entity.getTotalTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public HealthSportDomain readEntity(Cursor cursor, int offset) {
        HealthSportDomain entity = new HealthSportDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // items
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
            cursor.getInt(offset + 4), // upload
            cursor.getInt(offset + 5), // steps
            cursor.getInt(offset + 6), // calories
            cursor.getInt(offset + 7), // distances
            cursor.getInt(offset + 8) // totalTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthSportDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setItems(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpload(cursor.getInt(offset + 4));
        entity.setSteps(cursor.getInt(offset + 5));
        entity.setCalories(cursor.getInt(offset + 6));
        entity.setDistances(cursor.getInt(offset + 7));
        entity.setTotalTime(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(HealthSportDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(HealthSportDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(HealthSportDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
