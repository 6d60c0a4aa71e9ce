package com.solmeza.multi.nativedatabase;

import android.database.sqlite.SQLiteDatabase;

import com.solmeza.multi.util.DebugLog;

import java.lang.reflect.Method;

import de.greenrobot.dao.AbstractDao;

/**
 * 数据库升级帮助类: 升级时为新增的 Dao 建表
 */
public class DBMigHelper {

    /**
     * 调用 Dao 生成的静态 createTable(db, ifNotExists) 建表, 表已存在时不动
     */
    public void onAddTable(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            Method createTable = daoClass.getDeclaredMethod("createTable", SQLiteDatabase.class, boolean.class);
            createTable.invoke(null, db, true);
            DebugLog.d("onAddTable " + daoClass.getSimpleName());
        } catch (Exception e) {
            throw new RuntimeException("onAddTable failed: " + daoClass.getName(), e);
        }
    }
}
