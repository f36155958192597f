/*
 * Keeps pending payment records in the unpayinfo table, each with a user id, a user uid, an order
 * number and a Unix time, and looks them up mostly by user uid. Construction hands a new DbHelper
 * to DbManager, and every method then takes the database from DbManager, runs one statement and
 * calls closeDatabase, so getInstance must run before any query. No method throws: any exception
 * is logged and turned into a failure value such as false, -1, an empty list or an array of nulls.
 */
package com.solnevik.anycore.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevik.anycore.bean.UnPayInfo;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPayDao {

    public static final String CUR_ACCOUNT = "cur";
    private static UserPayDao sInstance;

    private UserPayDao(Context context) {
        DbHelper dbhelper = new DbHelper(context);
        DbManager.initializeInstance(dbhelper);
    }

    /**
     * Created lazily on the first call; the context given on later calls is ignored.
     */
    public static UserPayDao getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserPayDao(context);
        }
        return sInstance;
    }

    /**
     * Stamps the row with the current Unix time and returns true only when insert gave back a row
     * id, since insert returns -1 on error and -1 is also the starting value.
     */
    public boolean add(String userId, String userUId,String order_no) {
        long rowid = -1;
        try {
            SQLiteDatabase db = DbManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            values.put("user_uid", userUId);
            values.put("order_no", order_no);
            values.put("time", TimeUtil.unixTime());
            rowid = db.insert("unpayinfo", null, values);
            values.clear();
            DbManager.getInstance().closeDatabase();
        } catch (Exception e) {
            LogUtil.d("SQLiteDatabase error " + e.getMessage());
        }
        return rowid != -1;
    }

    /**
     * Removes every row for the given uid; true when at least one row was deleted.
     */
    public boolean delete(String userUId) {
        int rownumber = 0;
        try {
            SQLiteDatabase db = DbManager.getInstance().openDatabase();
            rownumber = db.delete("unpayinfo", "user_uid=?", new String[]{userUId});
            DbManager.getInstance().closeDatabase();
        } catch (Exception e) {
            LogUtil.d("SQLiteDatabase error " + e.getMessage());
        }
        return rownumber != 0;
    }

    /**
     * Resets the time of every row with this uid to now; false when no row matched or the update
     * threw.
     */
    public boolean updateTime(String user_uid) {
        int rownumber = 0;
        try {
            SQLiteDatabase db = DbManager.getInstance().openDatabase();
            ContentValues values = new ContentValues();
            values.put("time", TimeUtil.unixTime());
            rownumber = db.update("unpayinfo", values, "user_uid=?", new String[]{user_uid});
            values.clear();
            DbManager.getInstance().closeDatabase();
        } catch (Exception e) {
            LogUtil.d("SQLiteDatabase error " + e.getMessage());
        }

        return rownumber != 0;
    }

    /**
     * True when at least one row exists for the uid; the order number column is read only to test
     * for a match.
     */
    public boolean findUserAccount(String user_uid) {
        try {
                SQLiteDatabase db = DbManager.getInstance().openDatabase();
                Cursor cursor = db.query("unpayinfo", new String[]{"order_no"}, "user_uid=?", new String[]{user_uid}, null, null, null);
                if (cursor.moveToNext()) {
                    cursor.close();
                    DbManager.getInstance().closeDatabase();
                    return true;
        } 
                cursor.close();
                DbManager.getInstance().closeDatabase();
        } catch (Exception e) {
            LogUtil.d("SQLiteDatabase error " + e.getMessage());
        }
        return false;
    }
    
    /**
     * Fills only the first two slots of the three-element array from the first matching row, so
     * the third stays null, and a missing row or an error leaves all three null.
     */
    public String[] findpayInfo(String user_uid) {
    	String[] payInfo = new String[3];
    	try {
        	SQLiteDatabase db = DbManager.getInstance().openDatabase();
        	Cursor cursor = db.query("unpayinfo", new String[]{"user_id", "order_id"}, "user_uid=?", new String[]{user_uid}, null, null, null);
        	if(cursor.moveToNext()){
        		payInfo[0] = cursor.getString(0);
        		payInfo[1] = cursor.getString(1);
            }
            cursor.close();
            DbManager.getInstance().closeDatabase();
		} catch (Exception e) {
			LogUtil.d("SQLiteDatabase error " + e.getMessage());
		}
    	return payInfo;
    }
    
    /**
     * Returns the time of the first matching row, or -1 when nothing matches or the query throws.
     */
    public int findTime(String userAccount) {
        int time = -1;
        try {
            SQLiteDatabase db = DbManager.getInstance().openDatabase();
            Cursor cursor = db.query("unpayinfo", new String[]{"time"}, "user_account=?", new String[]{userAccount}, null, null, null);
            if (cursor.moveToNext()) {
                time = cursor.getInt(0);
            }
            cursor.close();
            DbManager.getInstance().closeDatabase();
        } catch (Exception e) {
            LogUtil.d("SQLiteDatabase error " + e.getMessage());
        }
        return time;
    }

    /**
     * Collects one UnPayInfo per matching row in cursor order; an exception partway through
     * returns the rows read so far.
     */
    public List<UnPayInfo> findAll(String user_uid) {
        List<UnPayInfo> payInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DbManager.getInstance().openDatabase();
            cursor = db.query("unpayinfo",
                    new String[]{"user_id", "user_uid","order_no"}, "user_uid=?", new String[]{user_uid},
                    null, null, null);
            while (cursor.moveToNext()) {
                UnPayInfo payInfo = new UnPayInfo();
                payInfo.setUser_id(cursor.getString(0));
                payInfo.setUser_UId(cursor.getString(1));
                payInfo.setOrder_no(cursor.getString(2));
                payInfos.add(payInfo);
            }
            cursor.close();
            DbManager.getInstance().closeDatabase();
        } catch (Exception e) {
            LogUtil.d("SQLiteDatabase error " + e.getMessage());
        }

        return payInfos;
    }

}
