/*
 * Maps NoticeOnOff objects to the NOTICE_ON_OFF SQLite table for greenDAO. It creates and drops
 * the table, binds an entity's fields into a prepared statement for insert or update, and turns a
 * cursor row back into an entity. Column positions are shared by the Properties ordinals, the
 * CREATE TABLE column list, the 1-based bind indexes and the 0-based cursor offsets, so all four
 * must stay in the same order. The key is the primitive dId, so an entity always carries some key
 * value.
 */
package com.solmeza.multi.nativedatabase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table NOTICE_ON_OFF.
*/
public class NoticeOnOffDao extends AbstractDao<NoticeOnOff, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable spells it out again in quotes, so
     * a rename must touch all three places.
     */
    public static final String TABLENAME = "NOTICE_ON_OFF";

    /**
     * Properties of entity NoticeOnOff.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the ordinal is also the cursor offset that
         * readKey and readEntity use for this column.
         */
        public final static Property DId = new Property(0, long.class, "dId", true, "D_ID");
        /**
         * Boolean properties are kept as INTEGER columns with no default, so every insert must
         * bind each of them, which bindValues does.
         */
        public final static Property CallonOff = new Property(1, boolean.class, "CallonOff", false, "CALLON_OFF");
        public final static Property MsgonOff = new Property(2, boolean.class, "MsgonOff", false, "MSGON_OFF");
        public final static Property EmailonOff = new Property(3, boolean.class, "EmailonOff", false, "EMAILON_OFF");
        public final static Property WxonOff = new Property(4, boolean.class, "WxonOff", false, "WXON_OFF");
        public final static Property QQonOff = new Property(5, boolean.class, "QQonOff", false, "QQON_OFF");
        public final static Property WeiboonOff = new Property(6, boolean.class, "WeiboonOff", false, "WEIBOON_OFF");
        public final static Property FacebookonOff = new Property(7, boolean.class, "FacebookonOff", false, "FACEBOOKON_OFF");
        public final static Property TwitteronOff = new Property(8, boolean.class, "TwitteronOff", false, "TWITTERON_OFF");
        public final static Property WhatsapponOff = new Property(9, boolean.class, "WhatsapponOff", false, "WHATSAPPON_OFF");
        public final static Property MessengeronOff = new Property(10, boolean.class, "MessengeronOff", false, "MESSENGERON_OFF");
        public final static Property InstagramonOff = new Property(11, boolean.class, "InstagramonOff", false, "INSTAGRAMON_OFF");
        public final static Property LinkedinonOff = new Property(12, boolean.class, "LinkedinonOff", false, "LINKEDINON_OFF");
        public final static Property CalendaronOff = new Property(13, boolean.class, "CalendaronOff", false, "CALENDARON_OFF");
    };


    public NoticeOnOffDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeOnOffDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_ON_OFF\" (" + //
                "\"D_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dId
                "\"CALLON_OFF\" INTEGER NOT NULL ," + // 1: CallonOff
                "\"MSGON_OFF\" INTEGER NOT NULL ," + // 2: MsgonOff
                "\"EMAILON_OFF\" INTEGER NOT NULL ," + // 3: EmailonOff
                "\"WXON_OFF\" INTEGER NOT NULL ," + // 4: WxonOff
                "\"QQON_OFF\" INTEGER NOT NULL ," + // 5: QQonOff
                "\"WEIBOON_OFF\" INTEGER NOT NULL ," + // 6: WeiboonOff
                "\"FACEBOOKON_OFF\" INTEGER NOT NULL ," + // 7: FacebookonOff
                "\"TWITTERON_OFF\" INTEGER NOT NULL ," + // 8: TwitteronOff
                "\"WHATSAPPON_OFF\" INTEGER NOT NULL ," + // 9: WhatsapponOff
                "\"MESSENGERON_OFF\" INTEGER NOT NULL ," + // 10: MessengeronOff
                "\"INSTAGRAMON_OFF\" INTEGER NOT NULL ," + // 11: InstagramonOff
                "\"LINKEDINON_OFF\" INTEGER NOT NULL ," + // 12: LinkedinonOff
                "\"CALENDARON_OFF\" INTEGER NOT NULL );"); // 13: CalendaronOff
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_ON_OFF\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NoticeOnOff entity) {
        // Resets any values left on the statement from an earlier use so none carry over into this
        // entity's row.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the property ordinal: dId, ordinal 0, goes to index
        // 1.
        stmt.bindLong(1, entity.getDId());
        // Each flag is written as 1 for true and 0 for false, e.g. CallonOff true binds 1 at index
        // 2.
        stmt.bindLong(2, entity.getCallonOff() ? 1l: 0l);
        stmt.bindLong(3, entity.getMsgonOff() ? 1l: 0l);
        stmt.bindLong(4, entity.getEmailonOff() ? 1l: 0l);
        stmt.bindLong(5, entity.getWxonOff() ? 1l: 0l);
        stmt.bindLong(6, entity.getQQonOff() ? 1l: 0l);
        stmt.bindLong(7, entity.getWeiboonOff() ? 1l: 0l);
        stmt.bindLong(8, entity.getFacebookonOff() ? 1l: 0l);
        stmt.bindLong(9, entity.getTwitteronOff() ? 1l: 0l);
        stmt.bindLong(10, entity.getWhatsapponOff() ? 1l: 0l);
        stmt.bindLong(11, entity.getMessengeronOff() ? 1l: 0l);
        stmt.bindLong(12, entity.getInstagramonOff() ? 1l: 0l);
        stmt.bindLong(13, entity.getLinkedinonOff() ? 1l: 0l);
        stmt.bindLong(14, entity.getCalendaronOff() ? 1l: 0l);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoticeOnOff readEntity(Cursor cursor, int offset) {
        // Builds a new entity positionally in column order; a flag is true when its column is
        // non-zero, so a stored 1 reads as true and 0 as false.
        NoticeOnOff entity = new NoticeOnOff( //
            cursor.getLong(offset + 0), // dId
            cursor.getShort(offset + 1) != 0, // CallonOff
            cursor.getShort(offset + 2) != 0, // MsgonOff
            cursor.getShort(offset + 3) != 0, // EmailonOff
            cursor.getShort(offset + 4) != 0, // WxonOff
            cursor.getShort(offset + 5) != 0, // QQonOff
            cursor.getShort(offset + 6) != 0, // WeiboonOff
            cursor.getShort(offset + 7) != 0, // FacebookonOff
            cursor.getShort(offset + 8) != 0, // TwitteronOff
            cursor.getShort(offset + 9) != 0, // WhatsapponOff
            cursor.getShort(offset + 10) != 0, // MessengeronOff
            cursor.getShort(offset + 11) != 0, // InstagramonOff
            cursor.getShort(offset + 12) != 0, // LinkedinonOff
            cursor.getShort(offset + 13) != 0 // CalendaronOff
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoticeOnOff entity, int offset) {
        // Refreshes an existing object in place, using the same column-to-field mapping as the
        // constructor-based variant.
        entity.setDId(cursor.getLong(offset + 0));
        entity.setCallonOff(cursor.getShort(offset + 1) != 0);
        entity.setMsgonOff(cursor.getShort(offset + 2) != 0);
        entity.setEmailonOff(cursor.getShort(offset + 3) != 0);
        entity.setWxonOff(cursor.getShort(offset + 4) != 0);
        entity.setQQonOff(cursor.getShort(offset + 5) != 0);
        entity.setWeiboonOff(cursor.getShort(offset + 6) != 0);
        entity.setFacebookonOff(cursor.getShort(offset + 7) != 0);
        entity.setTwitteronOff(cursor.getShort(offset + 8) != 0);
        entity.setWhatsapponOff(cursor.getShort(offset + 9) != 0);
        entity.setMessengeronOff(cursor.getShort(offset + 10) != 0);
        entity.setInstagramonOff(cursor.getShort(offset + 11) != 0);
        entity.setLinkedinonOff(cursor.getShort(offset + 12) != 0);
        entity.setCalendaronOff(cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NoticeOnOff entity, long rowId) {
        // D_ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id: inserting with
        // dId 5 yields rowId 5, and that value is written back.
        entity.setDId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoticeOnOff entity) {
        // A null entity has no key and yields null instead of throwing.
        if(entity != null) {
            return entity.getDId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets the base class update existing rows as well as insert new ones.
        return true;
    }
    
}
