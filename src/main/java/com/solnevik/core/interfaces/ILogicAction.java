package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;

/**
 * Description:<br>
 * sdk具体实现类的接口定义
 *
 */
public interface ILogicAction {

	/**
	 * 初始化
	 * @param appContext
     * @param initCallBack
     */
	void init(Context appContext, UnionCallBack<JSONObject> initCallBack);

	/**
	 * 登陆
	 * @param activity
	 * @param loginData
     * @param loginCallBack
     */
	void login(Context activity, UserInfo loginData, UnionCallBack<LoginResponse> loginCallBack);

	/**
	 * 支付
	 * @param activity
	 * @param unionUserInfo
	 * @param payInfo
	 * @param payCallBack
     */
	void pay(Context activity, UnionUserInfo unionUserInfo, PayInfo payInfo, UnionCallBack payCallBack);

	/**
	 * 退出
	 * @param activity
     */
	void exit(Context activity);

	/**
	 * 注销
	 * @param activity
	 * @param logoutCallBack
     */
	void logout(Context activity, UnionCallBack logoutCallBack);

	/**
	 * Reports whether init has finished. init gives its result only through a callback, so this
	 * lets callers check the state later without keeping that callback.
	 */
	boolean isSDKInit();

	/**
	 * 检查验证码
     * @param phone 手机号
     * @param code  验证码
     * @param callBack 回调函数
     */
	void checkBindTel(String phone, String code, UnionCallBack callBack, Context mContext);
}
