package com.garmevio.odmframework.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.garmevio.odmframework.domain.DaoMaster;
import com.vallelia.library.utils.DebugLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库升级：先把旧表数据存入临时表，重建表后把两边都有的列拷回，新增的非空列取0
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            String tempTable = config.tablename + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            if (tableExists(db, config.tablename)) {
                db.execSQL("CREATE TEMPORARY TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invoke(daoClass, "dropTable", db, true);
            invoke(daoClass, "createTable", db, false);
        }
        // 没有列在迁移表里的表只需补建
        DaoMaster.createAllTables(db, true);
        for (DaoConfig config : configs) {
            String tempTable = config.tablename + TEMP_SUFFIX;
            List<String> oldColumns = columnsOf(db, tempTable);
            if (oldColumns.isEmpty()) {
                continue;
            }
            List<String> into = new ArrayList<>();
            List<String> select = new ArrayList<>();
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                if (oldColumns.contains(property.columnName)) {
                    into.add(column);
                    select.add(column);
                } else if (property.type.isPrimitive()) {
                    into.add(column);
                    select.add("0");
                }
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", into) + ") SELECT "
                        + TextUtils.join(",", select) + " FROM \"" + tempTable + "\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            DebugLog.printInfo("MigrationHelper migrated " + config.tablename);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }

    private static void invoke(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + method, e);
        }
    }
}
