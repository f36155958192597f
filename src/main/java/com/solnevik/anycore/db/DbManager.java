package com.solnevik.anycore.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库打开/关闭计数，最后一个使用者关闭时才真正关闭
 */
public class DbManager {

    private final AtomicInteger mOpenCounter = new AtomicInteger();
    private static DbManager sInstance;
    private static SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;

    /**
     * Only the first helper is kept; later calls change nothing.
     */
    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        if (sInstance == null) {
            sInstance = new DbManager();
            mDatabaseHelper = helper;
        }
    }

    public static synchronized DbManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(DbManager.class.getSimpleName() + " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    /**
     * Each open must be matched by one closeDatabase: open, open, close leaves it open; the second
     * close shuts it.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    public synchronized void closeDatabase() {
        // The database closes only when the count returns to zero.
        if (mOpenCounter.decrementAndGet() == 0) {
            mDatabase.close();
        }
    }
}
