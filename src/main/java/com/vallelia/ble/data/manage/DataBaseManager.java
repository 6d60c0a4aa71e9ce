package com.vallelia.ble.data.manage;

import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.data.manage.database.DaoMaster;
import com.vallelia.ble.data.manage.database.DaoSession;

/**
 * SDK 数据库 (健康数据, GPS, 失败日志) 的入口
 */
public class DataBaseManager {

    private static final String DB_NAME = "ble_sdk_health.db";

    private static DataBaseManager instance;

    private DaoSession daoSession;

    private DataBaseManager() {
    }

    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    /**
     * 第一次使用时打开数据库
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(CommonUtils.getAppContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
