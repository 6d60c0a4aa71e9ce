/*
 * Maps SportHistoryDomain to the SQLite table t_sporthistory for the greenDAO framework, with
 * eight TEXT columns and no primary key. Each Property ordinal is the column's position in a
 * cursor row, and the bind index used when writing is that ordinal plus one. Writes pass through
 * bindValues, which clears the statement and then binds only non-null fields. Reads pass through
 * readEntity, which takes columns starting at a cursor offset. Every key method reports that no
 * key exists, so rows can be found only by querying on column values.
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
 * 某天运动数据
 * DAO for table "t_sporthistory".
 */
public class SportHistoryDomainDao extends AbstractDao<SportHistoryDomain, Void> {

    /**
     * The same quoted table name is written literally in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "t_sporthistory";

    /**
     * Properties of entity SportHistoryDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * In each Property, the arguments are the ordinal, the Java type, the entity property
         * name, the primary-key flag (false throughout) and the column name.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Date = new Property(1, String.class, "date", false, "date");
        public final static Property DeviceId = new Property(2, String.class, "deviceId", false, "device_id");
        public final static Property TotalExerTime = new Property(3, String.class, "totalExerTime", false, "totalExerTime");
        public final static Property TotalCalories = new Property(4, String.class, "totalCalories", false, "totalCalories");
        public final static Property TotalExerCount = new Property(5, String.class, "totalExerCount", false, "totalExerCount");
        public final static Property ExceCountForWeek = new Property(6, String.class, "exceCountForWeek", false, "exceCountForWeek");
        /**
         * The property name totolDistance is mapped to the column totalDistance, so query
         * conditions built from this Property target the correctly spelled column.
         */
        public final static Property TotolDistance = new Property(7, String.class, "totolDistance", false, "totalDistance");
    }


    public SportHistoryDomainDao(DaoConfig config) {
        super(config);
    }

    public SportHistoryDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against an existing table leaves the table unchanged instead of failing. All columns
        // are nullable TEXT, and there is no key constraint.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_sporthistory\" (" +
                "\"user_id\" TEXT," + // 0: userId
                "\"date\" TEXT," + // 1: date
                "\"device_id\" TEXT," + // 2: deviceId
                "\"totalExerTime\" TEXT," + // 3: totalExerTime
                "\"totalCalories\" TEXT," + // 4: totalCalories
                "\"totalExerCount\" TEXT," + // 5: totalExerCount
                "\"exceCountForWeek\" TEXT," + // 6: exceCountForWeek
                "\"totalDistance\" TEXT);"); // 7: totolDistance
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a missing table is not an error. When it is false,
        // SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sporthistory\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, SportHistoryDomain entity) {
        // The statement may be reused across entities. Clearing it first makes any field skipped
        // below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            // Bind positions are 1-based. For example, userId has Property ordinal 0, so it binds
            // at 1, and totolDistance has ordinal 7, so it binds at 8.
            stmt.bindString(1, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }

        String totalExerTime = entity.getTotalExerTime();
        if (totalExerTime != null) {
            stmt.bindString(4, totalExerTime);
        }

        String totalCalories = entity.getTotalCalories();
        if (totalCalories != null) {
            stmt.bindString(5, totalCalories);
        }

        String totalExerCount = entity.getTotalExerCount();
        if (totalExerCount != null) {
            stmt.bindString(6, totalExerCount);
        }

        String exceCountForWeek = entity.getExceCountForWeek();
        if (exceCountForWeek != null) {
            stmt.bindString(7, exceCountForWeek);
        }

        String totolDistance = entity.getTotolDistance();
        if (totolDistance != null) {
            stmt.bindString(8, totolDistance);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportHistoryDomain entity) {
        // Same binding as the DatabaseStatement overload, but against the platform
        // SQLiteStatement. The two overloads must be changed together, or the two write paths will
        // store different columns.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(3, deviceId);
        }

        String totalExerTime = entity.getTotalExerTime();
        if (totalExerTime != null) {
            stmt.bindString(4, totalExerTime);
        }

        String totalCalories = entity.getTotalCalories();
        if (totalCalories != null) {
            stmt.bindString(5, totalCalories);
        }

        String totalExerCount = entity.getTotalExerCount();
        if (totalExerCount != null) {
            stmt.bindString(6, totalExerCount);
        }

        String exceCountForWeek = entity.getExceCountForWeek();
        if (exceCountForWeek != null) {
            stmt.bindString(7, exceCountForWeek);
        }

        String totolDistance = entity.getTotolDistance();
        if (totolDistance != null) {
            stmt.bindString(8, totolDistance);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }

    @Override
    public SportHistoryDomain readEntity(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column. With offset 0, userId comes
        // from column 0 and totolDistance from column 7. If a query places these columns after
        // three others, offset 3 makes userId column 3. NULL columns become null fields.
        SportHistoryDomain entity = new SportHistoryDomain(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // totalExerTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // totalCalories
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // totalExerCount
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // exceCountForWeek
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // totolDistance
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SportHistoryDomain entity, int offset) {
        // Refills an existing entity using the same column mapping as the constructor path,
        // overwriting all eight fields, including with null for NULL columns.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTotalExerTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalCalories(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotalExerCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExceCountForWeek(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotolDistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(SportHistoryDomain entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(SportHistoryDomain entity) {
        // No key exists, so this returns null for any entity.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SportHistoryDomain entity) {
        // Always false, so the framework never treats an instance as already having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the framework that instances of this entity may be updated. Without
        // a key, though, there is no key to match an update to a row.
        return true;
    }

}
