package com.solnevik.core;

import android.app.Application;
import android.content.Context;

import com.solnevik.anycore.bean.DeviceInfo;
import com.solnevik.anycore.bean.SdkInfo;

/**
 * SDK的Application，保存全局的上下文
 */
public class UnionApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // 聚合SDK（anycore）使用同一个上下文
        SdkInfo.getInstance().mContext = sContext;
        DeviceInfo.getInstance().init(this);
    }

    /**
     * Returns null until onCreate has run, so code that runs earlier gets no context.
     */
    public static Context getContext() {
        return sContext;
    }
}
