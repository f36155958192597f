package com.solnevik.anycore.utils;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名工具
 */
public class SignUtils {

    /**
     * Gives the lower-case hex of the UTF-8 bytes, always 32 characters. On any error it returns
     * "" instead of throwing.
     */
    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e("md5 error: " + e.getMessage());
            return "";
        }
    }

    // 按key排序后的请求体json
    public static String BodyJsonJoint(Map<String, Object> map) {
        if (map == null) {
            return "{}";
        }
        // TreeMap sorts the keys in natural string order, so equal maps give identical JSON. A
        // null key throws NullPointerException here.
        return new Gson().toJson(new TreeMap<String, Object>(map));
    }
}
