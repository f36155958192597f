/*
 * Defines the base entry point that game code calls into a channel SDK: subclasses supply init,
 * event and exit handling, and this class reads channel and app IDs from the host app's manifest
 * meta-data. The user and pay implementations are held in static fields, so every AnyApi instance
 * shares the pair most recently assigned by a subclass. The ID getters and the manifest lookups
 * depend on SdkInfo.getInstance().mContext already being set.
 */
package com.solnevik.anycore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;

/**
 * SDK父类
 */
public abstract class AnyApi {

    /**
     * Static and shared by all instances; onActivityResult dereferences it without a null check,
     * so a subclass must assign it first.
     */
    protected static IChannelUserAPI mUserAPI;

    protected static IChannelPayAPI mPayAPI;

    public IChannelPayAPI getPayAPI() {
        return mPayAPI;
    }

    public IChannelUserAPI getUserAPI() {
        return mUserAPI;
    }

    /**
     * 初始化操作
     *
     * @param activity
     * @param anyCallBack
     */
    public abstract void init(Activity activity, AnyCallBack anyCallBack);

    /**
     * 给游戏回调接口
     */
    public abstract void onApplicationEvent(int event, Object... args);

    /**
     * 退出渠道操作
     */
    public abstract void exit(Activity activity, AnyCallBack exitCallBack);

    /**
     * 获取游戏对接的渠道ID
     * 游戏ID不小于63时读取ANY_JUNIORAPPID，否则使用SDK分配的渠道ID
     *
     * @return
     */
    public String getByGameChannelId() {
        String ret = null;
        String sdkId = SdkInfo.getInstance().getGameId();
        // Parses the game ID as a decimal int, e.g. "63" reads ANY_JUNIORAPPID and "62" falls
        // through to ANY_JUNIORID; a non-numeric ID throws NumberFormatException, which is not
        // caught here.
        if (Integer.valueOf(sdkId) >= 63) {
            PackageManager pm = SdkInfo.getInstance().mContext.getPackageManager();
            ApplicationInfo mAppInfo = null;
            try {
                mAppInfo = pm.getApplicationInfo(SdkInfo.getInstance().mContext.getPackageName(), PackageManager.GET_META_DATA);
                // If the key is absent, get returns null and String.valueOf turns it into the
                // four-character text "null" rather than a null reference.
                ret = String.valueOf(mAppInfo.metaData.get("ANY_JUNIORAPPID"));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                LogUtil.e("ANY_JUNIORAPPID meta-data not found: " + e.getMessage());
            }
        } else {
            ret = getChannelId();
        }

        // Null only when the package lookup threw NameNotFoundException.
        return ret;
    }

    /**
     * 获取SDK分配的渠道ID
     *
     * @return
     */
    public String getChannelId() {
        String ret = null;
        PackageManager mPackageManager = SdkInfo.getInstance().mContext.getPackageManager();
        ApplicationInfo mAppInfo = null;
        try {
            mAppInfo = mPackageManager.getApplicationInfo(SdkInfo.getInstance().mContext.getPackageName(), PackageManager.GET_META_DATA);
            // Numeric meta-data values come back as Integer or Float objects, so String.valueOf
            // gives their decimal text.
            ret = String.valueOf(mAppInfo.metaData.get("ANY_JUNIORID"));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.e("ANY_JUNIORID meta-data not found: " + e.getMessage());
        }
        return ret;
    }

    /**
     * 获取SDK分配的应用ID
     *
     * @return
     */
    public String getAnyAppId() {
        String ret = null;
        PackageManager mPackageManager = SdkInfo.getInstance().mContext.getPackageManager();
        ApplicationInfo mAppInfo = null;
        try {
            mAppInfo = mPackageManager.getApplicationInfo(SdkInfo.getInstance().mContext.getPackageName(), PackageManager.GET_META_DATA);
            ret = String.valueOf(mAppInfo.metaData.get("ANY_APPID"));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtil.e("ANY_JUNIORID meta-data not found: " + e.getMessage());
        }
        return ret;
    }

    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {

        mUserAPI.onActivityResult(activity, requestCode, resultCode, data);

        // When one object serves both roles, as SingleSDKInstantializer arranges, this reference
        // check keeps the result from being delivered twice.
        if (mUserAPI != mPayAPI) {
            mPayAPI.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
