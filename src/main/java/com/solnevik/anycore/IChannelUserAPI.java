/*
 * Declares the account and lifecycle side of a channel: login and its response, logout, uploading
 * role data, and forwarding the host Activity's lifecycle callbacks. SingleSDK implements it
 * together with IChannelPayAPI, so one object can serve as both AnyApi.mUserAPI and mPayAPI. Calls
 * arrive from AnyApi and its subclasses, which delegate rather than act themselves.
 */
package com.solnevik.anycore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;

public interface IChannelUserAPI {

    /**
     * 回调接收登录信息
     * 处理
     */

    boolean onLoginRsp(Activity activity, UserInfo userInfo);

    /**
     * 获取游戏对接的渠道ID
     *
     * @return
     */
    String getGameChannelId();

    /**
     * 上传数据
     */
    void uploadUserData(Activity context, RoleInfo roleInfo,AnyCallBack anyCallBack);

    /**
     * 上传数据
     */
    void uploadPropData(Activity context, RoleInfo roleInfo, AnyCallBack anyCallBack);

    /**
     * 登录
     */
    void login(Activity activity, AnyCallBack anyCallBack, String platform);

    /**
     * 初始化渠道配置
     */
    void initCfg();
    /**
     * 初始化操作
     */
    void init(Activity activity, AnyCallBack anyCallBack);

    /**
     * 给游戏回调接口
     */
    void onApplicationEvent(int event, Object... args);

    /**
     * 退出渠道操作
     */
    void exit(Activity activity, AnyCallBack exitCallBack);

    /**
     * 退出游戏,跳转到登录界面
     */
    void logout(Activity activity);

    /**
     * Stores the callback to notify when the channel logs the user out, separate from the
     * logout(Activity) request that the game starts itself.
     */
    void setLogoutCallBack(AnyCallBack callBack);

    /**
     * AnyApi.onActivityResult calls this first, before the pay side, whenever the two are
     * different objects.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * 回调接收activity
     */

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onResume(Activity activity);

    /**
     * Unlike the other lifecycle hooks, this one takes a callback, so an implementation can report
     * back when focus changes.
     */
    void onWindowFocusChanged(Activity activity, boolean hasFocus, AnyCallBack anyCallBack);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
