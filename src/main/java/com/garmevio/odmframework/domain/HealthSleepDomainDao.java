/*
 * Maps HealthSleepDomain objects to and from rows of the t_sleep table through greenDAO's
 * AbstractDao. Each field's ordinal in Properties is its column position in createTable, its
 * statement parameter index minus one in both bindValues overloads, and its cursor offset in both
 * readEntity overloads, so a change to one must be made in all four. Column names use snake_case
 * while field names do not; for example, deviceId is stored as device_id. The key type is Void, so
 * the table has no key column and each key method returns null or false.
 */
package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HealthSleepDomainDao extends AbstractDao<HealthSleepDomain, Void> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means editing
     * three places.
     */
    public static final String TABLENAME = "t_sleep";

    /**
     * Properties of entity HealthSleepDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The last argument is the SQL column name, which differs from the field name here. Query
         * conditions built from these properties refer to that column name.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Date = new Property(1, long.class, "date", false, "date");
        public final static Property Items = new Property(2, String.class, "items", false, "items");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "device_id");
        public final static Property Upload = new Property(4, int.class, "upload", false, "upload");
        /**
         * These column names end in a capital H and M, as in sleep_ended_timeH, and are spelled
         * the same way in createTable.
         */
        public final static Property SleepEndedTimeH = new Property(5, int.class, "sleepEndedTimeH", false, "sleep_ended_timeH");
        public final static Property SleepEndedTimeM = new Property(6, int.class, "sleepEndedTimeM", false, "sleep_ended_timeM");
        public final static Property TotalMinutes = new Property(7, int.class, "totalMinutes", false, "total_minutes");
        public final static Property LightSleepMinutes = new Property(8, int.class, "lightSleepMinutes", false, "light_sleep_minutes");
        public final static Property DeepSleepMinutes = new Property(9, int.class, "deepSleepMinutes", false, "deep_sleep_minutes");
        public final static Property AwakeSleepMinutes = new Property(10, int.class, "awakeSleepMinutes", false, "awake_sleep_minutes");
        public final static Property LightSleepCount = new Property(11, int.class, "lightSleepCount", false, "light_sleep_count");
        public final static Property DeepSleepCount = new Property(12, int.class, "deepSleepCount", false, "deep_sleep_count");
        /**
         * Ordinal 13 is the last one; it binds at parameter 14 and is read from offset + 13.
         */
        public final static Property AwakeCount = new Property(13, int.class, "awakeCount", false, "awake_count");
    }


    public HealthSleepDomainDao(DaoConfig config) {
        super(config);
    }

    public HealthSleepDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table exists. With false, a repeated
        // call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only user_id, items and device_id are nullable TEXT. The date is INTEGER NOT NULL
        // because it is a primitive long, and every int field is NOT NULL for the same reason.
        db.execSQL("CREATE TABLE " + constraint + "\"t_sleep\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"date\" INTEGER NOT NULL ," + // 1: date
                "\"items\" TEXT," + // 2: items
                "\"device_id\" TEXT," + // 3: deviceId
                "\"upload\" INTEGER NOT NULL ," + // 4: upload
                "\"sleep_ended_timeH\" INTEGER NOT NULL ," + // 5: sleepEndedTimeH
                "\"sleep_ended_timeM\" INTEGER NOT NULL ," + // 6: sleepEndedTimeM
                "\"total_minutes\" INTEGER NOT NULL ," + // 7: totalMinutes
                "\"light_sleep_minutes\" INTEGER NOT NULL ," + // 8: lightSleepMinutes
                "\"deep_sleep_minutes\" INTEGER NOT NULL ," + // 9: deepSleepMinutes
                "\"awake_sleep_minutes\" INTEGER NOT NULL ," + // 10: awakeSleepMinutes
                "\"light_sleep_count\" INTEGER NOT NULL ," + // 11: lightSleepCount
                "\"deep_sleep_count\" INTEGER NOT NULL ," + // 12: deepSleepCount
                "\"awake_count\" INTEGER NOT NULL );"); // 13: awakeCount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sleep\"";
        db.execSQL(sql);
    }

    /**
     * Binds the 14 fields at parameters 1 to 14 through greenDAO's Database wrapper. The
     * SQLiteStatement overload below must bind the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthSleepDomain entity) {
        // A null String is left unbound, so this reset keeps a reused statement from carrying the
        // previous entity's value into that parameter.
        stmt.clearBindings();

        String userId = entity.getUserId();
        // A null userId leaves parameter 1 unbound, so user_id is stored as NULL.
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        // The long date is bound whole with bindLong, with no narrowing.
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

        // Ints widen to long for bindLong; reading them back with getInt returns the same value
        // because each began as an int.
        stmt.bindLong(6, entity.getSleepEndedTimeH());
        stmt.bindLong(7, entity.getSleepEndedTimeM());
        stmt.bindLong(8, entity.getTotalMinutes());
        stmt.bindLong(9, entity.getLightSleepMinutes());
        stmt.bindLong(10, entity.getDeepSleepMinutes());
        stmt.bindLong(11, entity.getAwakeSleepMinutes());

        stmt.bindLong(12, entity.getLightSleepCount());
        stmt.bindLong(13, entity.getDeepSleepCount());
        stmt.bindLong(14, entity.getAwakeCount());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
     * The two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthSleepDomain entity) {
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

        stmt.bindLong(6, entity.getSleepEndedTimeH());
        stmt.bindLong(7, entity.getSleepEndedTimeM());
        stmt.bindLong(8, entity.getTotalMinutes());
        stmt.bindLong(9, entity.getLightSleepMinutes());
        stmt.bindLong(10, entity.getDeepSleepMinutes());
        stmt.bindLong(11, entity.getAwakeSleepMinutes());

        stmt.bindLong(12, entity.getLightSleepCount());
        stmt.bindLong(13, entity.getDeepSleepCount());
        stmt.bindLong(14, entity.getAwakeCount());
    }

    /**
     * There is no key column, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new entity from column offset + ordinal for each field, in constructor order. For
     * example, with offset 0, date comes from column 1 through getLong, so values beyond the int
     * range survive, and awakeCount comes from column 13. Only the three text columns are checked
     * with isNull; the rest are declared NOT NULL.
     */
    @Override
    public HealthSleepDomain readEntity(Cursor cursor, int offset) {
        HealthSleepDomain entity = new HealthSleepDomain( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
                cursor.getLong(offset + 1), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // items
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
                cursor.getInt(offset + 4), // upload
                cursor.getInt(offset + 5), // sleepEndedTimeH
                cursor.getInt(offset + 6), // sleepEndedTimeM
                cursor.getInt(offset + 7), // totalMinutes
                cursor.getInt(offset + 8), // lightSleepMinutes
                cursor.getInt(offset + 9), // deepSleepMinutes
                cursor.getInt(offset + 10), // awakeSleepMinutes
                cursor.getInt(offset + 11), // lightSleepCount
                cursor.getInt(offset + 12), // deepSleepCount
                cursor.getInt(offset + 13) // awakeCount
        );
        return entity;
    }

    /**
     * Refills an existing entity in place through setters, using the same column mapping as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, HealthSleepDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setItems(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpload(cursor.getInt(offset + 4));
        entity.setSleepEndedTimeH(cursor.getInt(offset + 5));
        entity.setSleepEndedTimeM(cursor.getInt(offset + 6));
        entity.setTotalMinutes(cursor.getInt(offset + 7));
        entity.setLightSleepMinutes(cursor.getInt(offset + 8));
        entity.setDeepSleepMinutes(cursor.getInt(offset + 9));
        entity.setAwakeSleepMinutes(cursor.getInt(offset + 10));
        entity.setLightSleepCount(cursor.getInt(offset + 11));
        entity.setDeepSleepCount(cursor.getInt(offset + 12));
        entity.setAwakeCount(cursor.getInt(offset + 13));
    }

    /**
     * There is no key field to update, so the rowId from the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(HealthSleepDomain entity, long rowId) {
        return null;
    }

    /**
     * Every entity reports a null key.
     */
    @Override
    public Void getKey(HealthSleepDomain entity) {
        return null;
    }

    /**
     * Returns false for every entity, even one already stored, because no key exists to test.
     */
    @Override
    public boolean hasKey(HealthSleepDomain entity) {
        return false;
    }

    /**
     * Returns true unconditionally; the entity has a setter for every column that the in-place
     * readEntity fills.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
