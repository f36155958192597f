/*
 * Starts the SDK's screens from a Context: payment, customer service, the login screen, the user
 * center and the notification screen. Callers may reach it through reflection by class and method
 * name, as the one-tap login fragment does for invokeKFFragment, so these names must stay stable.
 */
package com.solnevik.anycore.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnevik.anycore.bean.PayInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.IReflex;

public class InvokeUi implements IReflex {
    @Override
    public void invokeMain(Context context, UserInfo userInfo) {

    }

    @Override
    public void invokePay(Context context, UserInfo unionUserInfo, PayInfo payInfo,String payUrl) {
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        Bundle bundle = new Bundle();
        // The pay screen is given these three keys; payUrl is a String stored with
        // putSerializable.
        bundle.putSerializable("pay_user_info", unionUserInfo);
        bundle.putSerializable("pay_info", payInfo);
        bundle.putSerializable("pay_url",payUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void invokeExit(Context context) {

    }

    /**
     * 客服中心
     * @param context
     */
    public void invokeKFFragment(Context context){
        Intent intent = new Intent();
        intent.setClass(context,AnyShowKFActivity.class);
        context.startActivity(intent);
    }

    /**
     * 功能：BY相关登录页面
     *
     *
     * isShowHashFragment 是否显示秘钥登陆的界面 true 表示显示秘钥登陆的界面，false表示不显示秘钥登陆界面
     *
     * @param context
     * @param isShowHashFragment
     */
    public void invokeBYApiLoginNewUIFragment(Context context,boolean isShowHashFragment){
        Intent intent = new Intent();
        intent.setClass(context, AnyShowBYLoginNewUiActivity.class);
        intent.putExtra("isShowHashFragment",isShowHashFragment);
        context.startActivity(intent);
    }

    /**
     * 个人中心
     * @param context
     */
    public void invokeUserCenter(Context context){
        Intent intent = new Intent();
        intent.setClass(context,AccountActivity.class);
        intent.putExtra("type", "个人中心");
        // Only this launcher adds NEW_TASK, which lets it start an activity from a non-Activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 消息通知栏
     * @param context
     */
    public void invokeNotification(Context context){
        Intent intent = new Intent();
        intent.setClass(context,LoginNotifacationActivity.class);
        context.startActivity(intent);
    }

}
