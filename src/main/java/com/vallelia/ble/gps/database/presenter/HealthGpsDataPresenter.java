/*
 * Stores and reads per-device daily GPS summary rows in the HealthGps greenDAO table through one
 * shared instance. Every query filters on the device id column DId. Range queries add calendar
 * filters and sort newest Date first. add finds the row for the same device and day, then either
 * inserts or turns the caller's object into an update of that row.
 */
package com.vallelia.ble.gps.database.presenter;

import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthGpsDataPresenter extends BasePresenter implements HealthBaseInter<HealthGps> {
    private static HealthGpsDataPresenter instance;

    private HealthGpsDataPresenter() {
    }

    public static HealthGpsDataPresenter getInstance() {
        if (instance == null)
            instance = new HealthGpsDataPresenter();
        return instance;
    }

    /**
     * Asks the BasePresenter session for the DAO on each call instead of keeping it in a field.
     */
    private HealthGpsDao getDao() {
        return getDaoSession().getHealthGpsDao();
    }

    @Override
    public void add(long devId, HealthGps gpsDayItemData) {
        if (gpsDayItemData != null) {
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // row matches this device and day.
            HealthGps dayItem = get(devId, gpsDayItemData.getYear(), gpsDayItemData.getMonth(), gpsDayItemData.getDay());
            if (dayItem == null) {
                // The caller's object is changed in place, so after insert it carries devId in
                // DId.
                gpsDayItemData.setDId(devId);
                getDao().insert(gpsDayItemData);
            }else{
                // Copying the stored primary key makes update() overwrite that row with every
                // field of the new object instead of adding a second row for the day.
                gpsDayItemData.setHealthGpsId(dayItem.getHealthGpsId());
                update(devId, gpsDayItemData);
            }
        }
    }

    @Override
    public void delete(long devId, int year, int month, int day) {
        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        // Runs one SQL delete; entities already loaded into the DAO's identity scope stay cached
        // and are not detached.
        query.where(query.and(HealthGpsDao.Properties.DId.eq(devId), HealthGpsDao.Properties.Year.eq(year),
                HealthGpsDao.Properties.Month.eq(month), HealthGpsDao.Properties.Day.eq(day)))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long devId, HealthGps gpsDayItemData) {
        if (gpsDayItemData != null) {
            // Forces the device id onto the entity; greenDAO updates by primary key, so the entity
            // must already carry one, as add ensures.
            gpsDayItemData.setDId(devId);
            getDao().update(gpsDayItemData);
        }
    }

    @Override
    public HealthGps get(long devId, int year, int month, int day) {
        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        query.where(query.and(HealthGpsDao.Properties.DId.eq(devId), HealthGpsDao.Properties.Year.eq(year),
                HealthGpsDao.Properties.Month.eq(month), HealthGpsDao.Properties.Day.eq(day)));
        return query.unique();
    }

    @Override
    public List<HealthGps> getWeekList(long devId, int year, int week) {
        // The week bounds come from BasePresenter, and rows are kept when Date lies between them
        // with both ends inclusive.
        Date monday = getWeekStartDate(year, week);
        Date sunday = getWeekEndDate(year, week);

        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        query.where(query.and(HealthGpsDao.Properties.DId.eq(devId), HealthGpsDao.Properties.Date.ge(monday), HealthGpsDao.Properties.Date.le(sunday)));
        query.orderDesc(HealthGpsDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthGps> getMonthList(long devId, int year, int month) {
        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        query.where(query.and(HealthGpsDao.Properties.DId.eq(devId), HealthGpsDao.Properties.Year.eq(year), HealthGpsDao.Properties.Month.eq(month)));
        query.orderDesc(HealthGpsDao.Properties.Date);
        return query.list();
    }

    @Override
    public List<HealthGps> getYearList(long devId, int year) {
        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        query.where(query.and(HealthGpsDao.Properties.DId.eq(devId), HealthGpsDao.Properties.Year.eq(year)));
        query.orderDesc(HealthGpsDao.Properties.Date);
        return query.list();
    }

    /**
     * Unlike the other lists, this one has no orderDesc, so rows come back in whatever order
     * SQLite returns.
     */
    public List<HealthGps> getAll(long devId) {
        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        query.where(HealthGpsDao.Properties.DId.eq(devId));
        return query.list();
    }

    @Override
    public List<HealthGps> get(long devId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthGps> query = getDao().queryBuilder();
        // The device filter is always ANDed ahead of the caller's conditions, so results stay
        // limited to devId.
        query.where(query.and(HealthGpsDao.Properties.DId.eq(devId), cond, condMore));
        return query.list();
    }
}
