/*
 * Stores many sleep item rows per dId and day. add and addTx always insert, and update and
 * updateTx overwrite rows by key, with no per-day lookup. Deletes and reads come in three forms:
 * by the stored Year, Month and Day columns; by an inclusive Date range; or by a seven-argument
 * form that builds that range with TimeUtil and hands it to the Date-range method. getWeekList
 * also reuses the Date-range get. Every list returns the newest Date first, and all access goes
 * through the single lazily created instance.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepItemDao;
import com.vallelia.ble.data.manage.inter.HealthSleepItemInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Implements HealthSleepItemInter. The only field is the shared instance.
 */
public class HealthSleepItemPresenter extends BasePresenter implements HealthSleepItemInter {
    /**
     * Stays null until getInstance first runs.
     */
    private static HealthSleepItemPresenter instance = null;

    private HealthSleepItemPresenter() {
    }

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HealthSleepItemPresenter getInstance() {
        if (instance == null) {
            instance = new HealthSleepItemPresenter();
        }
        return instance;
    }

    private HealthSleepItemDao getDao() {
        return getDaoSession().getHealthSleepItemDao();
    }

    /**
     * Always inserts and never checks for an existing row, so adding the same item twice stores
     * two rows. A null item is ignored.
     */
    @Override
    public void add(long dId, HealthSleepItem item) {
        if (item == null) {
            return;
        }

        item.setDId(dId);
        getDao().insert(item);
    }

    /**
     * A null or empty list does nothing. Each item gets dId before insertInTx, which writes the
     * whole batch in one transaction; if one insert fails, none of the batch is kept.
     */
    @Override
    public void addTx(long dId, List<HealthSleepItem> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        for (HealthSleepItem healthSleepItem : data) {
            healthSleepItem.setDId(dId);
        }
        getDao().insertInTx(data);
    }

    /**
     * Deletes by the Year, Month and Day columns in one SQL statement. Entities already cached in
     * the session are not detached.
     */
    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepItemDao.Properties.DId.eq(dId),
                HealthSleepItemDao.Properties.Year.eq(year),
                HealthSleepItemDao.Properties.Month.eq(month),
                HealthSleepItemDao.Properties.Day.eq(day)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Builds the day's range from year, month and day with TimeUtil and passes it to the Date
     * overload, so matching uses the Date column rather than the Year, Month and Day columns.
     */
    @Override
    public void delete(long dId, int year, int month, int day, int hour, int min, int sec) {
        Date date = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        this.delete(dId, date, endDate);
    }

    /**
     * Rows with Date equal to either bound are also deleted, since both comparisons are inclusive.
     */
    @Override
    public void delete(long dId, Date date, Date endDate) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepItemDao.Properties.DId.eq(dId),
                HealthSleepItemDao.Properties.Date.ge(date),
                HealthSleepItemDao.Properties.Date.le(endDate)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Sets dId and then writes the item over the row that has the same key. A null item is
     * ignored.
     */
    @Override
    public void update(long dId, HealthSleepItem item) {
        if (item == null) {
            return;
        }

        item.setDId(dId);
        getDao().update(item);
    }

    /**
     * Works like addTx but updates the rows. An empty or null list is a no-op, and the batch
     * shares one transaction.
     */
    @Override
    public void updateTx(long dId, List<HealthSleepItem> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        for (HealthSleepItem healthSleepItem : data) {
            healthSleepItem.setDId(dId);
        }
        getDao().updateInTx(data);
    }

    /**
     * Returns every item for that day by column match, newest Date first, or an empty list.
     */
    @Override
    public List<HealthSleepItem> get(long dId, int year, int month, int day) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepItemDao.Properties.DId.eq(dId),
                HealthSleepItemDao.Properties.Year.eq(year),
                HealthSleepItemDao.Properties.Month.eq(month),
                HealthSleepItemDao.Properties.Day.eq(day));
        queryBuilder.orderDesc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Caller conditions are ANDed with the dId filter, so they cannot reach rows of another dId.
     */
    @Override
    public List<HealthSleepItem> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSleepItemDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }


    /**
     * Uses the same TimeUtil range as the seven-argument delete, so a read and a delete with equal
     * arguments cover the same rows.
     */
    @Override
    public List<HealthSleepItem> get(long dId, int year, int month, int day, int hour, int min, int sec) {
        Date date = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return get(dId, date, endDate);
    }

    /**
     * Both bounds are inclusive, and results are sorted with the newest Date first.
     */
    @Override
    public List<HealthSleepItem> get(long dId, Date date, Date endDate) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepItemDao.Properties.DId.eq(dId),
                HealthSleepItemDao.Properties.Date.ge(date),
                HealthSleepItemDao.Properties.Date.le(endDate));
        queryBuilder.orderDesc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Passes the week bounds from BasePresenter to the Date-range get, so the week filter uses
     * Date, not the Year, Month and Day columns.
     */
    @Override
    public List<HealthSleepItem> getWeekList(long dId, int year, int month) {
        Date startDate = getWeekStartDate(year, month);
        Date endDate = getWeekEndDate(year, month);
        return this.get(dId, startDate, endDate);
    }

    /**
     * Filters on the Year and Month columns, newest Date first.
     */
    @Override
    public List<HealthSleepItem> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepItemDao.Properties.DId.eq(dId),
                HealthSleepItemDao.Properties.Year.eq(year),
                HealthSleepItemDao.Properties.Month.eq(month));
        queryBuilder.orderDesc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Filters on the Year column only, newest Date first.
     */
    @Override
    public List<HealthSleepItem> getYearList(long dId, int year) {
        QueryBuilder<HealthSleepItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSleepItemDao.Properties.DId.eq(dId),
                HealthSleepItemDao.Properties.Year.eq(year));
        queryBuilder.orderDesc(HealthSleepItemDao.Properties.Date);
        return queryBuilder.list();
    }
}
