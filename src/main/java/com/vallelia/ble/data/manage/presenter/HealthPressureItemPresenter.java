/*
 * Stores and reads individual daily pressure samples per device id through greenDAO, typed by the
 * generic HealthBaseItemInter. add and addTx always insert and perform no per-day lookup, so a day
 * can hold many rows. The batch methods stamp the device id onto every item and pass the whole
 * list to one greenDAO transactional call. Queries match calendar columns, an inclusive Date range
 * or caller conditions, each ANDed with DId and sorted newest first. The overloads that take hour,
 * minute and second, as well as getWeekList, compute a Date range and delegate to the range query
 * or delete.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthPressureItemDao;
import com.vallelia.ble.data.manage.inter.base.HealthBaseItemInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Function: 日常压力
 */
public class HealthPressureItemPresenter extends BasePresenter implements HealthBaseItemInter<HealthPressureItem> {

    /**
     * 单例模式
     */
    private static HealthPressureItemPresenter instance = null;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public static synchronized HealthPressureItemPresenter getInstance() {
        if (instance == null) {
            instance = new HealthPressureItemPresenter();
        }
        return instance;
    }

    private HealthPressureItemPresenter() {
    }

    private HealthPressureItemDao getDao() {
        return getDaoSession().getHealthPressureItemDao();
    }

    /**
     * 增加
     */
    @Override
    public void add(long dId, HealthPressureItem data) {
        if (data == null) {
            return;
        }
        // Plain insert with no lookup; adding the same sample twice stores two rows.
        data.setDId(dId);
        getDao().insert(data);
    }

    /**
     * 增加多个
     */
    @Override
    public void addTx(long dId, List<HealthPressureItem> items) {
        // Null or empty lists return at once, so insertInTx is never called with nothing to write.
        if (items == null || items.size() <= 0) {
            return;
        }
        for (HealthPressureItem data : items) {
            // Every item gets the caller's device id, replacing any value it carried.
            data.setDId(dId);
        }
        // insertInTx writes the batch in one transaction, so a failure partway through rolls back
        // the rows already inserted.
        getDao().insertInTx(items);
    }

    /**
     * 删除
     */
    @Override
    public void delete(long dId, int year, int month, int day) {
        // Matches the separate Year, Month and Day columns, while the Date-range delete below
        // matches the Date column.
        DeleteQuery<HealthPressureItem> deleteQuery = getDao().queryBuilder().where(
                getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId),
                        HealthPressureItemDao.Properties.Year.eq(year),
                        HealthPressureItemDao.Properties.Month.eq(month),
                        HealthPressureItemDao.Properties.Day.eq(day))).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void delete(long dId, int year, int month, int day, int hour, int minute, int second) {
        // Builds the day range with TimeUtil and hands it to the Date-range delete.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        delete(dId, startDate, endDate);
    }

    @Override
    public void delete(long dId, Date startDate, Date endDate) {
        // Both bounds are inclusive; the delete runs in SQL without detaching cached entities from
        // the identity scope.
        DeleteQuery<HealthPressureItem> deleteQuery = getDao().queryBuilder().where(
                getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId),
                        HealthPressureItemDao.Properties.Date.ge(startDate),
                        HealthPressureItemDao.Properties.Date.le(endDate))).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 修改
     */
    @Override
    public void update(long dId, HealthPressureItem data) {
        if (data == null) {
            return;
        }
        // The device id is set before writing, so the updated row carries the caller's dId.
        data.setDId(dId);
        getDao().update(data);
    }

    /**
     * 修改多个
     */
    @Override
    public void updateTx(long dId, List<HealthPressureItem> items) {
        // Null or empty lists return without touching the database.
        if (items == null || items.size() <= 0) {
            return;
        }
        for (HealthPressureItem data : items) {
            data.setDId(dId);
        }
        // updateInTx writes every item inside one transaction.
        getDao().updateInTx(items);
    }

    /**
     * 获取
     */
    @Override
    public List<HealthPressureItem> get(long dId, int year, int month, int day) {
        // Returns every sample for that day, newest first.
        QueryBuilder<HealthPressureItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId),
                HealthPressureItemDao.Properties.Year.eq(year), HealthPressureItemDao.Properties.Month.eq(month),
                HealthPressureItemDao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthPressureItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressureItem> get(long dId, WhereCondition where, WhereCondition... wheres) {
        QueryBuilder<HealthPressureItem> queryBuilder = getDao().queryBuilder();
        // DId is always added first, so caller conditions only narrow results within one device.
        queryBuilder.where(getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId), where, wheres));
        queryBuilder.orderDesc(HealthPressureItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressureItem> get(long dId, int year, int month, int day, int hour, int minute, int second) {
        // Builds the day range with TimeUtil and reuses the Date-range query below.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return get(dId, startDate, endDate);
    }

    @Override
    public List<HealthPressureItem> get(long dId, Date startDate, Date endDate) {
        QueryBuilder<HealthPressureItem> queryBuilder = getDao().queryBuilder();
        // Inclusive on both ends through ge and le.
        queryBuilder.where(getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId),
                HealthPressureItemDao.Properties.Date.ge(startDate), HealthPressureItemDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthPressureItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressureItem> getWeekList(long dId, int year, int week) {
        Date startDate = getWeekStartDate(year, week);
        Date endDate = getWeekEndDate(year, week);
        // Delegates to the Date-range get, so week results share its inclusive bounds and
        // newest-first order.
        return get(dId, startDate, endDate);
    }

    @Override
    public List<HealthPressureItem> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthPressureItem> queryBuilder = getDao().queryBuilder();
        // Matches the stored Year and Month columns rather than a Date range.
        queryBuilder.where(getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId),
                HealthPressureItemDao.Properties.Year.eq(year), HealthPressureItemDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthPressureItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthPressureItem> getYearList(long dId, int year) {
        QueryBuilder<HealthPressureItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthPressureItemDao.Properties.DId.eq(dId),
                HealthPressureItemDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthPressureItemDao.Properties.Date);
        return queryBuilder.list();
    }
}
