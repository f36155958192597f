package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;

/**
 * Description:<br>
 * 单独登陆接口
 *
 */
public interface ILogin {

    /**
     * 普通登录
     *
     * @param ac
     * @param loginData
     * @param loginCallBack
     */
    void login(Context ac, UserInfo loginData, UnionCallBack<LoginResponse> loginCallBack);

    /**
     * 一键登录
     *
     * @param ac
     * @param loginCallBack
     */
    void fastLogin(Context ac, UnionCallBack<FastLoginResponse> loginCallBack);

}
