/*
 * Stores, lists and deletes FailLogInfo rows through the greenDAO session taken from
 * DataBaseManager. A lazily created singleton fetches that session once in init, which getInstance
 * runs before returning, so callers must go through getInstance before using the other methods.
 */
package com.vallelia.ble.event.stat.one.faildata;

import com.vallelia.ble.data.manage.DataBaseManager;
import com.vallelia.ble.data.manage.database.DaoSession;

import java.util.List;

public class FailLogDataManager {

    private static FailLogDataManager instance = null;

    private DaoSession daoSession;

    private FailLogDataManager() {

    }

    public synchronized static FailLogDataManager getInstance() {
        if (instance == null) {
            instance = new FailLogDataManager();
            instance.init();
        }
        return instance;
    }

    private void init() {
        daoSession = DataBaseManager.getInstance().getDaoSession();
    }

    public List<FailLogInfo> getAllFailLogInfo(){
        return daoSession.getFailLogInfoDao().loadAll();
    }

    /**
     * Deletes every row whose Time equals the given string, so rows sharing a time go together;
     * entities already loaded stay attached to the session.
     */
    public synchronized void deleteFailLogInfo(String time){
        daoSession
                .getFailLogInfoDao()
                .queryBuilder()
                .where(FailLogInfoDao.Properties.Time.eq(time))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * insertOrReplace overwrites a row with the same key instead of failing on a duplicate.
     */
    public synchronized void insertFailLogInfo(FailLogInfo failLogInfo){
        daoSession.getFailLogInfoDao().insertOrReplace(failLogInfo);
    }
}
