/*
 * Stores login accounts in the "user" table with a password and a time column, and offers add,
 * delete, update, lookup and list operations on rows keyed by user_account. Each method opens the
 * database through DbManager, runs one insert, update, delete or query, and calls closeDatabase
 * before it returns. The single instance comes from getInstance. Its constructor first hands a new
 * DbHelper to DbManager and then makes sure a reserved CUR_ACCOUNT row exists. The list methods
 * leave out that row and any row whose account is empty.
 */
package com.solnevik.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

	/**
	 * 当前登陆用户
	 */
	public final static String CUR_ACCOUNT = "cur";

	// 添加
	public boolean add(String userAccount, String password) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		ContentValues values = new ContentValues();
		values.put("user_account", userAccount);
		values.put("password", password);
		values.put("time", TimeUtil.unixTime());
		// SQLiteDatabase.insert returns -1 when the row cannot be written, so that is the only
		// case that gives false.
		long rowid = db.insert("user", null, values);
		values.clear();
		DbManager.getInstance().closeDatabase();
		return rowid != -1;
	}

	// 删除
	public boolean delete(String userAccount) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		int rownumber = db.delete("user", "user_account=?", new String[] { userAccount });
		DbManager.getInstance().closeDatabase();
		// rownumber counts the deleted rows, so deleting an account that is not stored returns
		// false.
		return rownumber != 0;
	}

	// 更新时间
	public boolean updateTime(String userAccount) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		ContentValues values = new ContentValues();
		values.put("time", TimeUtil.unixTime());
		// Only the time column changes, and no row is created, so an unknown account gives false.
		int rownumber = db.update("user", values, "user_account=?", new String[] { userAccount });
		values.clear();
		DbManager.getInstance().closeDatabase();
		return rownumber != 0;
	}

	// 更新
	public boolean update(String userAccount, String password) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		ContentValues values = new ContentValues();
		values.put("password", password);
		values.put("time", TimeUtil.unixTime());
		// Rewrites the password and refreshes time in one update; like updateTime it never
		// inserts, so a new account must go through add first.
		int rownumber = db.update("user", values, "user_account=?", new String[] { userAccount });
		values.clear();
		DbManager.getInstance().closeDatabase();
		return rownumber != 0;
	}

	// 是否存在账号
	public boolean findUserAccount(String userAccount) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		boolean result;
		// Only whether a row exists matters here; the selected password column is never read.
		Cursor cursor = db.query("user", new String[] { "password" }, "user_account=?", new String[] { userAccount }, null, null, null);
		if (cursor.moveToNext()) {
			cursor.close();
			DbManager.getInstance().closeDatabase();
			result = true;
		} else {
			cursor.close();
			DbManager.getInstance().closeDatabase();
			result = false;
		}
		return result;
	}

	// 获取对应账户密码
	public String findPassword(String userAccount) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		// A missing account yields the empty string, which callers cannot tell apart from an
		// account saved with an empty password, such as the CUR_ACCOUNT row.
		String password = "";
		Cursor cursor = db.query("user", new String[] { "password" }, "user_account=?", new String[] { userAccount }, null, null, null);
		if (cursor.moveToNext()) {
			password = cursor.getString(0);
		}
		cursor.close();
		DbManager.getInstance().closeDatabase();
		return password;
	}

	// 获取对应账户保存时间
	public int findTime(String userAccount) {
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		// -1 marks a missing account; otherwise the stored time is read as an int.
		int time = -1;
		Cursor cursor = db.query("user", new String[] { "time" }, "user_account=?", new String[] { userAccount }, null, null, null);
		if (cursor.moveToNext()) {
			time = cursor.getInt(0);
		}
		cursor.close();
		DbManager.getInstance().closeDatabase();
		return time;
	}

	// 获取历史用户列表
	public List<UserInfo> findAll() {
		List<UserInfo> userInfos = new ArrayList<>();
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		// No ordering is requested, so rows come back in whatever order SQLite returns them.
		Cursor cursor = db.query("user", new String[] { "user_account", "password" }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			// 排除当前用户
			if (!cursor.getString(0).equals(CUR_ACCOUNT) && !cursor.getString(0).equals("")) {
				UserInfo userInfo = new UserInfo();
				userInfo.setUserAccount(cursor.getString(0));
				userInfo.setPassword(cursor.getString(1));
				userInfos.add(userInfo);
			}
		}
		cursor.close();
		DbManager.getInstance().closeDatabase();
		return userInfos;
	}

	// 按存储时间降序返回登陆记录
	public List<UserInfo> findAllByTimeOrder() {
		List<UserInfo> userInfos = new ArrayList<>();
		SQLiteDatabase db = DbManager.getInstance().openDatabase();
		// "time desc" puts the account most recently stamped by add, update or updateTime first.
		Cursor cursor = db.query("user", new String[] { "user_account", "password" }, null, null, null, null, "time desc");
		while (cursor.moveToNext()) {
			// 排除当前用户
			if (!cursor.getString(0).equals(CUR_ACCOUNT) && !cursor.getString(0).equals("")) {
				UserInfo userInfo = new UserInfo();
				userInfo.setUserAccount(cursor.getString(0));
				userInfo.setPassword(cursor.getString(1));
				userInfos.add(userInfo);
			}
		}
		cursor.close();
		DbManager.getInstance().closeDatabase();
		return userInfos;
	}

	/**
	 * Created on the first getInstance call; later calls ignore the Context they pass.
	 */
	private static UserDao sInstance;

	private UserDao(Context context) {
		DbHelper dbHelper = new DbHelper(context);
		// DbManager must be initialized before the findUserAccount and add calls below, because
		// both open the database through it.
		DbManager.initializeInstance(dbHelper);
		// 若数据库不存在当前用户，则初始化
		if (!findUserAccount(CUR_ACCOUNT)) {
			add(CUR_ACCOUNT, "");
		}
	}
	
	public static UserDao getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new UserDao(context);
		}
		return sInstance;
	}
}
