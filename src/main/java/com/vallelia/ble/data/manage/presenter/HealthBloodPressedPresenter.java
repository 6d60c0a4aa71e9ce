/*
 * Stores and reads daily blood pressure records per device id through greenDAO, keeping one row
 * per device and calendar day when records are written through add. add looks up that day's row
 * with get, then either inserts the new object or copies the found key onto it and hands it to
 * update. Every query and delete is limited by the DId column. Week lists filter the Date column
 * between bounds computed in BasePresenter, while month and year lists match the stored Year and
 * Month columns. All lists come back newest first.
 */
package com.vallelia.ble.data.manage.presenter;

import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.database.HealthBloodPressedDao;
import com.vallelia.ble.data.manage.inter.HealthBloodPressedInter;
import com.vallelia.ble.data.manage.presenter.base.BasePresenter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Function: 血压
 */
public class HealthBloodPressedPresenter extends BasePresenter implements HealthBloodPressedInter {

    /**
     * 单例模式
     */
    private static HealthBloodPressedPresenter instance = null;

    /**
     * Lazily creates the one shared instance; synchronized so two threads calling at the same
     * moment cannot each build their own.
     */
    public static synchronized HealthBloodPressedPresenter getInstance() {
        if (instance == null) {
            instance = new HealthBloodPressedPresenter();
        }
        return instance;
    }

    private HealthBloodPressedPresenter() {
    }

    /**
     * The DAO is fetched from the session on every call rather than cached, so it follows whatever
     * getDaoSession currently returns.
     */
    private HealthBloodPressedDao getDao() {
        return getDaoSession().getHealthBloodPressedDao();
    }

    /**
     * 增加
     */
    @Override
    public void add(long dId, HealthBloodPressed data) {
        if (data == null) {
            return;
        }
        // Upsert: whether a row is already stored for this device and day decides between insert
        // and update. Example: if that day's row has key 42, data takes key 42 and update
        // overwrites that row instead of adding a second one.
        HealthBloodPressed mData = get(dId, data.getYear(), data.getMonth(), data.getDay());
        boolean isInsert = mData == null;
        if (isInsert) {
            // The caller's device id is stamped onto the entity before insert, overriding any DId
            // it already held.
            data.setDId(dId);
            getDao().insert(data);
        } else {
            data.setBloodPressedId(mData.getBloodPressedId());
            // update ignores objects whose key is null, so the key has to be copied across first
            // or nothing would be written.
            update(dId, data);
        }
    }

    /**
     * 删除
     */
    @Override
    public void delete(long dId, int year, int month, int day) {
        // All four conditions are ANDed, so only this device's rows for that exact year, month and
        // day are removed.
        DeleteQuery<HealthBloodPressed> deleteQuery = getDao().queryBuilder().where(
                getDao().queryBuilder().and(HealthBloodPressedDao.Properties.DId.eq(dId),
                        HealthBloodPressedDao.Properties.Year.eq(year),
                        HealthBloodPressedDao.Properties.Month.eq(month),
                        HealthBloodPressedDao.Properties.Day.eq(day))).buildDelete();
        // Runs the SQL delete without detaching entities from greenDAO's identity scope, so
        // objects loaded earlier for these rows may still be served from that cache.
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 修改
     */
    @Override
    public void update(long dId, HealthBloodPressed data) {
        // An object without a key cannot be matched to a row, so it is dropped silently rather
        // than written.
        if (data == null || data.getBloodPressedId() == null) {
            return;
        }
        data.setDId(dId);
        getDao().update(data);
    }

    /**
     * 获取
     */
    @Override
    public HealthBloodPressed get(long dId, int year, int month, int day) {
        QueryBuilder<HealthBloodPressed> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthBloodPressedDao.Properties.DId.eq(dId),
                HealthBloodPressedDao.Properties.Year.eq(year), HealthBloodPressedDao.Properties.Month.eq(month),
                HealthBloodPressedDao.Properties.Day.eq(day)));
        // unique returns null when nothing matches and throws when more than one row matches, so
        // two rows for the same device and day would make both this method and add fail.
        return queryBuilder.unique();
    }

    /**
     * 获取指定年份周记录的统计列表
     */
    @Override
    public List<HealthBloodPressed> getWeekList(long dId, int year, int week) {
        // Both bounds come from BasePresenter and are inclusive through ge and le below.
        Date startDate = getWeekStartDate(year, week);
        Date endDate = getWeekEndDate(year, week);
        QueryBuilder<HealthBloodPressed> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthBloodPressedDao.Properties.DId.eq(dId),
                HealthBloodPressedDao.Properties.Date.ge(startDate), HealthBloodPressedDao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthBloodPressedDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthBloodPressed> get(long dId, WhereCondition where, WhereCondition... wheres) {
        QueryBuilder<HealthBloodPressed> queryBuilder = getDao().queryBuilder();
        // The DId condition is always added first, so caller conditions can only narrow results
        // within one device.
        queryBuilder.where(getDao().queryBuilder().and(HealthBloodPressedDao.Properties.DId.eq(dId), where, wheres));
        queryBuilder.orderDesc(HealthBloodPressedDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthBloodPressed> getMonthList(long dId, int year, int month) {
        QueryBuilder<HealthBloodPressed> queryBuilder = getDao().queryBuilder();
        // Matches the stored Year and Month columns, not a Date range as getWeekList does.
        queryBuilder.where(getDao().queryBuilder().and(HealthBloodPressedDao.Properties.DId.eq(dId),
                HealthBloodPressedDao.Properties.Year.eq(year), HealthBloodPressedDao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthBloodPressedDao.Properties.Date);
        return queryBuilder.list();
    }


    @Override
    public List<HealthBloodPressed> getYearList(long dId, int year) {
        QueryBuilder<HealthBloodPressed> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(getDao().queryBuilder().and(HealthBloodPressedDao.Properties.DId.eq(dId),
                HealthBloodPressedDao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthBloodPressedDao.Properties.Date);
        return queryBuilder.list();
    }
}
