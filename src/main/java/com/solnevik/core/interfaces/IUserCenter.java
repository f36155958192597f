/*
 * User-center contract: set up with a Context, register a logout callback, show or hide a float
 * window, set the logged-in user, forward activity results and release. Five of its seven methods
 * declare a checked Exception.
 */
package com.solnevik.core.interfaces;

import android.content.Context;
import android.content.Intent;

import com.solnevik.core.common.bean.UnionUserInfo;

public interface IUserCenter {

    void init(Context context);

    void registerLogoutCallback(UnionCallBack logoutCallback) throws Exception;
    /**
     * 创建一个浮动按钮，并显示试图
     */
    void showFloatWindow(Context context) throws Exception;
    void hideFloatWindow(Context context) throws Exception;
    void release() throws Exception;

    void setUserInfo(UnionUserInfo unionUserInfo);
    void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception;

}
