package com.solnevik.core.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    private static final String TAG = "UnionSDK";

    public static void d(String msg) {
        // String.valueOf lets a null message be logged as text instead of being passed on as null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * Lets a caller log under its own tag instead of TAG.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
