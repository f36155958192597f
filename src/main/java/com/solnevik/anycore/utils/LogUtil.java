package com.solnevik.anycore.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    /**
     * The one-argument methods all log under this tag. The two-argument forms use the caller's tag
     * instead.
     */
    private static final String TAG = "AnySDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
