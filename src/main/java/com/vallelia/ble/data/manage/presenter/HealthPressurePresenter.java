/*
 * Keeps one blood-pressure record per dId and calendar day in a greenDAO table, using a DAO taken
 * from the session that BasePresenter supplies. Writes go through add: it looks up that day's row
 * with get, then either inserts the new record or copies the stored key onto it and passes it to
 * update. Reads filter by dId plus a single day, a month, a year, an inclusive week range or
 * caller conditions, and return the newest Date first. Callers reach everything through the one
 * instance that getInstance returns.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.data.manage.database.HealthPressure;
import com.vallelia.ble.data.manage.database.HealthPressureDao;
import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Implements HealthBaseInter for HealthPressure and has no fields of its own apart from the shared
 * instance.
 */
public class HealthPressurePresenter extends BasePresenter implements HealthBaseInter<HealthPressure> {
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static HealthPressurePresenter instance = null;

    private HealthPressurePresenter() {
    }

    /**
     * The method is synchronized, so two threads making the first call together cannot both see
     * null and build separate instances.
     */
    public static synchronized HealthPressurePresenter getInstance() {
        if (instance == null) {
            instance = new HealthPressurePresenter();
        }
        return instance;
    }

    /**
     * Fetches the DAO from getDaoSession on every call and does not cache it.
     */
    private HealthPressureDao getDao() {
        return getDaoSession().getHealthPressureDao();
    }

    /**
     * Works as an upsert keyed on dId, year, month and day. A null record is ignored.
     */
    @Override
    public void add(long dId, HealthPressure healthPressure) {
        if (healthPressure == null) {
            return;
        }

        // Relies on get returning null when the day has no row. greenDAO's unique throws if more
        // than one row matches.
        HealthPressure result = get(dId, healthPressure.getYear(), healthPressure.getMonth(), healthPressure.getDay());
        boolean isEmpty = result == null;
        if (isEmpty) {
            healthPressure.setDId(dId);
            getDao().insert(healthPressure);
        } else {
            // Copying the stored key makes update overwrite the existing row. For example, if that
            // day's row has id 7, the incoming object gets id 7 and replaces it, so the day still
            // has one row.
            healthPressure.setId(result.getId());
            update(dId, healthPressure);
        }
    }

    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        // Runs a bulk SQL delete of every row for that dId and day. Entities that are already
        // loaded stay in the session's identity cache.
        queryBuilder.where(HealthPressureDao.Properties.DId.eq(dId),
                HealthPressureDao.Properties.Year.eq(year),
                HealthPressureDao.Properties.Month.eq(month),
                HealthPressureDao.Properties.Day.eq(day)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Ignores a null record or one without a key, because greenDAO updates rows by primary key.
     * dId is set from the argument before the write.
     */
    @Override
    public void update(long dId, HealthPressure healthPressure) {
        if (healthPressure == null || healthPressure.getId() == null) {
            return;
        }

        healthPressure.setDId(dId);
        getDao().update(healthPressure);
    }

    @Override
    public HealthPressure get(long dId, int year, int month, int day) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthPressureDao.Properties.DId.eq(dId),
                HealthPressureDao.Properties.Year.eq(year),
                HealthPressureDao.Properties.Month.eq(month),
                HealthPressureDao.Properties.Day.eq(day));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        // Returns null when nothing matches.
        return queryBuilder.unique();
    }

    /**
     * The week window comes from BasePresenter's week helpers for the given year and month. Both
     * ends are inclusive because of ge and le.
     */
    @Override
    public List<HealthPressure> getWeekList(long dId, int year, int month) {
        Date startDate = getWeekStartDate(year, month);
        Date endDate = getWeekEndDate(year, month);
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthPressureDao.Properties.DId.eq(dId),
                HealthPressureDao.Properties.Date.ge(startDate),
                HealthPressureDao.Properties.Date.le(endDate));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressure> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        // Caller conditions are ANDed with the dId filter, so they can only narrow the rows for
        // that dId.
        queryBuilder.where(queryBuilder.and(HealthPressureDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Matches on the stored Year and Month columns, not on Date, and returns the newest Date
     * first.
     */
    @Override
    public List<HealthPressure> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthPressureDao.Properties.DId.eq(dId),
                HealthPressureDao.Properties.Year.eq(year),
                HealthPressureDao.Properties.Month.eq(month));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Returns every row with the given Year for that dId, newest Date first.
     */
    @Override
    public List<HealthPressure> getYearList(long dId, int year) {
        QueryBuilder<HealthPressure> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthPressureDao.Properties.DId.eq(dId),
                HealthPressureDao.Properties.Year.eq(year));
        queryBuilder.orderDesc(HealthPressureDao.Properties.Date);
        return queryBuilder.list();
    }
}
