package com.solnevik.core.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户数据库管理：计数打开/关闭，最后一个使用者关闭时才真正关闭数据库
 */
public class DbManager {

    private static DbManager sInstance;
    private final SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;
    private int mOpenCounter;

    DbManager(SQLiteOpenHelper helper) {
        mDatabaseHelper = helper;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (sInstance == null) {
            sInstance = new DbManager(helper);
        }
    }

    public static synchronized DbManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("DbManager is not initialized, call initializeInstance(..) first");
        }
        return sInstance;
    }

    /**
     * Every openDatabase needs exactly one closeDatabase. The first open of a round creates the
     * connection.
     */
    public synchronized SQLiteDatabase openDatabase() {
        mOpenCounter++;
        if (mOpenCounter == 1) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Call only after a matching openDatabase.
     */
    public synchronized void closeDatabase() {
        mOpenCounter--;
        if (mOpenCounter == 0) {
            // Closes only when the last user releases it. The next first open fetches a new
            // database from the helper.
            mDatabase.close();
        }
    }
}
