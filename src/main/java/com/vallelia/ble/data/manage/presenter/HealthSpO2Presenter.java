/*
 * Keeps one blood-oxygen summary row per dId and calendar day, using the same upsert pattern as
 * the other daily presenters. add asks get for the day's row, then inserts if none is found, or
 * copies the stored id and calls update. update refuses records without an id, because greenDAO
 * updates by primary key. Reads filter by day, month, year, an inclusive week range or caller
 * conditions, and return the newest Date first. The single instance from getInstance serves every
 * caller.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Dao;
import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Implements HealthBaseInter for HealthSpO2. The only field is the shared instance.
 */
public class HealthSpO2Presenter extends BasePresenter implements HealthBaseInter<HealthSpO2> {

    private static HealthSpO2Presenter instance = null;

    private HealthSpO2Presenter() {
    }

    /**
     * The method is synchronized, so concurrent first calls yield one shared instance.
     */
    public static synchronized HealthSpO2Presenter getInstance() {
        if (instance == null) {
            instance = new HealthSpO2Presenter();
        }
        return instance;
    }

    private HealthSpO2Dao getDao() {
        return getDaoSession().getHealthSpO2Dao();
    }

    /**
     * Works as an upsert keyed on dId, year, month and day. Null input is ignored.
     */
    @Override
    public void add(long dId, HealthSpO2 healthSpO2) {
        if (healthSpO2 == null) {
            return;
        }

        // Relies on get returning null for an empty day. unique throws if the day holds more than
        // one row.
        HealthSpO2 result = get(dId, healthSpO2.getYear(), healthSpO2.getMonth(), healthSpO2.getDay());
        boolean isEmpty = result == null;
        if (isEmpty) {
            healthSpO2.setDId(dId);
            getDao().insert(healthSpO2);
        } else {
            // Taking over the existing id turns the write into an overwrite. For example, if the
            // day's row has id 12, the incoming record becomes id 12 and replaces it, so the day
            // keeps one row.
            healthSpO2.setId(result.getId());
            update(dId, healthSpO2);
        }
    }

    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        // Deletes the day's rows in one SQL statement. Cached entities stay in the session.
        queryBuilder.where(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year),
                HealthSpO2Dao.Properties.Month.eq(month),
                HealthSpO2Dao.Properties.Day.eq(day)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Skips null or id-less records, then sets dId from the argument before updating.
     */
    @Override
    public void update(long dId, HealthSpO2 healthSpO2) {
        if (healthSpO2 == null || healthSpO2.getId() == null) {
            return;
        }

        healthSpO2.setDId(dId);
        getDao().update(healthSpO2);
    }

    @Override
    public HealthSpO2 get(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year),
                HealthSpO2Dao.Properties.Month.eq(month),
                HealthSpO2Dao.Properties.Day.eq(day));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        // Returns null if the day has no row.
        return queryBuilder.unique();
    }

    /**
     * Uses BasePresenter's week bounds for year and month, inclusive at both ends, newest Date
     * first.
     */
    @Override
    public List<HealthSpO2> getWeekList(long dId, int year, int month) {
        Date startDate = getWeekStartDate(year, month);
        Date endDate = getWeekEndDate(year, month);
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Date.ge(startDate),
                HealthSpO2Dao.Properties.Date.le(endDate));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }


    @Override
    public List<HealthSpO2> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        // Conditions from the caller are ANDed with the dId filter.
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Matches on the stored Year and Month columns, newest Date first.
     */
    @Override
    public List<HealthSpO2> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year),
                HealthSpO2Dao.Properties.Month.eq(month));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Returns the whole year's rows for that dId, newest Date first.
     */
    @Override
    public List<HealthSpO2> getYearList(long dId, int year) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }
}
