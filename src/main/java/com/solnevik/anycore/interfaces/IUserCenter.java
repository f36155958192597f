package com.solnevik.anycore.interfaces;

import android.content.Context;
import android.content.Intent;

import com.solnevik.anycore.bean.UserInfo;

/**
 * 个人中心接口
 */
public interface IUserCenter {

    void init(Context context);

    void registerLogoutCallback(AnyCallBack anyCallBack) throws Exception;

    void showFloatWindow(Context context) throws Exception;

    void hideFloatWindow(Context context) throws Exception;

    void release() throws Exception;

    void setUserInfo(UserInfo userInfo);

    void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception;
}
