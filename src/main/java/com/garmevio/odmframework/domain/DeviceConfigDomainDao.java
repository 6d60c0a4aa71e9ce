package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_device_config".
*/
public class DeviceConfigDomainDao extends AbstractDao<DeviceConfigDomain, Void> {

    public static final String TABLENAME = "t_device_config";

    /**
     * Properties of entity DeviceConfigDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "device_id");
        public final static Property Alarm = new Property(2, String.class, "alarm", false, "alarm");
        public final static Property FirstDayOfWeek = new Property(3, int.class, "firstDayOfWeek", false, "first_day_of_week");
        public final static Property HeartRateInterval = new Property(4, String.class, "heartRateInterval", false, "heart_rate_interval");
        public final static Property Upload = new Property(5, int.class, "upload", false, "upload");
        public final static Property AntilostInfo = new Property(6, String.class, "antilostInfo", false, "antilost_info");
        public final static Property SosOnOff = new Property(7, int.class, "sosOnOff", false, "sos_on_off");
        public final static Property DisplayMode = new Property(8, int.class, "displayMode", false, "display_mode");
        public final static Property DoNotDisturb = new Property(9, String.class, "doNotDisturb", false, "do_not_disturb");
        public final static Property FindPhoneOnOff = new Property(10, int.class, "findPhoneOnOff", false, "find_phone_on_off");
        public final static Property Goal = new Property(11, String.class, "goal", false, "goal");
        public final static Property LongSit = new Property(12, String.class, "longSit", false, "long_sit");
        public final static Property MusicOnoff = new Property(13, int.class, "musicOnoff", false, "music_onoff");
        public final static Property NoticeOnOff = new Property(14, String.class, "noticeOnOff", false, "notice_on_off");
        public final static Property Units = new Property(15, String.class, "units", false, "units");
        public final static Property UpHandGestrue = new Property(16, String.class, "upHandGestrue", false, "up_hand_gestrue");
        public final static Property SleepPeriod = new Property(17, String.class, "sleepPeriod", false, "sleep_period");
        public final static Property HeartRateMode = new Property(18, String.class, "heartRateMode", false, "heart_rate_mode");
        public final static Property WeatherOnOff = new Property(19, int.class, "weatherOnOff", false, "weather_on_off");
        public final static Property WatchDial = new Property(20, int.class, "watchDial", false, "watch_dial");
        public final static Property SportModeSelectBool = new Property(21, String.class, "sportModeSelectBool", false, "sport_mode_select_bool");
        public final static Property Language = new Property(22, int.class, "language", false, "language");
        public final static Property SportTypeSort = new Property(23, String.class, "sportTypeSort", false, "sport_type_sort");
        public final static Property SportSetting = new Property(24, String.class, "sportSetting", false, "sport_setting");
        public final static Property IsDefalut = new Property(25, boolean.class, "isDefalut", false, "is_defalut");
        public final static Property UpdateTime = new Property(26, String.class, "updateTime", false, "update_time");
    }


    public DeviceConfigDomainDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceConfigDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_device_config\" (" + //
                "\"user_id\" TEXT ," + // 0: userId
                "\"device_id\" TEXT ," + // 1: deviceId
                "\"alarm\" TEXT ," + // 2: alarm
                "\"first_day_of_week\" INTEGER NOT NULL ," + // 3: firstDayOfWeek
                "\"heart_rate_interval\" TEXT ," + // 4: heartRateInterval
                "\"upload\" INTEGER NOT NULL ," + // 5: upload
                "\"antilost_info\" TEXT ," + // 6: antilostInfo
                "\"sos_on_off\" INTEGER NOT NULL ," + // 7: sosOnOff
                "\"display_mode\" INTEGER NOT NULL ," + // 8: displayMode
                "\"do_not_disturb\" TEXT ," + // 9: doNotDisturb
                "\"find_phone_on_off\" INTEGER NOT NULL ," + // 10: findPhoneOnOff
                "\"goal\" TEXT ," + // 11: goal
                "\"long_sit\" TEXT ," + // 12: longSit
                "\"music_onoff\" INTEGER NOT NULL ," + // 13: musicOnoff
                "\"notice_on_off\" TEXT ," + // 14: noticeOnOff
                "\"units\" TEXT ," + // 15: units
                "\"up_hand_gestrue\" TEXT ," + // 16: upHandGestrue
                "\"sleep_period\" TEXT ," + // 17: sleepPeriod
                "\"heart_rate_mode\" TEXT ," + // 18: heartRateMode
                "\"weather_on_off\" INTEGER NOT NULL ," + // 19: weatherOnOff
                "\"watch_dial\" INTEGER NOT NULL ," + // 20: watchDial
                "\"sport_mode_select_bool\" TEXT ," + // 21: sportModeSelectBool
                "\"language\" INTEGER NOT NULL ," + // 22: language
                "\"sport_type_sort\" TEXT ," + // 23: sportTypeSort
                "\"sport_setting\" TEXT ," + // 24: sportSetting
                "\"is_defalut\" INTEGER NOT NULL ," + // 25: isDefalut
                "\"update_time\" TEXT );"); // 26: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_device_config\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceConfigDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(3, alarm);
        }
        stmt.bindLong(4, entity.getFirstDayOfWeek());
        
        String heartRateInterval = entity.getHeartRateInterval();
        if (heartRateInterval != null) {
            stmt.bindString(5, heartRateInterval);
        }
        stmt.bindLong(6, entity.getUpload());
        
        String antilostInfo = entity.getAntilostInfo();
        if (antilostInfo != null) {
            stmt.bindString(7, antilostInfo);
        }
        stmt.bindLong(8, entity.getSosOnOff());
        stmt.bindLong(9, entity.getDisplayMode());
        
        String doNotDisturb = entity.getDoNotDisturb();
        if (doNotDisturb != null) {
            stmt.bindString(10, doNotDisturb);
        }
        stmt.bindLong(11, entity.getFindPhoneOnOff());
        
        String goal = entity.getGoal();
        if (goal != null) {
            stmt.bindString(12, goal);
        }
        
        String longSit = entity.getLongSit();
        if (longSit != null) {
            stmt.bindString(13, longSit);
        }
        stmt.bindLong(14, entity.getMusicOnoff());
        
        String noticeOnOff = entity.getNoticeOnOff();
        if (noticeOnOff != null) {
            stmt.bindString(15, noticeOnOff);
        }
        
        String units = entity.getUnits();
        if (units != null) {
            stmt.bindString(16, units);
        }
        
        String upHandGestrue = entity.getUpHandGestrue();
        if (upHandGestrue != null) {
            stmt.bindString(17, upHandGestrue);
        }
        
        String sleepPeriod = entity.getSleepPeriod();
        if (sleepPeriod != null) {
            stmt.bindString(18, sleepPeriod);
        }
        
        String heartRateMode = entity.getHeartRateMode();
        if (heartRateMode != null) {
            stmt.bindString(19, heartRateMode);
        }
        stmt.bindLong(20, entity.getWeatherOnOff());
        stmt.bindLong(21, entity.getWatchDial());
        
        String sportModeSelectBool = entity.getSportModeSelectBool();
        if (sportModeSelectBool != null) {
            stmt.bindString(22, sportModeSelectBool);
        }
        stmt.bindLong(23, entity.getLanguage());
        
        String sportTypeSort = entity.getSportTypeSort();
        if (sportTypeSort != null) {
            stmt.bindString(24, sportTypeSort);
        }
        
        String sportSetting = entity.getSportSetting();
        if (sportSetting != null) {
            stmt.bindString(25, sportSetting);
        }
        stmt.bindLong(26, entity.getIsDefalut() ? 1L: 0L);
        
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(27, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceConfigDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
        
        String alarm = entity.getAlarm();
        if (alarm != null) {
            stmt.bindString(3, alarm);
        }
        stmt.bindLong(4, entity.getFirstDayOfWeek());
        
        String heartRateInterval = entity.getHeartRateInterval();
        if (heartRateInterval != null) {
            stmt.bindString(5, heartRateInterval);
        }
        stmt.bindLong(6, entity.getUpload());
        
        String antilostInfo = entity.getAntilostInfo();
        if (antilostInfo != null) {
            stmt.bindString(7, antilostInfo);
        }
        stmt.bindLong(8, entity.getSosOnOff());
        stmt.bindLong(9, entity.getDisplayMode());
        
        String doNotDisturb = entity.getDoNotDisturb();
        if (doNotDisturb != null) {
            stmt.bindString(10, doNotDisturb);
        }
        stmt.bindLong(11, entity.getFindPhoneOnOff());
        
        String goal = entity.getGoal();
        if (goal != null) {
            stmt.bindString(12, goal);
        }
        
        String longSit = entity.getLongSit();
        if (longSit != null) {
            stmt.bindString(13, longSit);
        }
        stmt.bindLong(14, entity.getMusicOnoff());
        
        String noticeOnOff = entity.getNoticeOnOff();
        if (noticeOnOff != null) {
            stmt.bindString(15, noticeOnOff);
        }
        
        String units = entity.getUnits();
        if (units != null) {
            stmt.bindString(16, units);
        }
        
        String upHandGestrue = entity.getUpHandGestrue();
        if (upHandGestrue != null) {
            stmt.bindString(17, upHandGestrue);
        }
        
        String sleepPeriod = entity.getSleepPeriod();
        if (sleepPeriod != null) {
            stmt.bindString(18, sleepPeriod);
        }
        
        String heartRateMode = entity.getHeartRateMode();
        if (heartRateMode != null) {
            stmt.bindString(19, heartRateMode);
        }
        stmt.bindLong(20, entity.getWeatherOnOff());
        stmt.bindLong(21, entity.getWatchDial());
        
        String sportModeSelectBool = entity.getSportModeSelectBool();
        if (sportModeSelectBool != null) {
            stmt.bindString(22, sportModeSelectBool);
        }
        stmt.bindLong(23, entity.getLanguage());
        
        String sportTypeSort = entity.getSportTypeSort();
        if (sportTypeSort != null) {
            stmt.bindString(24, sportTypeSort);
        }
        
        String sportSetting = entity.getSportSetting();
        if (sportSetting != null) {
            stmt.bindString(25, sportSetting);
        }
        stmt.bindLong(26, entity.getIsDefalut() ? 1L: 0L);
        
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(27, updateTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DeviceConfigDomain readEntity(Cursor cursor, int offset) {
        DeviceConfigDomain entity = new DeviceConfigDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alarm
            cursor.getInt(offset + 3), // firstDayOfWeek
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // heartRateInterval
            cursor.getInt(offset + 5), // upload
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // antilostInfo
            cursor.getInt(offset + 7), // sosOnOff
            cursor.getInt(offset + 8), // displayMode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // doNotDisturb
            cursor.getInt(offset + 10), // findPhoneOnOff
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goal
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // longSit
            cursor.getInt(offset + 13), // musicOnoff
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // noticeOnOff
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // units
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // upHandGestrue
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sleepPeriod
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // heartRateMode
            cursor.getInt(offset + 19), // weatherOnOff
            cursor.getInt(offset + 20), // watchDial
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sportModeSelectBool
            cursor.getInt(offset + 22), // language
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sportTypeSort
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sportSetting
            cursor.getShort(offset + 25) != 0, // isDefalut
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceConfigDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlarm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstDayOfWeek(cursor.getInt(offset + 3));
        entity.setHeartRateInterval(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpload(cursor.getInt(offset + 5));
        entity.setAntilostInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSosOnOff(cursor.getInt(offset + 7));
        entity.setDisplayMode(cursor.getInt(offset + 8));
        entity.setDoNotDisturb(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFindPhoneOnOff(cursor.getInt(offset + 10));
        entity.setGoal(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLongSit(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMusicOnoff(cursor.getInt(offset + 13));
        entity.setNoticeOnOff(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUnits(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUpHandGestrue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSleepPeriod(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHeartRateMode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWeatherOnOff(cursor.getInt(offset + 19));
        entity.setWatchDial(cursor.getInt(offset + 20));
        entity.setSportModeSelectBool(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLanguage(cursor.getInt(offset + 22));
        entity.setSportTypeSort(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSportSetting(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsDefalut(cursor.getShort(offset + 25) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DeviceConfigDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(DeviceConfigDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(DeviceConfigDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
