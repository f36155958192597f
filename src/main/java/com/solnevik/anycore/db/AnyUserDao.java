package com.solnevik.anycore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录过的账号及其秘钥（hashcode）
 */
public class AnyUserDao {

    private static AnyUserDao sInstance;
    private final DbUserHelper mHelper;

    private AnyUserDao(Context context) {
        mHelper = new DbUserHelper(context);
    }

    /**
     * The first context passed is kept; later calls ignore theirs.
     */
    public static AnyUserDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AnyUserDao(context);
        }
        return sInstance;
    }

    // 添加
    public synchronized boolean add(String userAccount, String hashcode, int mark, String nickname) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_account", userAccount);
        values.put("hashcode", hashcode);
        values.put("time", TimeUtil.unixTime());
        values.put("mark", mark);
        // A null nickname is stored as "", so readers get "" rather than null.
        values.put("nickname", nickname == null ? "" : nickname);
        values.put("byapi_type", 0);
        long rowid = db.insert(DbUserHelper.TABLE_NAME_USER, null, values);
        db.close();
        // insert returns -1 on failure, which becomes false.
        return rowid != -1;
    }

    // 更新秘钥和时间
    public synchronized boolean update(String userAccount, String hashcode) {
        ContentValues values = new ContentValues();
        values.put("hashcode", hashcode);
        values.put("time", TimeUtil.unixTime());
        // Also refreshes time, which moves the account to the front of the ordered queries.
        return update(userAccount, values);
    }

    // 更新登录方式
    public synchronized boolean updateByApiType(String userAccount, int byApiType) {
        ContentValues values = new ContentValues();
        values.put("byapi_type", byApiType);
        // time is left as it is, so the order does not change.
        return update(userAccount, values);
    }

    /**
     * Changes every row with this account; returns false when none matched.
     */
    private boolean update(String userAccount, ContentValues values) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int rownumber = db.update(DbUserHelper.TABLE_NAME_USER, values, "user_account=?", new String[]{userAccount});
        db.close();
        return rownumber != 0;
    }

    // 是否存在账号
    public synchronized boolean findUserAccount(String userAccount) {
        return !query("user_account=?", new String[]{userAccount}).isEmpty();
    }

    // 按登录时间倒序的全部账号
    public synchronized List<UserInfo> findAllByTimeOrder() {
        return query(null, null);
    }

    public synchronized List<UserInfo> findUserYYBAccount() {
        return query(null, null);
    }

    // mark：1 QQ，0 微信
    public synchronized List<UserInfo> findUserYYBAccountByMark(int mark) {
        return query("mark=?", new String[]{String.valueOf(mark)});
    }

    private List<UserInfo> query(String selection, String[] args) {
        List<UserInfo> users = new ArrayList<>();
        // Each call opens and closes the database; the synchronized public methods keep calls on
        // this instance from overlapping.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Cursor cursor = db.query(DbUserHelper.TABLE_NAME_USER,
                new String[]{"user_account", "hashcode", "mark", "nickname", "byapi_type"},
                selection, args, null, null, "time desc, id desc");
        while (cursor.moveToNext()) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserAccount(cursor.getString(0));
            userInfo.setHashcode(cursor.getString(1));
            userInfo.setMark(cursor.getInt(2));
            userInfo.setNickname(cursor.getString(3));
            userInfo.setByapi_LoginType(cursor.getInt(4));
            users.add(userInfo);
        }
        cursor.close();
        db.close();
        return users;
    }
}
