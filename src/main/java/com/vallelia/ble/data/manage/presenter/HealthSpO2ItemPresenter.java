/*
 * Stores many blood-oxygen item rows per dId and day. add and addTx always insert, and update and
 * updateTx rewrite rows by key, so nothing here merges duplicates. Deletes and reads either match
 * the stored Year, Month and Day columns or use an inclusive Date range. The seven-argument forms
 * build that range with TimeUtil from year, month and day and pass it to the Date-range methods,
 * as getWeekList does with BasePresenter's week bounds. Lists return the newest Date first.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSpO2ItemDao;
import com.vallelia.ble.data.manage.inter.base.HealthBaseItemInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Implements HealthBaseItemInter for HealthSpO2Item. The only field is the shared instance.
 */
public class HealthSpO2ItemPresenter extends BasePresenter implements HealthBaseItemInter<HealthSpO2Item> {
    /**
     * Stays null until the first getInstance call.
     */
    private static HealthSpO2ItemPresenter instance = null;

    private HealthSpO2ItemPresenter() {
    }

    /**
     * The method is synchronized so that only one instance is ever built.
     */
    public static synchronized HealthSpO2ItemPresenter getInstance() {
        if (instance == null) {
            instance = new HealthSpO2ItemPresenter();
        }
        return instance;
    }

    /**
     * Looks up the DAO from the current session on every call.
     */
    private HealthSpO2ItemDao getDao() {
        return getDaoSession().getHealthSpO2ItemDao();
    }


    /**
     * Inserts unconditionally after setting dId, so repeated calls add more rows. A null item is
     * ignored.
     */
    @Override
    public void add(long dId, HealthSpO2Item healthSpO2Item) {
        if (healthSpO2Item == null) {
            return;
        }

        healthSpO2Item.setDId(dId);
        getDao().insert(healthSpO2Item);
    }

    /**
     * A null or empty list returns at once. Otherwise every item gets dId, and insertInTx stores
     * the batch in a single transaction, so either all items are inserted or, on failure, none
     * are.
     */
    @Override
    public void addTx(long dId, List<HealthSpO2Item> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        for (HealthSpO2Item healthSpO2Item : data) {
            healthSpO2Item.setDId(dId);
        }
        getDao().insertInTx(data);
    }

    /**
     * Matches on the Year, Month and Day columns and deletes in one statement. Any entities
     * already cached in the session stay there.
     */
    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2ItemDao.Properties.DId.eq(dId),
                HealthSpO2ItemDao.Properties.Year.eq(year),
                HealthSpO2ItemDao.Properties.Month.eq(month),
                HealthSpO2ItemDao.Properties.Day.eq(day)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Turns year, month and day into a TimeUtil range and hands it to the Date overload, so rows
     * are matched on Date.
     */
    @Override
    public void delete(long dId, int year, int month, int day, int hour, int min, int sec) {
        Date date = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        this.delete(dId, date, endDate);
    }

    /**
     * Inclusive on both ends: a row stamped exactly at endDate is removed too.
     */
    @Override
    public void delete(long dId, Date date, Date endDate) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2ItemDao.Properties.DId.eq(dId),
                HealthSpO2ItemDao.Properties.Date.ge(date),
                HealthSpO2ItemDao.Properties.Date.le(endDate)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Sets dId, then rewrites the row that has the item's key. A null item is ignored.
     */
    @Override
    public void update(long dId, HealthSpO2Item healthSpO2Item) {
        if (healthSpO2Item == null) {
            return;
        }

        healthSpO2Item.setDId(dId);
        getDao().update(healthSpO2Item);
    }

    /**
     * Stamps dId on every item and updates the batch in one transaction. A null or empty list does
     * nothing.
     */
    @Override
    public void updateTx(long dId, List<HealthSpO2Item> data) {
        if (data == null || data.size() <= 0) {
            return;
        }

        for (HealthSpO2Item healthSpO2Item : data) {
            healthSpO2Item.setDId(dId);
        }
        getDao().updateInTx(data);
    }

    /**
     * Returns all of that day's items by column match, newest Date first.
     */
    @Override
    public List<HealthSpO2Item> get(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2ItemDao.Properties.DId.eq(dId),
                HealthSpO2ItemDao.Properties.Year.eq(year),
                HealthSpO2ItemDao.Properties.Month.eq(month),
                HealthSpO2ItemDao.Properties.Day.eq(day));
        queryBuilder.orderDesc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Caller conditions are ANDed with dId, so they can only narrow the result.
     */
    @Override
    public List<HealthSpO2Item> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSpO2ItemDao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Reads the same TimeUtil range that the seven-argument delete removes.
     */
    @Override
    public List<HealthSpO2Item> get(long dId, int year, int month, int day, int hour, int min, int sec) {
        Date date = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return get(dId, date, endDate);
    }

    /**
     * Both bounds are inclusive. The result is empty when nothing falls in the range, and
     * otherwise the newest Date comes first.
     */
    @Override
    public List<HealthSpO2Item> get(long dId, Date date, Date endDate) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2ItemDao.Properties.DId.eq(dId),
                HealthSpO2ItemDao.Properties.Date.ge(date),
                HealthSpO2ItemDao.Properties.Date.le(endDate));
        queryBuilder.orderDesc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Delegates to the Date-range get with the week bounds from BasePresenter for the given year
     * and month.
     */
    @Override
    public List<HealthSpO2Item> getWeekList(long dId, int year, int month) {
        Date startDate = getWeekStartDate(year, month);
        Date endDate = getWeekEndDate(year, month);
        return this.get(dId, startDate, endDate);
    }

    /**
     * Filters on the Year and Month columns, newest Date first.
     */
    @Override
    public List<HealthSpO2Item> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2ItemDao.Properties.DId.eq(dId),
                HealthSpO2ItemDao.Properties.Year.eq(year),
                HealthSpO2ItemDao.Properties.Month.eq(month));
        queryBuilder.orderDesc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * Filters on the Year column only, newest Date first.
     */
    @Override
    public List<HealthSpO2Item> getYearList(long dId, int year) {
        QueryBuilder<HealthSpO2Item> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(HealthSpO2ItemDao.Properties.DId.eq(dId),
                HealthSpO2ItemDao.Properties.Year.eq(year));
        queryBuilder.orderDesc(HealthSpO2ItemDao.Properties.Date);
        return queryBuilder.list();
    }
}
