package com.solnevik.core.interfaces;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;

/**
 * Description:<br>
 * 反射的方法实现
 *
 */
public interface IReflex {


	/**
	 * 尝试执行恢复游戏逻辑
	 * @param activity
     */
	void invokeMain(Context activity, UserInfo userInfo);

	/**
	 * 尝试执行支付逻辑
	 * @param activity
	 * @param unionUserInfo
	 * @param payInfo
	 * @param payUrl
     */
	void invokePay(Context activity, UnionUserInfo unionUserInfo,  PayInfo payInfo, String payUrl);

	/**
	 * 尝试执行弹出退出框
	 * @param activity
     */
	void invokeExit(Context activity);



}
