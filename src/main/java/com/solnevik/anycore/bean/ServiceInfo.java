package com.solnevik.anycore.bean;

import android.provider.Settings;

import com.solnevik.anycore.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求服务器的公共参数
 */
public class ServiceInfo {

    /**
     * Builds a new map on each call, so time is fresh each time; values may be null, and HashMap
     * keeps no key order.
     */
    public static Map<String, Object> getServerPublicParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("app_id", SdkInfo.getInstance().getAppId());
        params.put("junior_id", SdkInfo.getInstance().getChannelId());
        params.put("junior_app_id", SdkInfo.getInstance().getGameChannelId());
        params.put("sdk_version", SdkInfo.getInstance().getSdkVersion());
        params.put("client_id", Settings.Secure.getString(SdkInfo.getInstance().mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("time", TimeUtil.unixTimeString());
        return params;
    }
}
