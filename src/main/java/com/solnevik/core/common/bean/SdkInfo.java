package com.solnevik.core.common.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.solnevik.core.UnionApplication;
import com.solnevik.core.utils.LogUtil;

/**
 * SDK信息
 */
public class SdkInfo {

    // SDK版本号，同 anycore BuildConfig.VERSION_NAME
    private static final String SDK_VERSION = "1.2";

    /**
     * Lazily created and not synchronized. SdkInfo holds no state, so every instance answers the
     * same.
     */
    private static SdkInfo sInstance;

    private SdkInfo() {
    }

    public static SdkInfo getInstance() {
        if (sInstance == null) {
            sInstance = new SdkInfo();
        }
        return sInstance;
    }

    /**
     * 读取 AndroidManifest 中 meta-data ANY_APPID
     */
    public String getAppId() {
        Context context = UnionApplication.getContext();
        try {
            // A manifest without a meta-data block leaves metaData null. The catch below then
            // returns an empty string.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf accepts a non-string value, so a number in the manifest comes back as
            // its decimal text.
            return String.valueOf(appInfo.metaData.get("ANY_APPID"));
        } catch (Exception e) {
            LogUtil.e("getAppId error : " + e);
            return "";
        }
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
