package com.garmevio.odmframework.domain;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "t_sporthistorydetail".
*/
public class SportHistoryDetailDomainDao extends AbstractDao<SportHistoryDetailDomain, Void> {

    public static final String TABLENAME = "t_sporthistorydetail";

    /**
     * Properties of entity SportHistoryDetailDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property UserId = new Property(0, String.class, "userId", false, "user_id");
        public final static Property DataId = new Property(1, String.class, "dataId", false, "data_id");
        public final static Property CalendarType = new Property(2, int.class, "calendarType", false, "calendar_type");
        public final static Property IsLocus = new Property(3, int.class, "isLocus", false, "is_locus");
        public final static Property DeviceId = new Property(4, String.class, "deviceId", false, "device_id");
        public final static Property Date = new Property(5, String.class, "date", false, "date");
        public final static Property DayOfWeek = new Property(6, String.class, "dayOfWeek", false, "day_of_week");
        public final static Property Distance = new Property(7, String.class, "distance", false, "distance");
        public final static Property RunningPaceAvg = new Property(8, String.class, "runningPaceAvg", false, "running_pace_avg");
        public final static Property SpeedAvg = new Property(9, String.class, "speedAvg", false, "speed_avg");
        public final static Property TotalSportTime = new Property(10, String.class, "totalSportTime", false, "total_sport_time");
        public final static Property HeartRateAvg = new Property(11, String.class, "heartRateAvg", false, "heart_rate_avg");
        public final static Property CurrentHeartRate = new Property(12, String.class, "currentHeartRate", false, "current_heart_rate");
        public final static Property Steps = new Property(13, String.class, "steps", false, "steps");
        public final static Property StepRate = new Property(14, String.class, "stepRate", false, "step_rate");
        public final static Property StepRange = new Property(15, String.class, "stepRange", false, "step_range");
        public final static Property StartTime = new Property(16, String.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(17, String.class, "endTime", false, "end_time");
        public final static Property TotalTime = new Property(18, String.class, "totalTime", false, "total_time");
        public final static Property Met = new Property(19, String.class, "met", false, "met");
        public final static Property MaxHeartRate = new Property(20, String.class, "maxHeartRate", false, "max_heart_rate");
        public final static Property MinHeartRate = new Property(21, String.class, "minHeartRate", false, "min_heart_rate");
        public final static Property FastestRunPace = new Property(22, String.class, "fastestRunPace", false, "fastest_run_pace");
        public final static Property SlowlyRunPace = new Property(23, String.class, "slowlyRunPace", false, "slowly_run_pace");
        public final static Property HeartFloat = new Property(24, String.class, "heartFloat", false, "heart_float");
        public final static Property RunPaceFloat = new Property(25, String.class, "runPaceFloat", false, "run_pace_float");
        public final static Property HeartExerTime = new Property(26, String.class, "heartExerTime", false, "heart_exer_time");
        public final static Property FatExerTime = new Property(27, String.class, "fatExerTime", false, "fat_exer_time");
        public final static Property LimitExerTime = new Property(28, String.class, "limitExerTime", false, "limit_exer_time");
        public final static Property DateHeartRate = new Property(29, String.class, "dateHeartRate", false, "date_heart_rate");
        public final static Property DangerHeartRate = new Property(30, String.class, "dangerHeartRate", false, "danger_heart_rate");
        public final static Property Calorie = new Property(31, String.class, "calorie", false, "calorie");
        public final static Property IsOver = new Property(32, int.class, "isOver", false, "is_over");
        public final static Property IsUpload = new Property(33, int.class, "isUpload", false, "is_upload");
        public final static Property Latlngs = new Property(34, String.class, "latlngs", false, "latlngs");
        public final static Property HeartRates = new Property(35, String.class, "heartRates", false, "heart_rates");
        public final static Property Paces = new Property(36, String.class, "paces", false, "paces");
        public final static Property Altitude = new Property(37, int.class, "altitude", false, "altitude");
        public final static Property ClimbingMileage = new Property(38, int.class, "climbingMileage", false, "climbing_mileage");
        public final static Property DownhillMileage = new Property(39, int.class, "downhillMileage", false, "downhill_mileage");
        public final static Property FastestSpeed = new Property(40, int.class, "fastestSpeed", false, "fastest_speed");
        public final static Property SlowestSpeed = new Property(41, int.class, "slowestSpeed", false, "slowest_speed");
        public final static Property SpeedFluctuation = new Property(42, int.class, "speedFluctuation", false, "speed_fluctuation");
        public final static Property MaxSpeed = new Property(43, float.class, "maxSpeed", false, "max_speed");
        public final static Property MinSpeed = new Property(44, float.class, "minSpeed", false, "min_speed");
        public final static Property SpeedFloat = new Property(45, float.class, "speedFloat", false, "speed_float");
    }


    public SportHistoryDetailDomainDao(DaoConfig config) {
        super(config);
    }
    
    public SportHistoryDetailDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_sporthistorydetail\" (" + //
                "\"user_id\" TEXT ," + // 0: userId
                "\"data_id\" TEXT ," + // 1: dataId
                "\"calendar_type\" INTEGER NOT NULL ," + // 2: calendarType
                "\"is_locus\" INTEGER NOT NULL ," + // 3: isLocus
                "\"device_id\" TEXT ," + // 4: deviceId
                "\"date\" TEXT ," + // 5: date
                "\"day_of_week\" TEXT ," + // 6: dayOfWeek
                "\"distance\" TEXT ," + // 7: distance
                "\"running_pace_avg\" TEXT ," + // 8: runningPaceAvg
                "\"speed_avg\" TEXT ," + // 9: speedAvg
                "\"total_sport_time\" TEXT ," + // 10: totalSportTime
                "\"heart_rate_avg\" TEXT ," + // 11: heartRateAvg
                "\"current_heart_rate\" TEXT ," + // 12: currentHeartRate
                "\"steps\" TEXT ," + // 13: steps
                "\"step_rate\" TEXT ," + // 14: stepRate
                "\"step_range\" TEXT ," + // 15: stepRange
                "\"start_time\" TEXT ," + // 16: startTime
                "\"end_time\" TEXT ," + // 17: endTime
                "\"total_time\" TEXT ," + // 18: totalTime
                "\"met\" TEXT ," + // 19: met
                "\"max_heart_rate\" TEXT ," + // 20: maxHeartRate
                "\"min_heart_rate\" TEXT ," + // 21: minHeartRate
                "\"fastest_run_pace\" TEXT ," + // 22: fastestRunPace
                "\"slowly_run_pace\" TEXT ," + // 23: slowlyRunPace
                "\"heart_float\" TEXT ," + // 24: heartFloat
                "\"run_pace_float\" TEXT ," + // 25: runPaceFloat
                "\"heart_exer_time\" TEXT ," + // 26: heartExerTime
                "\"fat_exer_time\" TEXT ," + // 27: fatExerTime
                "\"limit_exer_time\" TEXT ," + // 28: limitExerTime
                "\"date_heart_rate\" TEXT ," + // 29: dateHeartRate
                "\"danger_heart_rate\" TEXT ," + // 30: dangerHeartRate
                "\"calorie\" TEXT ," + // 31: calorie
                "\"is_over\" INTEGER NOT NULL ," + // 32: isOver
                "\"is_upload\" INTEGER NOT NULL ," + // 33: isUpload
                "\"latlngs\" TEXT ," + // 34: latlngs
                "\"heart_rates\" TEXT ," + // 35: heartRates
                "\"paces\" TEXT ," + // 36: paces
                "\"altitude\" INTEGER NOT NULL ," + // 37: altitude
                "\"climbing_mileage\" INTEGER NOT NULL ," + // 38: climbingMileage
                "\"downhill_mileage\" INTEGER NOT NULL ," + // 39: downhillMileage
                "\"fastest_speed\" INTEGER NOT NULL ," + // 40: fastestSpeed
                "\"slowest_speed\" INTEGER NOT NULL ," + // 41: slowestSpeed
                "\"speed_fluctuation\" INTEGER NOT NULL ," + // 42: speedFluctuation
                "\"max_speed\" REAL NOT NULL ," + // 43: maxSpeed
                "\"min_speed\" REAL NOT NULL ," + // 44: minSpeed
                "\"speed_float\" REAL NOT NULL );"); // 45: speedFloat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_sporthistorydetail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportHistoryDetailDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(2, dataId);
        }
        stmt.bindLong(3, entity.getCalendarType());
        stmt.bindLong(4, entity.getIsLocus());
        
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
        
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        
        String dayOfWeek = entity.getDayOfWeek();
        if (dayOfWeek != null) {
            stmt.bindString(7, dayOfWeek);
        }
        
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }
        
        String runningPaceAvg = entity.getRunningPaceAvg();
        if (runningPaceAvg != null) {
            stmt.bindString(9, runningPaceAvg);
        }
        
        String speedAvg = entity.getSpeedAvg();
        if (speedAvg != null) {
            stmt.bindString(10, speedAvg);
        }
        
        String totalSportTime = entity.getTotalSportTime();
        if (totalSportTime != null) {
            stmt.bindString(11, totalSportTime);
        }
        
        String heartRateAvg = entity.getHeartRateAvg();
        if (heartRateAvg != null) {
            stmt.bindString(12, heartRateAvg);
        }
        
        String currentHeartRate = entity.getCurrentHeartRate();
        if (currentHeartRate != null) {
            stmt.bindString(13, currentHeartRate);
        }
        
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(14, steps);
        }
        
        String stepRate = entity.getStepRate();
        if (stepRate != null) {
            stmt.bindString(15, stepRate);
        }
        
        String stepRange = entity.getStepRange();
        if (stepRange != null) {
            stmt.bindString(16, stepRange);
        }
        
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }
        
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(18, endTime);
        }
        
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(19, totalTime);
        }
        
        String met = entity.getMet();
        if (met != null) {
            stmt.bindString(20, met);
        }
        
        String maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindString(21, maxHeartRate);
        }
        
        String minHeartRate = entity.getMinHeartRate();
        if (minHeartRate != null) {
            stmt.bindString(22, minHeartRate);
        }
        
        String fastestRunPace = entity.getFastestRunPace();
        if (fastestRunPace != null) {
            stmt.bindString(23, fastestRunPace);
        }
        
        String slowlyRunPace = entity.getSlowlyRunPace();
        if (slowlyRunPace != null) {
            stmt.bindString(24, slowlyRunPace);
        }
        
        String heartFloat = entity.getHeartFloat();
        if (heartFloat != null) {
            stmt.bindString(25, heartFloat);
        }
        
        String runPaceFloat = entity.getRunPaceFloat();
        if (runPaceFloat != null) {
            stmt.bindString(26, runPaceFloat);
        }
        
        String heartExerTime = entity.getHeartExerTime();
        if (heartExerTime != null) {
            stmt.bindString(27, heartExerTime);
        }
        
        String fatExerTime = entity.getFatExerTime();
        if (fatExerTime != null) {
            stmt.bindString(28, fatExerTime);
        }
        
        String limitExerTime = entity.getLimitExerTime();
        if (limitExerTime != null) {
            stmt.bindString(29, limitExerTime);
        }
        
        String dateHeartRate = entity.getDateHeartRate();
        if (dateHeartRate != null) {
            stmt.bindString(30, dateHeartRate);
        }
        
        String dangerHeartRate = entity.getDangerHeartRate();
        if (dangerHeartRate != null) {
            stmt.bindString(31, dangerHeartRate);
        }
        
        String calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindString(32, calorie);
        }
        stmt.bindLong(33, entity.getIsOver());
        stmt.bindLong(34, entity.getIsUpload());
        
        String latlngs = entity.getLatlngs();
        if (latlngs != null) {
            stmt.bindString(35, latlngs);
        }
        
        String heartRates = entity.getHeartRates();
        if (heartRates != null) {
            stmt.bindString(36, heartRates);
        }
        
        String paces = entity.getPaces();
        if (paces != null) {
            stmt.bindString(37, paces);
        }
        stmt.bindLong(38, entity.getAltitude());
        stmt.bindLong(39, entity.getClimbingMileage());
        stmt.bindLong(40, entity.getDownhillMileage());
        stmt.bindLong(41, entity.getFastestSpeed());
        stmt.bindLong(42, entity.getSlowestSpeed());
        stmt.bindLong(43, entity.getSpeedFluctuation());
        stmt.bindDouble(44, entity.getMaxSpeed());
        stmt.bindDouble(45, entity.getMinSpeed());
        stmt.bindDouble(46, entity.getSpeedFloat());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportHistoryDetailDomain entity) {
        stmt.clearBindings();
        
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(2, dataId);
        }
        stmt.bindLong(3, entity.getCalendarType());
        stmt.bindLong(4, entity.getIsLocus());
        
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(5, deviceId);
        }
        
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
        
        String dayOfWeek = entity.getDayOfWeek();
        if (dayOfWeek != null) {
            stmt.bindString(7, dayOfWeek);
        }
        
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }
        
        String runningPaceAvg = entity.getRunningPaceAvg();
        if (runningPaceAvg != null) {
            stmt.bindString(9, runningPaceAvg);
        }
        
        String speedAvg = entity.getSpeedAvg();
        if (speedAvg != null) {
            stmt.bindString(10, speedAvg);
        }
        
        String totalSportTime = entity.getTotalSportTime();
        if (totalSportTime != null) {
            stmt.bindString(11, totalSportTime);
        }
        
        String heartRateAvg = entity.getHeartRateAvg();
        if (heartRateAvg != null) {
            stmt.bindString(12, heartRateAvg);
        }
        
        String currentHeartRate = entity.getCurrentHeartRate();
        if (currentHeartRate != null) {
            stmt.bindString(13, currentHeartRate);
        }
        
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(14, steps);
        }
        
        String stepRate = entity.getStepRate();
        if (stepRate != null) {
            stmt.bindString(15, stepRate);
        }
        
        String stepRange = entity.getStepRange();
        if (stepRange != null) {
            stmt.bindString(16, stepRange);
        }
        
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }
        
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(18, endTime);
        }
        
        String totalTime = entity.getTotalTime();
        if (totalTime != null) {
            stmt.bindString(19, totalTime);
        }
        
        String met = entity.getMet();
        if (met != null) {
            stmt.bindString(20, met);
        }
        
        String maxHeartRate = entity.getMaxHeartRate();
        if (maxHeartRate != null) {
            stmt.bindString(21, maxHeartRate);
        }
        
        String minHeartRate = entity.getMinHeartRate();
        if (minHeartRate != null) {
            stmt.bindString(22, minHeartRate);
        }
        
        String fastestRunPace = entity.getFastestRunPace();
        if (fastestRunPace != null) {
            stmt.bindString(23, fastestRunPace);
        }
        
        String slowlyRunPace = entity.getSlowlyRunPace();
        if (slowlyRunPace != null) {
            stmt.bindString(24, slowlyRunPace);
        }
        
        String heartFloat = entity.getHeartFloat();
        if (heartFloat != null) {
            stmt.bindString(25, heartFloat);
        }
        
        String runPaceFloat = entity.getRunPaceFloat();
        if (runPaceFloat != null) {
            stmt.bindString(26, runPaceFloat);
        }
        
        String heartExerTime = entity.getHeartExerTime();
        if (heartExerTime != null) {
            stmt.bindString(27, heartExerTime);
        }
        
        String fatExerTime = entity.getFatExerTime();
        if (fatExerTime != null) {
            stmt.bindString(28, fatExerTime);
        }
        
        String limitExerTime = entity.getLimitExerTime();
        if (limitExerTime != null) {
            stmt.bindString(29, limitExerTime);
        }
        
        String dateHeartRate = entity.getDateHeartRate();
        if (dateHeartRate != null) {
            stmt.bindString(30, dateHeartRate);
        }
        
        String dangerHeartRate = entity.getDangerHeartRate();
        if (dangerHeartRate != null) {
            stmt.bindString(31, dangerHeartRate);
        }
        
        String calorie = entity.getCalorie();
        if (calorie != null) {
            stmt.bindString(32, calorie);
        }
        stmt.bindLong(33, entity.getIsOver());
        stmt.bindLong(34, entity.getIsUpload());
        
        String latlngs = entity.getLatlngs();
        if (latlngs != null) {
            stmt.bindString(35, latlngs);
        }
        
        String heartRates = entity.getHeartRates();
        if (heartRates != null) {
            stmt.bindString(36, heartRates);
        }
        
        String paces = entity.getPaces();
        if (paces != null) {
            stmt.bindString(37, paces);
        }
        stmt.bindLong(38, entity.getAltitude());
        stmt.bindLong(39, entity.getClimbingMileage());
        stmt.bindLong(40, entity.getDownhillMileage());
        stmt.bindLong(41, entity.getFastestSpeed());
        stmt.bindLong(42, entity.getSlowestSpeed());
        stmt.bindLong(43, entity.getSpeedFluctuation());
        stmt.bindDouble(44, entity.getMaxSpeed());
        stmt.bindDouble(45, entity.getMinSpeed());
        stmt.bindDouble(46, entity.getSpeedFloat());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SportHistoryDetailDomain readEntity(Cursor cursor, int offset) {
        SportHistoryDetailDomain entity = new SportHistoryDetailDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataId
            cursor.getInt(offset + 2), // calendarType
            cursor.getInt(offset + 3), // isLocus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dayOfWeek
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // distance
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // runningPaceAvg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // speedAvg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // totalSportTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // heartRateAvg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // currentHeartRate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // steps
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // stepRate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // stepRange
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // endTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // totalTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // met
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // maxHeartRate
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // minHeartRate
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fastestRunPace
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // slowlyRunPace
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // heartFloat
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // runPaceFloat
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // heartExerTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fatExerTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // limitExerTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // dateHeartRate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // dangerHeartRate
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // calorie
            cursor.getInt(offset + 32), // isOver
            cursor.getInt(offset + 33), // isUpload
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // latlngs
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // heartRates
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // paces
            cursor.getInt(offset + 37), // altitude
            cursor.getInt(offset + 38), // climbingMileage
            cursor.getInt(offset + 39), // downhillMileage
            cursor.getInt(offset + 40), // fastestSpeed
            cursor.getInt(offset + 41), // slowestSpeed
            cursor.getInt(offset + 42), // speedFluctuation
            cursor.getFloat(offset + 43), // maxSpeed
            cursor.getFloat(offset + 44), // minSpeed
            cursor.getFloat(offset + 45) // speedFloat
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportHistoryDetailDomain entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCalendarType(cursor.getInt(offset + 2));
        entity.setIsLocus(cursor.getInt(offset + 3));
        entity.setDeviceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDayOfWeek(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRunningPaceAvg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSpeedAvg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotalSportTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeartRateAvg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurrentHeartRate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSteps(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStepRate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStepRange(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStartTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEndTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTotalTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMet(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMaxHeartRate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMinHeartRate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFastestRunPace(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSlowlyRunPace(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHeartFloat(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRunPaceFloat(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHeartExerTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFatExerTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLimitExerTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDateHeartRate(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDangerHeartRate(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCalorie(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsOver(cursor.getInt(offset + 32));
        entity.setIsUpload(cursor.getInt(offset + 33));
        entity.setLatlngs(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setHeartRates(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPaces(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAltitude(cursor.getInt(offset + 37));
        entity.setClimbingMileage(cursor.getInt(offset + 38));
        entity.setDownhillMileage(cursor.getInt(offset + 39));
        entity.setFastestSpeed(cursor.getInt(offset + 40));
        entity.setSlowestSpeed(cursor.getInt(offset + 41));
        entity.setSpeedFluctuation(cursor.getInt(offset + 42));
        entity.setMaxSpeed(cursor.getFloat(offset + 43));
        entity.setMinSpeed(cursor.getFloat(offset + 44));
        entity.setSpeedFloat(cursor.getFloat(offset + 45));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SportHistoryDetailDomain entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(SportHistoryDetailDomain entity) {
        return null;
    }

    @Override
    public boolean hasKey(SportHistoryDetailDomain entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
