/*
 * Stores an ad id and a timestamp per app id in the appconfig table that DbConfigHelper defines.
 * The lazily built singleton hands its helper to DbConfigManager. Each method opens the database
 * through that manager, runs one insert, update or query, and calls closeDatabase before
 * returning.
 */
package com.solnevik.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.core.utils.TimeUtil;

/**
 * 每个appid的adid和时间数据
 */
public class AnyAppConfigDao {

    private static AnyAppConfigDao sInstance;

    private AnyAppConfigDao(Context context){
        DbConfigHelper helper = new DbConfigHelper(context);
        DbConfigManager.initializeInstance(helper);
    }

    /**
     * Only the Context of the first call is used; later calls ignore their argument and return the
     * same instance.
     */
    public static AnyAppConfigDao getInstance(Context context){
        if (sInstance == null) {
            sInstance = new AnyAppConfigDao(context);
        }
        return sInstance;
    }

    /**
     * Inserts without checking for an existing app id, so two adds for one app leave two rows;
     * returns false only when insert returns -1.
     */
    public boolean add(String appid, String adid) {
        SQLiteDatabase db = DbConfigManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("app_id", appid);
        values.put("ad_id", adid);
        values.put("time", TimeUtil.unixTime());
        long rowid = db.insert(DbConfigHelper.TABLE_NAME_CONFIG, null, values);
        values.clear();
        DbConfigManager.getInstance().closeDatabase();
        return rowid != -1;
    }

    /**
     * Rewrites ad_id and time on every row with this app id, and returns false when no row
     * matched, as before any add.
     */
    public boolean update(String appid, String adid){
        SQLiteDatabase db = DbConfigManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("ad_id", adid);
        values.put("time", TimeUtil.unixTime());
        int rownumber = db.update(DbConfigHelper.TABLE_NAME_CONFIG, values, "app_id=?", new String[]{appid});
        values.clear();
        DbConfigManager.getInstance().closeDatabase();
        return rownumber != 0;
    }

    /**
     * Only index 0 is ever set, from the first matching row. With no match both entries stay null,
     * so test index 0, not the array, for null.
     */
    public String[] findAdidInfo(String appid) {
        String[] configInfo = new String[2];
        SQLiteDatabase db = DbConfigManager.getInstance().openDatabase();
        Cursor cursor = db.query(DbConfigHelper.TABLE_NAME_CONFIG, new String[]{"ad_id"}, "app_id=?", new String[]{appid}, null, null, null);
        if (cursor.moveToNext()) {
            configInfo[0] = cursor.getString(0);
        }
        cursor.close();
        DbConfigManager.getInstance().closeDatabase();
        return configInfo;
    }

}
