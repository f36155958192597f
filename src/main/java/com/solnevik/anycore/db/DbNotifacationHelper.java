/*
 * Opens the notification SQLite database as a file on external storage, in a folder named after
 * the game channel id, and creates that folder before the open helper gets the path. onCreate
 * builds one notification table with an autoincrement id. onUpgrade only logs, so raising
 * DB_VERSION leaves an existing schema as it is.
 */
package com.solnevik.anycore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.utils.LogUtil;

import java.io.File;

class DbNotifacationHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 2;
    /**
     * Built during class initialization, so the channel id must already be set in SdkInfo when
     * this class is first used; later changes are not picked up.
     */
    public static final String DB_NAME = "any_app_" + SdkInfo.getInstance().getGameChannelId() + "_notifacation.db";
	public static final String JUNHAI_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "solnevik_any" + File.separator +  SdkInfo.getInstance().getGameChannelId();
	public static final String DB_SDCARD_PATH = JUNHAI_PATH + File.separator + DB_NAME;

    public static final String TABLE_NAME_NOTIFICATION = "appnotifacation";
    public static final String TABLE_NAME_ANALYSIS_EVENT = "AnalysisEvent";


    DbNotifacationHelper(Context context) {
        // The full path is passed as the name, so the file is opened at that external location
        // instead of the app's private database folder.
        super(context, getMyDatabaseName(), null, DB_VERSION);
        LogUtil.e("TAG", getMyDatabaseName());
    }

    private static String getMyDatabaseName() {
        File file = new File(JUNHAI_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        return DB_SDCARD_PATH;
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.d("DbHelper  onCreate");
        String sql = "create table if not exists " + TABLE_NAME_NOTIFICATION + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "noti_id INTEGER not null , " +
                "title varchar(32) not null," +
                "content varchar(500) ," +
                "time int not null"+
                ");" ;
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.d("DbHelper  onUpgrade");
    }
}
