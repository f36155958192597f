package com.solnevik.core.utils;

/**
 * 时间工具类
 */
public class TimeUtil {

    // 当前unix时间戳（秒）
    public static int unixTime() {
        // The fraction of a second is dropped: 12345678 ms gives 12345.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String unixTimeString() {
        return String.valueOf(unixTime());
    }
}
