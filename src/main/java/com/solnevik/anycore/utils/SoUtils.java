/*
 * Loads the native library when the class is first used and declares its native methods. A missing
 * library throws UnsatisfiedLinkError at that first use.
 */
package com.solnevik.anycore.utils;

/**
 * 加载so库、对应的方法utils
 */

public class SoUtils {

    static {
        System.loadLibrary("by_anynative");
    }

    public static native String getMd5(String str);

    public static native byte[] getUd(String str);
    public static native byte[] XorEncryptAndBaseNew(String str);

    public static native String timeAndAppKeyMd5Sign(String timeStamp, String appKey);
}
