package com.solnevik.anycore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.anycore.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已显示过的通知
 */
public class DbNotifacationDao {

    private static DbNotifacationDao sInstance;
    private final DbNotifacationHelper mHelper;

    private DbNotifacationDao(Context context) {
        mHelper = new DbNotifacationHelper(context);
    }

    /**
     * The first context passed is kept.
     */
    public static DbNotifacationDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DbNotifacationDao(context);
        }
        return sInstance;
    }

    public synchronized boolean add(String notification_id, String notification_title, String notification_content) {
        // Each call opens and closes the database itself.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("noti_id", notification_id);
        values.put("title", notification_title);
        values.put("content", notification_content);
        values.put("time", TimeUtil.unixTime());
        long rowid = db.insert(DbNotifacationHelper.TABLE_NAME_NOTIFICATION, null, values);
        db.close();
        // false when the insert fails.
        return rowid != -1;
    }

    public synchronized boolean findNotiId(String notification_id) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Cursor cursor = db.query(DbNotifacationHelper.TABLE_NAME_NOTIFICATION, null, "noti_id=?", new String[]{notification_id}, null, null, null);
        // true if any row carries this id.
        boolean found = cursor.moveToNext();
        cursor.close();
        db.close();
        return found;
    }

    // 全部通知，最新的在前
    public synchronized List<Map<String, Object>> findAllNoti() {
        List<Map<String, Object>> list = new ArrayList<>();
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Newest first; id orders rows with equal time.
        Cursor cursor = db.query(DbNotifacationHelper.TABLE_NAME_NOTIFICATION, new String[]{"title", "content"}, null, null, null, null, "time desc, id desc");
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", cursor.getString(0));
            // A null content becomes "", but title may still be null.
            map.put("content", cursor.getString(1) == null ? "" : cursor.getString(1));
            list.add(map);
        }
        cursor.close();
        db.close();
        return list;
    }
}
