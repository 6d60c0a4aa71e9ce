/*
 * Maps WeightDomain objects to rows of the SQLite table t_weight through greenDAO's AbstractDao,
 * with no primary key (key type Void). createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's twelve fields into 1-based statement parameters for
 * inserts and updates. The two readEntity methods copy a cursor row back, reading columns from a
 * caller-supplied offset. Column order is shared by Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets, so adding or moving a field means changing all four together.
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
 * DAO for table "t_weight".
*/
public class WeightDomainDao extends AbstractDao<WeightDomain, Void> {

    public static final String TABLENAME = "t_weight";

    /**
     * Properties of entity WeightDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It equals the cursor offset used
         * in readEntity and is one less than the bind index in bindValues: for example,
         * SkinFatRatio is ordinal 6, read at offset + 6 and bound at index 7. The last argument is
         * the SQL column name and must match the createTable text exactly, including waterContent
         * and RP, which are spelled as they stand rather than snake_case.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property Weight = new Property(1, float.class, "weight", false, "weight");
        public final static Property Date = new Property(2, long.class, "date", false, "date");
        public final static Property BodyAge = new Property(3, int.class, "bodyAge", false, "body_age");
        public final static Property Bmr = new Property(4, String.class, "bmr", false, "bmr");
        public final static Property Bmi = new Property(5, String.class, "bmi", false, "bmi");
        public final static Property SkinFatRatio = new Property(6, String.class, "skinFatRatio", false, "skin_fat_ratio");
        public final static Property SkeletonMass = new Property(7, String.class, "skeletonMass", false, "skeleton_mass");
        public final static Property WaterContent = new Property(8, String.class, "waterContent", false, "waterContent");
        public final static Property RP = new Property(9, String.class, "RP", false, "RP");
        public final static Property Upload = new Property(10, int.class, "upload", false, "upload");
        public final static Property Source = new Property(11, int.class, "source", false, "source");
    }


    public WeightDomainDao(DaoConfig config) {
        super(config);
    }
    
    public WeightDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "t_weight" (...),
        // so calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns are nullable, while weight, date, body_age, upload and source are NOT NULL,
        // matching the entity's primitive float, long and int fields, which can never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"t_weight\" (" + //
                "\"user_id\" TEXT," + // 0: userId
                "\"weight\" REAL NOT NULL ," + // 1: weight
                "\"date\" INTEGER NOT NULL ," + // 2: date
                "\"body_age\" INTEGER NOT NULL ," + // 3: bodyAge
                "\"bmr\" TEXT," + // 4: bmr
                "\"bmi\" TEXT," + // 5: bmi
                "\"skin_fat_ratio\" TEXT," + // 6: skinFatRatio
                "\"skeleton_mass\" TEXT," + // 7: skeletonMass
                "\"waterContent\" TEXT," + // 8: waterContent
                "\"RP\" TEXT," + // 9: RP
                "\"upload\" INTEGER NOT NULL ," + // 10: upload
                "\"source\" INTEGER NOT NULL );"); // 11: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_weight\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeightDomain entity) {
        // Clearing first matters because the statement is reused and a null string field is simply
        // not bound; without this call a value left from the previous entity would be written
        // instead of NULL.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        // Primitives are bound unconditionally; weight is a float widened to double, and bodyAge,
        // upload and source are ints widened to long.
        stmt.bindDouble(2, entity.getWeight());
        stmt.bindLong(3, entity.getDate());
        stmt.bindLong(4, entity.getBodyAge());
 
        String bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindString(5, bmr);
        }
 
        String bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindString(6, bmi);
        }
 
        String skinFatRatio = entity.getSkinFatRatio();
        if (skinFatRatio != null) {
            stmt.bindString(7, skinFatRatio);
        }
 
        String skeletonMass = entity.getSkeletonMass();
        if (skeletonMass != null) {
            stmt.bindString(8, skeletonMass);
        }
 
        String waterContent = entity.getWaterContent();
        if (waterContent != null) {
            stmt.bindString(9, waterContent);
        }
 
        String RP = entity.getRP();
        if (RP != null) {
            stmt.bindString(10, RP);
        }
        stmt.bindLong(11, entity.getUpload());
        stmt.bindLong(12, entity.getSource());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeightDomain entity) {
        // Same binding as the DatabaseStatement overload, for callers that pass the platform
        // SQLiteStatement; indexes 1 to 12 must stay identical in both overloads.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        stmt.bindDouble(2, entity.getWeight());
        stmt.bindLong(3, entity.getDate());
        stmt.bindLong(4, entity.getBodyAge());
 
        String bmr = entity.getBmr();
        if (bmr != null) {
            stmt.bindString(5, bmr);
        }
 
        String bmi = entity.getBmi();
        if (bmi != null) {
            stmt.bindString(6, bmi);
        }
 
        String skinFatRatio = entity.getSkinFatRatio();
        if (skinFatRatio != null) {
            stmt.bindString(7, skinFatRatio);
        }
 
        String skeletonMass = entity.getSkeletonMass();
        if (skeletonMass != null) {
            stmt.bindString(8, skeletonMass);
        }
 
        String waterContent = entity.getWaterContent();
        if (waterContent != null) {
            stmt.bindString(9, waterContent);
        }
 
        String RP = entity.getRP();
        if (RP != null) {
            stmt.bindString(10, RP);
        }
        stmt.bindLong(11, entity.getUpload());
        stmt.bindLong(12, entity.getSource());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read as a key and null is returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public WeightDomain readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Each text column is checked with isNull so
        // that a NULL cell becomes null, while the NOT NULL numeric columns are read directly with
        // the getter matching the entity's field type.
        WeightDomain entity = new WeightDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.getFloat(offset + 1), // weight
            cursor.getLong(offset + 2), // date
            cursor.getInt(offset + 3), // bodyAge
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bmr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bmi
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // skinFatRatio
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // skeletonMass
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // waterContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RP
            cursor.getInt(offset + 10), // upload
            cursor.getInt(offset + 11) // source
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WeightDomain entity, int offset) {
        // Refills an existing entity from the same column layout as the constructing overload,
        // overwriting every field including those that come back null.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWeight(cursor.getFloat(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
        entity.setBodyAge(cursor.getInt(offset + 3));
        entity.setBmr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBmi(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkinFatRatio(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSkeletonMass(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWaterContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRP(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpload(cursor.getInt(offset + 10));
        entity.setSource(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(WeightDomain entity, long rowId) {
        // The SQLite row id is discarded, since the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(WeightDomain entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WeightDomain entity) {
        // Always false, so greenDAO never finds a key on any entity of this type.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
