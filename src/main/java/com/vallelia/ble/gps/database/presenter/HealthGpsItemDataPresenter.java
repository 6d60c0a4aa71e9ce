/*
 * Stores individual GPS item rows per device in the HealthGpsItem greenDAO table through one
 * shared instance. It reads them back by device plus an exact day or extra conditions, newest Date
 * first. It never looks for existing rows, so every add inserts anew.
 */
package com.vallelia.ble.gps.database.presenter;

import com.vallelia.ble.data.manage.presenter.base.BasePresenter;
import com.vallelia.ble.gps.database.HealthGpsItem;
import com.vallelia.ble.gps.database.HealthGpsItemDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HealthGpsItemDataPresenter extends BasePresenter {

    private static HealthGpsItemDataPresenter instance;

    private HealthGpsItemDataPresenter() {
    }

    public static HealthGpsItemDataPresenter getInstance() {
        if (instance ==null) {
            instance = new HealthGpsItemDataPresenter();
        }
        return instance;
    }

    private HealthGpsItemDao getDao() {
        return getDaoSession().getHealthGpsItemDao();
    }

    public void add(long devId, HealthGpsItem item) {
        if (item != null) {
            item.setDId(devId);
            // Plain insert with no duplicate check, so adding the same data twice stores two rows.
            getDao().insert(item);
        }
    }

    /**
     * Stamps every item with devId and then inserts them all in one transaction; a null or empty
     * list does nothing.
     */
    public void addTx(long devId, List<HealthGpsItem> items) {
        if (items != null && items.size() > 0) {
            for (HealthGpsItem item : items)
                item.setDId(devId);
            getDao().insertInTx(items);
        }
    }

    /**
     * 根据当前的day获取到当前的数据并按照时间来倒序排列
     */
    public List<HealthGpsItem> get(long devId, long day) {
        QueryBuilder<HealthGpsItem> query = getDao().queryBuilder();
        // Matches Date exactly, so day must be the same long value that was stored in Date.
        query.where(query.and(HealthGpsItemDao.Properties.DId.eq(devId), HealthGpsItemDao.Properties.Date.eq(day)));
        query.orderDesc(HealthGpsItemDao.Properties.Date);
        return query.list();
    }

    public List<HealthGpsItem> get(long devId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthGpsItem> query = getDao().queryBuilder();
        query.where(query.and(HealthGpsItemDao.Properties.DId.eq(devId), cond, condMore));
        query.orderDesc(HealthGpsItemDao.Properties.Date);
        return query.list();
    }
}
