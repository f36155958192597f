package com.solnevik.core.db;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * 配置数据库管理
 */
public class DbConfigManager extends DbManager {

    /**
     * This is its own static field, so this instance and its open counter are separate from
     * DbManager's.
     */
    private static DbConfigManager sInstance;

    private DbConfigManager(SQLiteOpenHelper helper) {
        super(helper);
    }

    /**
     * Only the first helper is kept and later calls are ignored. getInstance throws until this has
     * run.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (sInstance == null) {
            sInstance = new DbConfigManager(helper);
        }
    }

    public static synchronized DbConfigManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("DbConfigManager is not initialized, call initializeInstance(..) first");
        }
        return sInstance;
    }
}
