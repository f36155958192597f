package com.solnevik.anycore.interfaces;

import android.content.Context;

import com.solnevik.anycore.bean.PayInfo;
import com.solnevik.anycore.bean.UserInfo;

/**
 * 反射的方法实现
 */
public interface IReflex {

    void invokeMain(Context context, UserInfo userInfo);

    void invokePay(Context context, UserInfo unionUserInfo, PayInfo payInfo, String payUrl);

    void invokeExit(Context context);
}
