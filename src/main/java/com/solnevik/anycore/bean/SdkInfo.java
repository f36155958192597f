package com.solnevik.anycore.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solnevik.anycore.BuildConfig;
import com.solnevik.anycore.utils.LogUtil;

import java.util.List;

/**
 * SDK配置信息，读取AndroidManifest中的meta-data
 */
public class SdkInfo {

    /**
     * Lazily created on first getInstance call; there is one instance per process.
     */
    private static SdkInfo sInstance;
    // 由UnionApplication.onCreate设置
    public Context mContext;

    private SdkInfo() {
    }

    /**
     * Every getter below dereferences mContext, so it must be set first, or a NullPointerException
     * follows.
     */
    public static SdkInfo getInstance() {
        if (sInstance == null) {
            sInstance = new SdkInfo();
        }
        return sInstance;
    }

    private String getMetaData(String key) {
        // Stays null only when the own package cannot be found; that error is logged.
        String ret = null;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            ret = String.valueOf(appInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.e(key + " meta-data not found: " + e.getMessage());
        }
        return ret;
    }

    public String getAppId() {
        return getMetaData("ANY_APPID");
    }

    /**
     * The channel id comes from ANY_JUNIORID and the game channel id from ANY_JUNIORAPPID;
     * manifest keys must match exactly.
     */
    public String getChannelId() {
        return getMetaData("ANY_JUNIORID");
    }

    public String getGameChannelId() {
        return getMetaData("ANY_JUNIORAPPID");
    }

    public String getGameId() {
        return getMetaData("ANY_GAMEID");
    }

    public String getUnionAppKey() {
        return getMetaData("ANY_APPKEY");
    }

    public String getUnionAdId() {
        return getMetaData("ANY_ADID");
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    public String getSdkVersion() {
        // This is the library's BuildConfig, not the host app's version.
        return BuildConfig.VERSION_NAME;
    }

    // 已安装应用的包名，逗号分隔
    public String getPackages() {
        // Empty string when no package is listed; two packages give "a.b,c.d" with no trailing
        // comma.
        StringBuilder sb = new StringBuilder();
        // From Android 11 on, only packages visible to this app are returned.
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(info.packageName);
        }
        return sb.toString();
    }
}
