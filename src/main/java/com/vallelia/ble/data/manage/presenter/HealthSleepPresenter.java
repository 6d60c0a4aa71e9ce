/*
 * Keeps one sleep summary row per dId and calendar day, keyed by sleepDataId. add first looks up
 * the day with get, then either inserts the row or copies the stored sleepDataId onto the incoming
 * object and calls update. Reads filter by day, month, year, an inclusive week range from
 * BasePresenter, or caller conditions. None of them sets a sort order, so rows come back in the
 * database's default order. All access goes through the single instance from getInstance.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepDao;
import com.vallelia.ble.data.manage.inter.HealthSleepInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Implements HealthSleepInter. The only field is the shared instance.
 */
public class HealthSleepPresenter extends BasePresenter implements HealthSleepInter {
    private static HealthSleepPresenter instance = null;

    private HealthSleepPresenter() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized HealthSleepPresenter getInstance() {
        if (instance == null) {
            instance = new HealthSleepPresenter();
        }
        return instance;
    }

    private HealthSleepDao getDao() {
        return getDaoSession().getHealthSleepDao();
    }

    /**
     * Works as an upsert on dId and day. A null record is ignored.
     */
    @Override
    public void add(long dId, HealthSleep healthSleep) {
        if (healthSleep == null) {
            return;
        }

        // A null result means the day has no row. unique throws if the day has several.
        HealthSleep result = get(dId, healthSleep.getYear(), healthSleep.getMonth(), healthSleep.getDay());
        boolean isEmpty = result == null;
        if (isEmpty) {
            healthSleep.setDId(dId);
            getDao().insert(healthSleep);
        } else {
            // Copies the stored sleepDataId so that update overwrites the same row. For example,
            // if the day's row has sleepDataId 3, the new data replaces row 3 instead of adding a
            // second row.
            healthSleep.setSleepDataId(result.getSleepDataId());
            update(dId, healthSleep);
        }
    }

    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        // Bulk deletes the day's rows without detaching cached entities from the session.
        queryBuilder.where(HealthSleepDao.Properties.DId.eq(dId),
                HealthSleepDao.Properties.Year.eq(year),
                HealthSleepDao.Properties.Month.eq(month),
                HealthSleepDao.Properties.Day.eq(day)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns early on null or a missing sleepDataId, because greenDAO finds the row to update by
     * that key.
     */
    @Override
    public void update(long dId, HealthSleep healthSleep) {
        if (healthSleep == null || healthSleep.getSleepDataId() == null) {
            return;
        }

        healthSleep.setDId(dId);
        getDao().update(healthSleep);
    }

    @Override
    public HealthSleep get(long dId, int year, int month, int day) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepDao.Properties.DId.eq(dId),
                HealthSleepDao.Properties.Year.eq(year),
                HealthSleepDao.Properties.Month.eq(month),
                HealthSleepDao.Properties.Day.eq(day));
        // Returns null when the day has no row.
        return queryBuilder.unique();
    }

    /**
     * The week bounds are inclusive, and the rows are not sorted.
     */
    @Override
    public List<HealthSleep> getWeekList(long dId, int year, int month) {
        Date startDate = getWeekStartDate(year, month);
        Date endDate = getWeekEndDate(year, month);
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepDao.Properties.DId.eq(dId),
                HealthSleepDao.Properties.Date.ge(startDate),
                HealthSleepDao.Properties.Date.le(endDate));
        return queryBuilder.list();
    }

    @Override
    public List<HealthSleep> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        // Caller conditions only narrow the rows of the given dId, because they are ANDed with the
        // dId filter.
        queryBuilder.where(queryBuilder.and(HealthSleepDao.Properties.DId.eq(dId), cond, condMore));
        return queryBuilder.list();
    }

    /**
     * Matches on the Year and Month columns, with no sort order.
     */
    @Override
    public List<HealthSleep> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepDao.Properties.DId.eq(dId),
                HealthSleepDao.Properties.Year.eq(year),
                HealthSleepDao.Properties.Month.eq(month));
        return queryBuilder.list();
    }

    /**
     * Matches on the Year column only, with no sort order.
     */
    @Override
    public List<HealthSleep> getYearList(long dId, int year) {
        QueryBuilder<HealthSleep> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepDao.Properties.DId.eq(dId),
                HealthSleepDao.Properties.Year.eq(year));
        return queryBuilder.list();
    }
}
