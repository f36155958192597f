package com.solnevik.core;

import android.app.Application;
import android.content.Context;

/**
 * SDK的Application，保存全局的上下文
 */
public class UnionApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
