/*
 * Stores and reads HealthBloodPressedItem rows for a device key dId through one lazily created
 * greenDAO-backed instance. Unlike HealthActivityPresenter.add, add and addTx insert without
 * looking for an existing row, so repeated calls store duplicates. Day lookups come in two forms:
 * the year/month/day overloads match the stored Year, Month and Day columns, while the overloads
 * that also take hour, minute and second turn the day into a start and end Date via TimeUtil and
 * hand over to the Date-range methods. Every list query returns rows newest first by Date.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.database.HealthBloodPressedItemDao;
import com.vallelia.ble.data.manage.inter.HealthBloodPressedItemInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * <p>
 * 简介：健康测量项目 具体实现类
 * </P>
 */
public class HealthBloodPressedItemPresenter extends BasePresenter implements HealthBloodPressedItemInter {

    /**
     * Set only by the first getInstance call.
     */
    private static HealthBloodPressedItemPresenter instance = null;

    private HealthBloodPressedItemPresenter() {
    }

    public static synchronized HealthBloodPressedItemPresenter getInstance() {
        if (instance == null) {
            instance = new HealthBloodPressedItemPresenter();
        }
        return instance;
    }

    private HealthBloodPressedItemDao getDao() {
        return getDaoSession().getHealthBloodPressedItemDao();
    }

    @Override
    public void add(long dId, HealthBloodPressedItem t) {
        if (t != null) {
            t.setDId(dId);
            // There is no existence check, so two add calls with identical item data produce two
            // rows.
            getDao().insert(t);
        }
    }

    @Override
    public void addTx(long dId, List<HealthBloodPressedItem> ts) {
        // A null or empty list is ignored without touching the database.
        if (ts != null && ts.size() > 0) {
            for (HealthBloodPressedItem t : ts) {
                // Each element must be non-null, because the loop dereferences it before anything
                // is inserted.
                t.setDId(dId);
            }
            // insertInTx writes all the items in one transaction.
            getDao().insertInTx(ts);
        }
    }

    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year),
                        HealthBloodPressedItemDao.Properties.Month.eq(month),
                        HealthBloodPressedItemDao.Properties.Day.eq(day)
                )
        );
        // Matches the Year, Month and Day columns; the overload with hour, minute and second
        // deletes by Date range instead, so the two can remove different rows if those columns
        // disagree with Date.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void delete(long dId, int year, int month, int day, int hour, int minute, int second) {
        // 按整天删除，时分秒不参与
        Date startDate = TimeUtil.getStartDate(year, month, day);
        // The hour, minute and second arguments are never read, so hour 8 and hour 23 delete the
        // same day.
        Date endDate = TimeUtil.getEndDate(year, month, day);
        // Hands over to the range delete, so both bounds of the day are inclusive.
        delete(dId, startDate, endDate);
    }

    @Override
    public void delete(long dId, Date startDate, Date endDate) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Date.ge(startDate),
                        HealthBloodPressedItemDao.Properties.Date.le(endDate)
                )
        );
        // Cached entity objects are not detached from the session after this SQL delete.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthBloodPressedItem t) {

        // An item without a primary key is skipped without any error.
        if (t != null && t.getBloodPressedItemId() != null) {
            // 已存在直接更新
            t.setDId(dId);
            getDao().update(t);
        }
    }

    @Override
    public void updateTx(long dId, List<HealthBloodPressedItem> ts) {
        if (ts != null && ts.size() > 0) {
            // 判断id不能为空
            boolean hasAllId = true;
            for (HealthBloodPressedItem t : ts) {
                // One missing id cancels the whole batch: with three items where the third has a
                // null id, the first two get dId set in memory, the loop breaks, and nothing is
                // written.
                if (t.getBloodPressedItemId() == null) {
                    hasAllId = false;
                    break;
                }
                t.setDId(dId);
            }
            if (hasAllId) {
                // updateInTx writes every item in one transaction.
                getDao().updateInTx(ts);
            }
        }
    }

    @Override
    public List<HealthBloodPressedItem> get(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year),
                        HealthBloodPressedItemDao.Properties.Month.eq(month),
                        HealthBloodPressedItemDao.Properties.Day.eq(day)
                ));
        qb.orderDesc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthBloodPressedItem> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        // cond and condMore are always joined to the device filter by AND.
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        cond, condMore
                ));
        qb.orderDesc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthBloodPressedItem> get(long dId, int year, int month, int day, int hour, int minute, int second) {
        // 按整天查询，时分秒不参与
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        // Uses the same whole-day range as the matching delete and reuses the range query with its
        // ordering.
        return get(dId, startDate, endDate);
    }

    @Override
    public List<HealthBloodPressedItem> get(long dId, Date startDate, Date endDate) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Date.ge(startDate),
                        HealthBloodPressedItemDao.Properties.Date.le(endDate)
                )
        );
        // ge and le make both the start and the end inclusive.
        qb.orderDesc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthBloodPressedItem> getWeekList(long dId, int year, int week) {
        // Week bounds come from the base class and select by Date, unlike the month and year
        // lists, which select by the Year and Month columns.
        Date startDate = getWeekStartDate(year, week);
        Date endDate = getWeekEndDate(year, week);
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Date.ge(startDate),
                        HealthBloodPressedItemDao.Properties.Date.le(endDate)
                ));
        qb.orderDesc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthBloodPressedItem> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year),
                        HealthBloodPressedItemDao.Properties.Month.eq(month)
                ));
        qb.orderDesc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthBloodPressedItem> getYearList(long dId, int year) {
        QueryBuilder<HealthBloodPressedItem> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthBloodPressedItemDao.Properties.DId.eq(dId),
                        HealthBloodPressedItemDao.Properties.Year.eq(year)
                ));
        qb.orderDesc(HealthBloodPressedItemDao.Properties.Date);
        return qb.list();
    }
}
