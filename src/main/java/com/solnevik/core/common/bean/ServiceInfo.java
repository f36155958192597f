package com.solnevik.core.common.bean;

import android.provider.Settings;

import com.solnevik.core.UnionApplication;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求服务器的公共参数
 */
public class ServiceInfo {

    /**
     * Builds a new mutable map on every call, so callers can add keys freely. TIME is taken now,
     * so call this right before sending.
     */
    public static Map<String, Object> getServerPublicParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(UnionCode.ServerParams.UNION_APP_ID, SdkInfo.getInstance().getAppId());
        params.put(UnionCode.ServerParams.SDK_VERSION, SdkInfo.getInstance().getSdkVersion());
        params.put(UnionCode.ServerParams.DEVICE_ID, Settings.Secure.getString(
                UnionApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put(UnionCode.ServerParams.TIME, TimeUtil.unixTime());
        return params;
    }
}
