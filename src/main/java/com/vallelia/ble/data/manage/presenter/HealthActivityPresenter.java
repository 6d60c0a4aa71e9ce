/*
 * Stores and reads HealthActivity rows in the greenDAO database through one lazily created
 * instance, with every call filtered by the device key dId. add looks for a row with the same
 * year, month, day, hour, minute and second for that device and then either inserts or hands over
 * to update with the found id, so this path writes at most one row per second per device. Deletes
 * and the day, month and year queries match the stored Year, Month and Day columns, while the week
 * query matches the Date column between bounds from the base class.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityDao;
import com.vallelia.ble.data.manage.inter.HealthActivityInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * <p>
 * 简介：健康运动 具体实现类
 * </P>
 */
public class HealthActivityPresenter extends BasePresenter implements HealthActivityInter<HealthActivity> {

    /**
     * Set only by the first getInstance call; because getInstance is synchronized, two threads
     * cannot each create an instance.
     */
    private static HealthActivityPresenter instance = null;

    private HealthActivityPresenter() {
    }

    public static synchronized HealthActivityPresenter getInstance() {
        if (instance == null) {
            instance = new HealthActivityPresenter();
        }
        return instance;
    }

    /**
     * The DAO is fetched from the session on every call instead of being cached, so each operation
     * uses whatever session getDaoSession returns at that moment.
     */
    private HealthActivityDao getDao() {
        return getDaoSession().getHealthActivityDao();
    }


    @Override
    public void add(long dId, HealthActivity healthActivity) {

        if (healthActivity != null) {

            // The lookup goes through unique(), which in greenDAO throws when more than one row
            // matches, so duplicates already stored for the same second make add fail instead of
            // picking one.
            HealthActivity dbhealthActivity = get(dId, healthActivity.getYear(), healthActivity.getMonth(), healthActivity.getDay(), healthActivity.getHour(), healthActivity.getMinute(), healthActivity.getSecond());
            boolean isInsert = dbhealthActivity == null;
            if (isInsert) {

                // dId is set here only on the insert branch; on the other branch update sets it.
                healthActivity.setDId(dId);

                // 运动不存在直接插入
                getDao().insert(healthActivity);
            } else {
                // 如果已经存在，根据id进行更新
                healthActivity.setActivityId(dbhealthActivity.getActivityId());
                // Copying the stored primary key first lets update pass its null-id check and
                // overwrite the existing row instead of doing nothing.
                update(dId, healthActivity);
            }
        }
    }

    @Override
    public void delete(long dId, int year, int month, int day, int hour, int minute, int second) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year),
                        HealthActivityDao.Properties.Month.eq(month),
                        HealthActivityDao.Properties.Day.eq(day),
                        HealthActivityDao.Properties.Hour.eq(hour),
                        HealthActivityDao.Properties.Minute.eq(minute),
                        HealthActivityDao.Properties.Second.eq(second)
                )
        );
        // Deletes directly in SQL; entity objects already loaded into the session's identity scope
        // are not detached.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void delete(long dId, int year, int month, int day) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year),
                        HealthActivityDao.Properties.Month.eq(month),
                        HealthActivityDao.Properties.Day.eq(day)
                )
        );
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void update(long dId, HealthActivity healthActivity) {

        // A row with no activity id is skipped without any error, so new rows must go through add.
        if (healthActivity != null && healthActivity.getActivityId() != null) {

            // 运动已存在直接更新
            healthActivity.setDId(dId);
            getDao().update(healthActivity);
        }
    }


    @Override
    public HealthActivity get(long dId, int year, int month, int day, int hour, int minute, int second) {
        QueryBuilder<HealthActivity> up = getDao().queryBuilder();
        up.where(
                up.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year),
                        HealthActivityDao.Properties.Month.eq(month),
                        HealthActivityDao.Properties.Day.eq(day),
                        HealthActivityDao.Properties.Hour.eq(hour),
                        HealthActivityDao.Properties.Minute.eq(minute),
                        HealthActivityDao.Properties.Second.eq(second)
                )

        );
        // Returns null when nothing matches, which add takes as the signal to insert.
        return up.unique();
    }

    @Override
    public List<HealthActivity> get(long dId, int year, int month, int day) {
        QueryBuilder<HealthActivity> up = getDao().queryBuilder();
        up.where(
                up.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year),
                        HealthActivityDao.Properties.Month.eq(month),
                        HealthActivityDao.Properties.Day.eq(day)
                )

        );
        // No ordering is applied, so rows come back in whatever order the database returns them.
        return up.list();
    }

    @Override
    public List<HealthActivity> get(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthActivity> up = getDao().queryBuilder();
        // The device filter is always joined to cond and any condMore by AND, so caller conditions
        // can only narrow the result within this device.
        up.where(
                up.and(HealthActivityDao.Properties.DId.eq(dId),
                        cond,condMore
                )

        );
        return up.list();
    }

    @Override
    public List<HealthActivity> getWeekList(long dId, int year, int week) {
        // Both bounds come from the base class and are inclusive through ge and le.
        Date startDate = getWeekStartDate(year, week);
        Date endDate = getWeekEndDate(year, week);
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Date.ge(startDate),
                        HealthActivityDao.Properties.Date.le(endDate)
                ));
        // Newest first by Date, the same ordering the month and year lists use.
        qb.orderDesc(HealthActivityDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthActivity> getMonthList(long dId, int year, final int month) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        // Selects by the stored Year and Month columns, not by the Date column as the week list
        // does.
        qb.where(
                qb.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year), HealthActivityDao.Properties.Month.eq(month)
                ));
        qb.orderDesc(HealthActivityDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthActivity> getYearList(long dId, int year) {
        QueryBuilder<HealthActivity> qb = getDao().queryBuilder();
        qb.where(
                qb.and(HealthActivityDao.Properties.DId.eq(dId),
                        HealthActivityDao.Properties.Year.eq(year)
                ));
        qb.orderDesc(HealthActivityDao.Properties.Date);
        return qb.list();
    }

}
