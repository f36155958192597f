package com.solnevik.anycore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，所有数据存在同一个文件
 */
public class PreferenceUtil {

    /**
     * Every key shares this one file, so callers must not reuse a key name for different data.
     */
    private static final String FILE_NAME = "any_sdk_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the default: 0 for ints and false for booleans. A stored default
        // cannot be told apart from an absent key.
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously before returning, so it blocks the calling thread until the
        // file is saved.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }
}
