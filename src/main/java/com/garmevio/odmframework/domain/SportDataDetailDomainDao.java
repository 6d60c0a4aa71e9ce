/*
 * Maps SportDataDetailDomain objects to rows of the keyless table t_sportdatadetail through
 * greenDAO's AbstractDao. createTable and dropTable build the schema from 23 columns. The
 * Properties ordinals, the bindValues parameter indices and the readEntity cursor offsets all use
 * those columns in the same order, so all four must change together. On a write, the base class
 * hands each entity to bindValues, which fills 1-based statement parameters. On a read, readEntity
 * turns a cursor row that starts at a given offset back into an entity. The key type is Void and
 * every key method returns null or false, so rows carry no primary key the DAO can use.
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
 * DAO for table "t_sportdatadetail".
 */
public class SportDataDetailDomainDao extends AbstractDao<SportDataDetailDomain, Void> {

    /**
     * createTable and dropTable spell the table name out as their own literal, so a rename has to
     * touch those statements as well as this constant.
     */
    public static final String TABLENAME = "t_sportdatadetail";

    /**
     * Properties of entity SportDataDetailDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column offset+0 in readEntity and statement parameter 1 in
         * bindValues, and each later property follows the same rule. The false argument marks no
         * property here as the primary key, and every property and column name in this table is
         * identical.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "userId");
        public final static Property DataId = new Property(1, String.class, "dataId", false, "dataId");
        public final static Property SportType = new Property(2, int.class, "sportType", false, "sportType");
        /**
         * Stored in an INTEGER column as 1 or 0, and read back as true for any nonzero value.
         */
        public final static Property IsConnectBindDevice = new Property(3, boolean.class, "isConnectBindDevice", false, "isConnectBindDevice");
        public final static Property MotionIcon = new Property(4, String.class, "motionIcon", false, "motionIcon");
        public final static Property Date = new Property(5, String.class, "date", false, "date");
        public final static Property StartTime = new Property(6, String.class, "startTime", false, "startTime");
        public final static Property EndTime = new Property(7, String.class, "endTime", false, "endTime");
        public final static Property TotalDistanceM = new Property(8, int.class, "totalDistanceM", false, "totalDistanceM");
        /**
         * This is the only long-typed field, so it is read with getLong, while the other integer
         * columns go through getInt.
         */
        public final static Property TotalTime = new Property(9, long.class, "totalTime", false, "totalTime");
        public final static Property TotalColaries = new Property(10, int.class, "totalColaries", false, "totalColaries");
        public final static Property AvgPace = new Property(11, String.class, "avgPace", false, "avgPace");
        public final static Property FastestPace = new Property(12, String.class, "fastestPace", false, "fastestPace");
        public final static Property SlowestPace = new Property(13, String.class, "slowestPace", false, "slowestPace");
        /**
         * The three speeds and totalMet are Java floats kept in REAL columns; they are widened to
         * double when bound and narrowed back with getFloat when read.
         */
        public final static Property AvgSpeed = new Property(14, float.class, "avgSpeed", false, "avgSpeed");
        public final static Property FastestSpeed = new Property(15, float.class, "fastestSpeed", false, "fastestSpeed");
        public final static Property SlowestSpeed = new Property(16, float.class, "slowestSpeed", false, "slowestSpeed");
        public final static Property TotalStep = new Property(17, int.class, "totalStep", false, "totalStep");
        public final static Property StepFrenquely = new Property(18, int.class, "stepFrenquely", false, "stepFrenquely");
        public final static Property AvgHeartRate = new Property(19, int.class, "avgHeartRate", false, "avgHeartRate");
        public final static Property MaxHeartRate = new Property(20, int.class, "maxHeartRate", false, "maxHeartRate");
        public final static Property TotalMet = new Property(21, float.class, "totalMet", false, "totalMet");
        /**
         * Being the last ordinal, 22, it binds at parameter 23, and the table has 23 columns in
         * all.
         */
        public final static Property Items = new Property(22, String.class, "items", false, "items");
    }


    /**
     * Takes no session; the second constructor also passes a DaoSession to the base class.
     */
    public SportDataDetailDomainDao(DaoConfig config) {
        super(config);
    }
    
    public SportDataDetailDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. Primitive fields get NOT NULL columns
        // because bindValues always binds them. String fields get nullable TEXT columns, which
        // stay NULL when the value is null. No column is declared as a primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"t_sportdatadetail\" (" + //
                "\"userId\" TEXT," + // 0: userId
                "\"dataId\" TEXT," + // 1: dataId
                "\"sportType\" INTEGER NOT NULL ," + // 2: sportType
                "\"isConnectBindDevice\" INTEGER NOT NULL ," + // 3: isConnectBindDevice
                "\"motionIcon\" TEXT," + // 4: motionIcon
                "\"date\" TEXT," + // 5: date
                "\"startTime\" TEXT," + // 6: startTime
                "\"endTime\" TEXT," + // 7: endTime
                "\"totalDistanceM\" INTEGER NOT NULL ," + // 8: totalDistanceM
                "\"totalTime\" INTEGER NOT NULL ," + // 9: totalTime
                "\"totalColaries\" INTEGER NOT NULL ," + // 10: totalColaries
                "\"avgPace\" TEXT," + // 11: avgPace
                "\"fastestPace\" TEXT," + // 12: fastestPace
                "\"slowestPace\" TEXT," + // 13: slowestPace
                "\"avgSpeed\" REAL NOT NULL ," + // 14: avgSpeed
                "\"fastestSpeed\" REAL NOT NULL ," + // 15: fastestSpeed
                "\"slowestSpeed\" REAL NOT NULL ," + // 16: slowestSpeed
                "\"totalStep\" INTEGER NOT NULL ," + // 17: totalStep
                "\"stepFrenquely\" INTEGER NOT NULL ," + // 18: stepFrenquely
                "\"avgHeartRate\" INTEGER NOT NULL ," + // 19: avgHeartRate
                "\"maxHeartRate\" INTEGER NOT NULL ," + // 20: maxHeartRate
                "\"totalMet\" REAL NOT NULL ," + // 21: totalMet
                "\"items\" TEXT);"); // 22: items
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table raises no SQL error; dropping the table discards
        // every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sportdatadetail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataDetailDomain entity) {
        // Clearing first is what turns a null String into SQL NULL, because a parameter left
        // unbound after clearBindings is NULL; without it, a reused statement would still hold the
        // previous entity's value in that slot.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // The parameter index is the property ordinal plus one, so userId at ordinal 0 goes to
            // parameter 1.
            stmt.bindString(1, userId);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(2, dataId);
        }
        // Primitive getters are bound without a null check, which fits the NOT NULL columns they
        // fill.
        stmt.bindLong(3, entity.getSportType());
        // true is stored as 1 and false as 0, the form readEntity decodes with getShort != 0.
        stmt.bindLong(4, entity.getIsConnectBindDevice() ? 1L: 0L);
 
        String motionIcon = entity.getMotionIcon();
        if (motionIcon != null) {
            stmt.bindString(5, motionIcon);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(7, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(8, endTime);
        }
        stmt.bindLong(9, entity.getTotalDistanceM());
        stmt.bindLong(10, entity.getTotalTime());
        stmt.bindLong(11, entity.getTotalColaries());
 
        String avgPace = entity.getAvgPace();
        if (avgPace != null) {
            stmt.bindString(12, avgPace);
        }
 
        String fastestPace = entity.getFastestPace();
        if (fastestPace != null) {
            stmt.bindString(13, fastestPace);
        }
 
        String slowestPace = entity.getSlowestPace();
        if (slowestPace != null) {
            stmt.bindString(14, slowestPace);
        }
        // bindDouble takes the float widened to double, which is exact, so getFloat on read
        // restores the same value.
        stmt.bindDouble(15, entity.getAvgSpeed());
        stmt.bindDouble(16, entity.getFastestSpeed());
        stmt.bindDouble(17, entity.getSlowestSpeed());
        stmt.bindLong(18, entity.getTotalStep());
        stmt.bindLong(19, entity.getStepFrenquely());
        stmt.bindLong(20, entity.getAvgHeartRate());
        stmt.bindLong(21, entity.getMaxHeartRate());
        stmt.bindDouble(22, entity.getTotalMet());
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(23, items);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on the platform
     * SQLiteStatement; any column change has to be mirrored in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataDetailDomain entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(2, dataId);
        }
        stmt.bindLong(3, entity.getSportType());
        stmt.bindLong(4, entity.getIsConnectBindDevice() ? 1L: 0L);
 
        String motionIcon = entity.getMotionIcon();
        if (motionIcon != null) {
            stmt.bindString(5, motionIcon);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(7, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(8, endTime);
        }
        stmt.bindLong(9, entity.getTotalDistanceM());
        stmt.bindLong(10, entity.getTotalTime());
        stmt.bindLong(11, entity.getTotalColaries());
 
        String avgPace = entity.getAvgPace();
        if (avgPace != null) {
            stmt.bindString(12, avgPace);
        }
 
        String fastestPace = entity.getFastestPace();
        if (fastestPace != null) {
            stmt.bindString(13, fastestPace);
        }
 
        String slowestPace = entity.getSlowestPace();
        if (slowestPace != null) {
            stmt.bindString(14, slowestPace);
        }
        stmt.bindDouble(15, entity.getAvgSpeed());
        stmt.bindDouble(16, entity.getFastestSpeed());
        stmt.bindDouble(17, entity.getSlowestSpeed());
        stmt.bindLong(18, entity.getTotalStep());
        stmt.bindLong(19, entity.getStepFrenquely());
        stmt.bindLong(20, entity.getAvgHeartRate());
        stmt.bindLong(21, entity.getMaxHeartRate());
        stmt.bindDouble(22, entity.getTotalMet());
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(23, items);
        }
    }

    /**
     * With no primary key column there is nothing to read, so null is returned whatever the cursor
     * holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SportDataDetailDomain readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must equal the column
        // order. The offset marks where this entity's columns begin: with offset 0, totalDistanceM
        // comes from column 8, and with offset 5 it comes from column 13. TEXT columns are checked
        // with isNull so they come back as null, while primitive columns are read directly because
        // the schema forbids NULL there.
        SportDataDetailDomain entity = new SportDataDetailDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataId
            cursor.getInt(offset + 2), // sportType
            cursor.getShort(offset + 3) != 0, // isConnectBindDevice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // motionIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // startTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endTime
            cursor.getInt(offset + 8), // totalDistanceM
            cursor.getLong(offset + 9), // totalTime
            cursor.getInt(offset + 10), // totalColaries
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // avgPace
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fastestPace
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // slowestPace
            cursor.getFloat(offset + 14), // avgSpeed
            cursor.getFloat(offset + 15), // fastestSpeed
            cursor.getFloat(offset + 16), // slowestSpeed
            cursor.getInt(offset + 17), // totalStep
            cursor.getInt(offset + 18), // stepFrenquely
            cursor.getInt(offset + 19), // avgHeartRate
            cursor.getInt(offset + 20), // maxHeartRate
            cursor.getFloat(offset + 21), // totalMet
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // items
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDataDetailDomain entity, int offset) {
        // Fills an existing entity in place rather than creating one, using the same offsets and
        // conversions as the readEntity that constructs an entity.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSportType(cursor.getInt(offset + 2));
        entity.setIsConnectBindDevice(cursor.getShort(offset + 3) != 0);
        entity.setMotionIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStartTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalDistanceM(cursor.getInt(offset + 8));
        entity.setTotalTime(cursor.getLong(offset + 9));
        entity.setTotalColaries(cursor.getInt(offset + 10));
        entity.setAvgPace(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFastestPace(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSlowestPace(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAvgSpeed(cursor.getFloat(offset + 14));
        entity.setFastestSpeed(cursor.getFloat(offset + 15));
        entity.setSlowestSpeed(cursor.getFloat(offset + 16));
        entity.setTotalStep(cursor.getInt(offset + 17));
        entity.setStepFrenquely(cursor.getInt(offset + 18));
        entity.setAvgHeartRate(cursor.getInt(offset + 19));
        entity.setMaxHeartRate(cursor.getInt(offset + 20));
        entity.setTotalMet(cursor.getFloat(offset + 21));
        entity.setItems(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /**
     * The insert's row id is ignored and nothing is written back into the entity, since it has no
     * key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(SportDataDetailDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, and together with hasKey returning false, this leaves the
     * base class no key to identify an object's row by.
     */
    @Override
    public Void getKey(SportDataDetailDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(SportDataDetailDomain entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
