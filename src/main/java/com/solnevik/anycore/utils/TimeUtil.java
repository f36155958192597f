package com.solnevik.anycore.utils;

/**
 * 时间工具
 */
public class TimeUtil {

    // 当前时间，单位秒
    public static int unixTime() {
        // Integer division drops the milliseconds, so 12,345 ms becomes 12.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String unixTimeString() {
        return String.valueOf(unixTime());
    }
}
