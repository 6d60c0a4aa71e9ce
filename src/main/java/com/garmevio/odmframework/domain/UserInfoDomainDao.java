package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_user_info".
*/
public class UserInfoDomainDao extends AbstractDao<UserInfoDomain, Void> {

    public static final String TABLENAME = "t_user_info";

    /**
     * Properties of entity UserInfoDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property ShowName = new Property(1, String.class, "showName", false, "show_name");
        public final static Property Image = new Property(2, String.class, "image", false, "image");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "mobile");
        public final static Property Email = new Property(4, String.class, "email", false, "email");
        public final static Property Qq = new Property(5, String.class, "qq", false, "qq");
        public final static Property Weixin = new Property(6, String.class, "weixin", false, "weixin");
        public final static Property Gender = new Property(7, int.class, "gender", false, "gender");
        public final static Property Height = new Property(8, float.class, "height", false, "height");
        public final static Property Weight = new Property(9, float.class, "weight", false, "weight");
        public final static Property Year = new Property(10, int.class, "year", false, "year");
        public final static Property Month = new Property(11, int.class, "month", false, "month");
        public final static Property Day = new Property(12, int.class, "day", false, "day");
        public final static Property CreatedDateime = new Property(13, String.class, "createdDateime", false, "created_dateime");
    }


    public UserInfoDomainDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_user_info\" (" + //
                "\"user_id\" TEXT ," + // 0: userId
                "\"show_name\" TEXT ," + // 1: showName
                "\"image\" TEXT ," + // 2: image
                "\"mobile\" TEXT ," + // 3: mobile
                "\"email\" TEXT ," + // 4: email
                "\"qq\" TEXT ," + // 5: qq
                "\"weixin\" TEXT ," + // 6: weixin
                "\"gender\" INTEGER NOT NULL ," + // 7: gender
                "\"height\" REAL NOT NULL ," + // 8: height
                "\"weight\" REAL NOT NULL ," + // 9: weight
                "\"year\" INTEGER NOT NULL ," + // 10: year
                "\"month\" INTEGER NOT NULL ," + // 11: month
                "\"day\" INTEGER NOT NULL ," + // 12: day
                "\"created_dateime\" TEXT );"); // 13: createdDateime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_user_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }
        
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(6, qq);
        }
        
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(7, weixin);
        }
        stmt.bindLong(8, entity.getGender());
        stmt.bindDouble(9, entity.getHeight());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getYear());
        stmt.bindLong(12, entity.getMonth());
        stmt.bindLong(13, entity.getDay());
        
        String createdDateime = entity.getCreatedDateime();
        if (createdDateime != null) {
            stmt.bindString(14, createdDateime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(2, showName);
        }
        
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
        
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
        
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(6, qq);
        }
        
        String weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindString(7, weixin);
        }
        stmt.bindLong(8, entity.getGender());
        stmt.bindDouble(9, entity.getHeight());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getYear());
        stmt.bindLong(12, entity.getMonth());
        stmt.bindLong(13, entity.getDay());
        
        String createdDateime = entity.getCreatedDateime();
        if (createdDateime != null) {
            stmt.bindString(14, createdDateime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public UserInfoDomain readEntity(Cursor cursor, int offset) {
        UserInfoDomain entity = new UserInfoDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // showName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // qq
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weixin
            cursor.getInt(offset + 7), // gender
            cursor.getFloat(offset + 8), // height
            cursor.getFloat(offset + 9), // weight
            cursor.getInt(offset + 10), // year
            cursor.getInt(offset + 11), // month
            cursor.getInt(offset + 12), // day
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // createdDateime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfoDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShowName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQq(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeixin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGender(cursor.getInt(offset + 7));
        entity.setHeight(cursor.getFloat(offset + 8));
        entity.setWeight(cursor.getFloat(offset + 9));
        entity.setYear(cursor.getInt(offset + 10));
        entity.setMonth(cursor.getInt(offset + 11));
        entity.setDay(cursor.getInt(offset + 12));
        entity.setCreatedDateime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(UserInfoDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(UserInfoDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserInfoDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
