/*
 * greenDAO open helper whose upgrade hook passes the listed entity DAO classes to MigrationHelper.
 * Table creation for a fresh database is inherited from DaoMaster.OpenHelper, and only onUpgrade
 * is overridden here. The constructor just forwards the context, database name and cursor factory.
 */
package com.garmevio.odmframework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garmevio.odmframework.domain.ADLatLngDomainDao;
import com.garmevio.odmframework.domain.BloodPressureDomainDao;
import com.garmevio.odmframework.domain.CalendarRecordDomainDao;
import com.garmevio.odmframework.domain.DaoMaster;
import com.garmevio.odmframework.domain.DeviceConfigDomainDao;
import com.garmevio.odmframework.domain.DeviceDomainDao;
import com.garmevio.odmframework.domain.DfuUpdateStatesDomainDao;
import com.garmevio.odmframework.domain.GoalDomainDao;
import com.garmevio.odmframework.domain.HealthHeartRateDomainDao;
import com.garmevio.odmframework.domain.HealthSleepDomainDao;
import com.garmevio.odmframework.domain.HealthSportDomainDao;
import com.garmevio.odmframework.domain.HeartRateDetailDomainDao;
import com.garmevio.odmframework.domain.QuestionDomainDao;
import com.garmevio.odmframework.domain.SportCountDomainDao;
import com.garmevio.odmframework.domain.SportHistoryDetailDomainDao;
import com.garmevio.odmframework.domain.SportHistoryDomainDao;
import com.garmevio.odmframework.domain.SportTotalCountDomainDao;
import com.garmevio.odmframework.domain.TrainDomainDao;
import com.garmevio.odmframework.domain.UserInfoDomainDao;
import com.garmevio.odmframework.domain.WeightDomainDao;
import com.vallelia.library.utils.DebugLog;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Logs both schema versions before any migration is attempted.
        DebugLog.d("MigrationHelper oldVersion---- " + oldVersion + " newVersion " + newVersion);
        // Only a real version increase triggers migration; an equal or lower old version only
        // logs.
        if (oldVersion < newVersion) {
            // Nineteen DAO classes are passed; a table whose DAO is left out of this list is not
            // handed to MigrationHelper, so a new entity needs its DAO added here when the schema
            // version is raised.
            MigrationHelper.getInstance().migrate(db,ADLatLngDomainDao.class, BloodPressureDomainDao.class,
                    CalendarRecordDomainDao.class, DeviceConfigDomainDao.class, DeviceDomainDao.class, GoalDomainDao.class,
                    HealthHeartRateDomainDao.class, HealthSleepDomainDao.class,HealthSportDomainDao.class,
                    HeartRateDetailDomainDao.class, QuestionDomainDao.class,SportCountDomainDao.class,
                    SportHistoryDetailDomainDao.class, SportHistoryDomainDao.class,TrainDomainDao.class,
                    UserInfoDomainDao.class,WeightDomainDao.class, DfuUpdateStatesDomainDao.class,SportTotalCountDomainDao.class);
        }
    }
}
