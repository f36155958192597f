package com.solnevik.core.db;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * 公告数据库管理
 */
public class DbNotifacationManager extends DbManager {

    /**
     * A separate singleton with its own open counter, independent of DbManager and
     * DbConfigManager.
     */
    private static DbNotifacationManager sInstance;

    private DbNotifacationManager(SQLiteOpenHelper helper) {
        super(helper);
    }

    /**
     * Only the first helper is kept. getInstance throws until this has run.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (sInstance == null) {
            sInstance = new DbNotifacationManager(helper);
        }
    }

    public static synchronized DbNotifacationManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("DbNotifacationManager is not initialized, call initializeInstance(..) first");
        }
        return sInstance;
    }
}
