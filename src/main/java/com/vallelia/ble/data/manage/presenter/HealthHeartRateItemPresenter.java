/*
 * Stores and reads individual heart rate samples, many per device and day, through greenDAO, with
 * no de-duplication: add and addTx always insert. The batch methods stamp the device id onto every
 * item and pass the whole list to a single greenDAO transactional call. Reads and deletes come in
 * three forms: by calendar columns (Year, Month, Day), by an inclusive Date range, or by caller
 * conditions, each ANDed with DId and sorted newest first. The overloads that take hour, minute
 * and second build a day range with TimeUtil and delegate to the Date-range versions.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateItemDao;
import com.vallelia.ble.data.manage.inter.HealthHeartRateItemInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Function: 心率详情
 */
public class HealthHeartRateItemPresenter extends BasePresenter implements HealthHeartRateItemInter {

    /**
     * 单例模式
     */
    private static HealthHeartRateItemPresenter instance = null;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public static synchronized HealthHeartRateItemPresenter getInstance() {
        if (instance == null) {
            instance = new HealthHeartRateItemPresenter();
        }
        return instance;
    }

    private HealthHeartRateItemPresenter() {
    }

    private HealthHeartRateItemDao getDao() {
        return getDaoSession().getHealthHeartRateItemDao();
    }

    /**
     * 增加
     */
    @Override
    public void add(long dId, HealthHeartRateItem data) {
        if (data == null) {
            return;
        }
        // Plain insert with no lookup, so adding the same sample twice stores two rows, unlike the
        // per-day upsert in HealthHeartRatePresenter.
        data.setDId(dId);
        getDao().insert(data);
    }

    /**
     * 增加多个
     */
    @Override
    public void addTx(long dId, List<HealthHeartRateItem> items) {
        // Null or empty lists return at once, so insertInTx is never called with nothing to write.
        if (items == null || items.size() <= 0) {
            return;
        }
        for (HealthHeartRateItem data : items) {
            // Every item gets the same device id, replacing any value it carried.
            data.setDId(dId);
        }
        // insertInTx writes the batch inside one database transaction, so a failure partway
        // through rolls back the rows already inserted.
        getDao().insertInTx(items);
    }

    /**
     * 删除
     */
    @Override
    public void delete(long dId, int year, int month, int day) {
        // Removes samples by the separate Year, Month and Day columns, whereas the Date-range
        // delete below matches on the Date column.
        DeleteQuery<HealthHeartRateItem> deleteQuery = getDao().queryBuilder().where(
                getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                        HealthHeartRateItemDao.Properties.Year.eq(year),
                        HealthHeartRateItemDao.Properties.Month.eq(month),
                        HealthHeartRateItemDao.Properties.Day.eq(day))).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void delete(long dId, int year, int month, int day, int hour, int minute, int second) {
        // The range for the given day comes from TimeUtil and is passed to the Date-range delete.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        delete(dId, startDate, endDate);
    }

    @Override
    public void delete(long dId, Date startDate, Date endDate) {
        // Both bounds are inclusive; deletion runs in SQL without detaching cached entities from
        // the identity scope.
        DeleteQuery<HealthHeartRateItem> deleteQuery = getDao().queryBuilder().where(
                getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                        HealthHeartRateItemDao.Properties.Date.ge(startDate),
                        HealthHeartRateItemDao.Properties.Date.le(endDate))).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 修改
     */
    @Override
    public void update(long dId, HealthHeartRateItem data) {
        // Objects without a key cannot be matched to a row, so they are ignored.
        if (data == null || data.getHeartRateDataId() == null) {
            return;
        }
        data.setDId(dId);
        getDao().update(data);
    }

    /**
     * 修改多个
     */
    @Override
    public void updateTx(long dId, List<HealthHeartRateItem> items) {
        // Null or empty lists return at once without touching the database.
        if (items == null || items.size() <= 0) {
            return;
        }
        for (HealthHeartRateItem data : items) {
            // One item without a key ends the method before updateInTx runs, so nothing in the
            // list is written, though items checked before it already have the new dId set in
            // memory.
            if (data.getHeartRateDataId() == null) {
                return;
            }
            data.setDId(dId);
        }
        // updateInTx writes all items inside one transaction.
        getDao().updateInTx(items);
    }

    /**
     * 获取
     */
    @Override
    public List<HealthHeartRateItem> get(long dId, int year, int month, int day) {
        // Returns a list because a day holds many samples; ordered newest first by Date.
        QueryBuilder<HealthHeartRateItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                HealthHeartRateItemDao.Properties.Year.eq(year), HealthHeartRateItemDao.Properties.Month.eq(month),
                HealthHeartRateItemDao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRateItem> get(long dId, WhereCondition where, WhereCondition... wheres) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = getDao().queryBuilder();
        // The DId condition is always added first, so caller conditions only narrow results within
        // one device.
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId), where, wheres));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRateItem> get(long dId, int year, int month, int day, int hour, int minute, int second) {
        // Builds the day range with TimeUtil and reuses the Date-range query below.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return get(dId, startDate, endDate);
    }

    @Override
    public List<HealthHeartRateItem> get(long dId, Date startDate, Date endDate) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = getDao().queryBuilder();
        // Inclusive on both ends through ge and le.
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                HealthHeartRateItemDao.Properties.Date.ge(startDate), HealthHeartRateItemDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }

    /**
     * 获取指定年份周记录的统计列表
     */
    @Override
    public List<HealthHeartRateItem> getWeekList(long dId, int year, int week) {
        // Week bounds come from BasePresenter; the query then matches the Date-range get above.
        Date startDate = getWeekStartDate(year, week);
        Date endDate = getWeekEndDate(year, week);
        QueryBuilder<HealthHeartRateItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                HealthHeartRateItemDao.Properties.Date.ge(startDate), HealthHeartRateItemDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRateItem> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = getDao().queryBuilder();
        // Matches the stored Year and Month columns rather than a Date range.
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                HealthHeartRateItemDao.Properties.Year.eq(year), HealthHeartRateItemDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }


    @Override
    public List<HealthHeartRateItem> getYearList(long dId, int year) {
        QueryBuilder<HealthHeartRateItem> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateItemDao.Properties.DId.eq(dId),
                HealthHeartRateItemDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthHeartRateItemDao.Properties.Date);
        return queryBuilder.list();
    }
}
