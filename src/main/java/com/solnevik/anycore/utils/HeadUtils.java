/*
 * Builds a request header value. DeviceInfo turns the body map into a head string, the native
 * XorEncryptAndBaseNew transforms it into bytes, and the bytes are Base64 encoded into the
 * returned string.
 */
package com.solnevik.anycore.utils;

import com.solnevik.anycore.bean.DeviceInfo;

import java.util.Map;

public class HeadUtils {


    public static String getHeadContent(Map<String ,Object> bodyMap){
        String headContent = "";

        //公共部分
        String oldjsonStr = DeviceInfo.getInstance().getHeadData(bodyMap);
        LogUtil.d("HeadSignBeforeHAHA","HeadSignBefore=="+oldjsonStr);

        LogUtil.d("HeadSignBeforeHAHA","HeadSignBefore=="+headContent);

        //xor加密
        byte[] afterXor = SoUtils.XorEncryptAndBaseNew(oldjsonStr);

        //base64加密
        String afterBase64 = Base64.encode(afterXor);

        return afterBase64;
    }

}
