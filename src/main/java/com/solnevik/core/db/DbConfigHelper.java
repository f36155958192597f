/*
 * Defines the appconfig table at schema version 2 and keeps its database file in a solnevik folder
 * on external storage, as an absolute path built once when the class loads.
 */
package com.solnevik.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.solnevik.core.utils.LogUtil;

import java.io.File;

/**
 * 配置信息数据库
 */

class DbConfigHelper extends SQLiteOpenHelper{

    private static final int DB_VERSION = 2;
    public static final String DB_NAME = "any_app_config.db";
    public static final String TABLE_NAME_CONFIG = "appconfig";
    public static final String JUNHAI_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "solnevik";
    public static final String DB_SDCARD_PATH = JUNHAI_PATH + File.separator + DbConfigHelper.DB_NAME;

    DbConfigHelper(Context context) {
        super(context, getMyDatabaseName(), null, DB_VERSION);
        LogUtil.e("TAG", getMyDatabaseName());
    }

    /**
     * Creates the folder when missing, without checking whether mkdirs succeeded, and returns an
     * absolute path, which SQLiteOpenHelper opens as given rather than under the app's database
     * directory.
     */
    private static String getMyDatabaseName() {

        File file = new File(JUNHAI_PATH);
        if(!file.exists()){
            file.mkdirs();
        }
        return DB_SDCARD_PATH;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.d("DbConfigHelper  onCreate");
        // app_id has no unique constraint, so several rows can share one app id.
        String sql = "create table if not exists " + DbConfigHelper.TABLE_NAME_CONFIG +"("
                +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
                +"app_id varchar(32) not null , "
                +"ad_id varchar(32) not null,"
                +"remark varchar(32) ,"
                +"time int not null);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Does nothing, so raising DB_VERSION leaves an existing table unchanged.
        LogUtil.d("DbConfigHelper  onUpgrade");

    }


}
