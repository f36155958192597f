/*
 * Opens the per-channel user database in the app's private database folder. On first creation it
 * builds the user table, which holds account, hash code, time, mark, nickname and API type per
 * row. onUpgrade only logs.
 */
package com.solnevik.anycore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.utils.LogUtil;


class DbUserHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 2;
    /**
     * Resolved at class initialization from SdkInfo, so each channel id gets its own file.
     */
    public static final String DB_NAME = "any_user_" + SdkInfo.getInstance().getGameChannelId() + ".db";

    public static final String TABLE_NAME_USER = "user"; 
    public static final String TABLE_NAME_ANALYSIS_EVENT = "AnalysisEvent";


    DbUserHelper(Context context) {
        super(context, getMyDatabaseName(), null, DB_VERSION);
        LogUtil.e("TAG", getMyDatabaseName());
    }

    // 账号和秘钥只存在应用私有的数据库目录
    private static String getMyDatabaseName() {
        return DB_NAME;
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) { 
        LogUtil.d("DbHelper  onCreate");
        // Runs only when the file does not exist yet; nickname falls back to -1 when an insert
        // omits it.
        String sql = "create table if not exists " + TABLE_NAME_USER + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "user_account varchar(32) not null , " +
                "hashcode varchar(32) not null," +
                "time int not null,"+
                "mark int not null,"+
                "nickname varchar(32) not null default -1," +
                "byapi_type int not null,"+
                "remark varchar(32)"+  //其他参数
                ");" ;
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d("DbHelper  onUpgrade");
    }
}
