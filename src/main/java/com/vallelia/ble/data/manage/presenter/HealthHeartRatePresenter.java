/*
 * Stores and reads daily heart rate summaries per device id through greenDAO, keeping one row per
 * device and calendar day when records are written through add. add asks get for that day's row
 * and either inserts, or copies the found key onto the incoming object and delegates to update.
 * All reads and deletes are limited by the DId column and lists are sorted by Date, newest first.
 * Week lists use an inclusive Date range from BasePresenter; month and year lists match the stored
 * calendar columns.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateDao;
import com.vallelia.ble.data.manage.inter.HealthHeartRateInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Function: 心率
 */
public class HealthHeartRatePresenter extends BasePresenter implements HealthHeartRateInter {

    /**
     * 单例模式
     */
    private static HealthHeartRatePresenter instance = null;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public static synchronized HealthHeartRatePresenter getInstance() {
        if (instance == null) {
            instance = new HealthHeartRatePresenter();
        }
        return instance;
    }

    private HealthHeartRatePresenter() {
    }

    /**
     * Fetched from the session on each call rather than held in a field.
     */
    private HealthHeartRateDao getDao() {
        return getDaoSession().getHealthHeartRateDao();
    }

    /**
     * 增加
     */
    @Override
    public void add(long dId, HealthHeartRate data) {
        if (data == null) {
            return;
        }
        // Upsert: an existing row for the same device and day switches insert to update. Example:
        // a stored row with key 7 gives data key 7, and update then overwrites that row.
        HealthHeartRate mData = get(dId, data.getYear(), data.getMonth(), data.getDay());
        boolean isInsert = mData == null;
        if (isInsert) {
            // The caller's device id replaces any DId already on the entity before insert.
            data.setDId(dId);
            getDao().insert(data);
        } else {
            data.setRateDataId(mData.getRateDataId());
            // update skips objects whose key is null, so the key copy just above has to come
            // first.
            update(dId, data);
        }
    }

    /**
     * 删除
     */
    @Override
    public void delete(long dId, int year, int month, int day) {
        // All four equality conditions are ANDed, so only this device's rows for that exact day
        // go.
        DeleteQuery<HealthHeartRate> deleteQuery = getDao().queryBuilder().where(
                getDao().queryBuilder().and(HealthHeartRateDao.Properties.DId.eq(dId),
                        HealthHeartRateDao.Properties.Year.eq(year),
                        HealthHeartRateDao.Properties.Month.eq(month),
                        HealthHeartRateDao.Properties.Day.eq(day))).buildDelete();
        // Deletes in SQL without detaching entities already held in greenDAO's identity scope.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 修改
     */
    @Override
    public void update(long dId, HealthHeartRate data) {
        // Without a key the row cannot be located, so such objects are dropped silently.
        if (data == null || data.getRateDataId() == null) {
            return;
        }
        data.setDId(dId);
        getDao().update(data);
    }

    /**
     * 获取
     */
    @Override
    public HealthHeartRate get(long dId, int year, int month, int day) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateDao.Properties.DId.eq(dId),
                HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month),
                HealthHeartRateDao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        // unique returns null for no match and throws for more than one, so duplicate day rows for
        // a device make this and add fail.
        return queryBuilder.unique();
    }

    /**
     * 获取指定年份周记录的统计列表
     */
    @Override
    public List<HealthHeartRate> getWeekList(long dId, int year, int week) {
        // Bounds come from BasePresenter and are inclusive through ge and le.
        Date startDate = getWeekStartDate(year, week);
        Date endDate = getWeekEndDate(year, week);
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateDao.Properties.DId.eq(dId),
                HealthHeartRateDao.Properties.Date.ge(startDate), HealthHeartRateDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRate> get(long dId, WhereCondition where, WhereCondition... wheres) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        // DId is always added first, so caller conditions cannot reach other devices' rows.
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateDao.Properties.DId.eq(dId), where, wheres));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthHeartRate> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        // Uses the Year and Month columns instead of a Date range.
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateDao.Properties.DId.eq(dId),
                HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }


    @Override
    public List<HealthHeartRate> getYearList(long dId, int year) {
        QueryBuilder<HealthHeartRate> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthHeartRateDao.Properties.DId.eq(dId),
                HealthHeartRateDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthHeartRateDao.Properties.Date);
        return queryBuilder.list();
    }
}
