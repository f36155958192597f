/*
 * Defines an SQLite database, named per app id, with a user table and an AnalysisEvent table, at
 * schema version 2.
 */
package com.solnevik.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.utils.LogUtil;

class DbHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 2;
    /**
     * Computed once when DbHelper is first loaded, so SdkInfo must already hold the app id by
     * then. With app id 100 the file is zk_user_100.db, and later changes to the id do not rename
     * it.
     */
    public static final String DB_NAME = "zk_user_" + SdkInfo.getInstance().getAppId() + ".db";
    public static final String TABLE_NAME_USER = "user";
    public static final String TABLE_NAME_ANALYSIS_EVENT = "AnalysisEvent";

    DbHelper(Context context) {
        super(context, getMyDatabaseName(), null, DB_VERSION);
        LogUtil.e("TAG", getMyDatabaseName());
    }

    // 数据库放在应用私有目录（Context.getDatabasePath），其他应用读不到账号密码
    private static String getMyDatabaseName() {
        return DB_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.d("DbHelper  onCreate");
        String sql = "create table if not exists " + DbHelper.TABLE_NAME_USER +"("
                +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"user_account varchar(32) not null , "
                +"password varchar(32) not null,"
                +"time int not null);";
        db.execSQL(sql);


        // SQLite gives the bit(1) column numeric affinity, so isUploader stores plain integers
        // such as 0 or 1.
        sql = "create table if not exists " + DbHelper.TABLE_NAME_ANALYSIS_EVENT +" ("
                +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"createTime int not null , "
                +"event varchar(64) not null, "
                +"userName varchar(64) not null , "
                +"isUploader bit(1) not null"
                + ");";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Empty, so a new DB_VERSION leaves both tables as they were.
        LogUtil.d("DbHelper  onUpgrade");

    }


}
