/*
 * Saves notices (id, title, content, time) and reports whether an id is already stored, using the
 * table DbNotifacationHelper defines. The singleton registers its helper with
 * DbNotifacationManager, and both methods open the database through that manager and call
 * closeDatabase on every return path.
 */
package com.solnevik.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.core.utils.TimeUtil;

/**
 * 数据库操作类
 */

public class DbNotifacationDao {

    private static DbNotifacationDao sInstance;

    private DbNotifacationDao(Context context){
        DbNotifacationHelper helper = new DbNotifacationHelper(context);
        DbNotifacationManager.initializeInstance(helper);
    }

    public static DbNotifacationDao getInstance(Context context){
        if (sInstance == null) {
            sInstance = new DbNotifacationDao(context);
        }
        return sInstance;
    }

    /**
     * Adds a row even when the id is already stored, so call findNotiId first to keep one row per
     * notice. The string id lands in an INTEGER column, where SQLite turns text such as 42 into
     * the number 42.
     */
    public boolean add(String notification_id, String notification_title, String notification_content) {
        SQLiteDatabase db = DbNotifacationManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("noti_id", notification_id);
        values.put("title", notification_title);
        values.put("content", notification_content);
        values.put("time", TimeUtil.unixTime());
        long rowid = db.insert(DbNotifacationHelper.TABLE_NAME_NOTIFICATION, null, values);
        values.clear();
        DbNotifacationManager.getInstance().closeDatabase();
        return rowid != -1;
    }

    public boolean findNotiId(String notification_id) {
        SQLiteDatabase db = DbNotifacationManager.getInstance().openDatabase();
        // Because noti_id has INTEGER affinity, a text argument like 42 is compared as a number
        // and still matches; only whether a row exists matters.
        Cursor cursor = db.query(DbNotifacationHelper.TABLE_NAME_NOTIFICATION, null, "noti_id=?", new String[]{notification_id}, null, null, null);
        if (cursor.moveToNext()) {
            cursor.close();
            DbNotifacationManager.getInstance().closeDatabase();
            return true;
        }
        cursor.close();
        DbNotifacationManager.getInstance().closeDatabase();
        return false;
    }

}
