/*
 * Holds the log tag used by UserCenter and a version string.
 */
package com.solnevik.anycore.usercenter.util;

/**
 * 用户中心信息类
 */
public class UserCenterInfo {
    public static final String TAG = "UserCenterInfo";
    public static final String VERSION = "1.0";
}
