package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;

/**
 * Description:<br>
 * sdk对外实现的接口
 *
 */
public interface IUnionSdk {

	/**
	 * 初始化接口
	 * @param appContext
	 * @param initCallBack
	 */
	void init(Context appContext, UnionCallBack<JSONObject> initCallBack);

	/**
	 * 登陆接口，方式登陆，手机号快速登陆，qq微信等第三方快速登陆
	 *
	 * @param gameContext 游戏端上下文
	 */
	void login(Context gameContext, UserInfo loginData, UnionCallBack<LoginResponse> loginCallBack);

	/**
	 * 一键登陆接口，渠道中心开通，sdk可直接选择登陆的账号
	 */
	void fastLogin(Context gameContext, UnionCallBack<FastLoginResponse> loginCallBack);

	/**
	 * 注销接口
	 * @param activity 游戏端上下文
	 * @param gameLogoutCallBack
     */
	void logout(Context activity, UnionCallBack... gameLogoutCallBack);

	/**
	 * 手机号注册接口
	 *
	 * @param registData
	 * @param registCallBack
	 */
	void regist(UserInfo registData, UnionCallBack registCallBack);

	/**
	 * 支付接口
	 *
	 * @param gameContext 游戏端上下文
	 */
	void pay(Context gameContext, PayInfo payInfo, UnionCallBack payCallBack);

	/**
	 * 游戏退出接口，主要是弹出退出游戏对话框
	 *
	 * @param gameContext 游戏端上下文
	 * @param exitCallBack
	 */
	void exit(Context gameContext, ExitCallBack exitCallBack);

	/**
	 * 设置注销回调接口
	 *
	 * @param logoutCallBack
	 */
	void setLogoutCallBack(UnionCallBack logoutCallBack);

	/**
	 * 显示/隐藏浮窗，这个方法直接被渠道侧调用
	 *
	 * @param isTrue true，显示，反之，false，隐藏interface
	 */
	void showOrHideFloatWindow(boolean isTrue);

	/**
	 * @param unionUserInfo
     */
	void onLoginRsp(Context activity, UnionUserInfo unionUserInfo);

	/**
	 * Whether init has completed. init itself reports only through its callback, so this is the
	 * way to query the state later.
	 */
	boolean isInited();

    /**
     * The user data arrives through the callback, not as a return value. Note that the Context
     * comes after the callback here.
     */
    void getUserInfo(String uid, UnionCallBack<UserCenter> unionCallBack, Context mContext);

    /**
     * Checks a verification code for the given phone number. The result goes to unionCallBack, and
     * the Context is again the last argument.
     */
    void onCheckBindPhone(String mPhone, String code, UnionCallBack unionCallBack, Context mContext);
}
