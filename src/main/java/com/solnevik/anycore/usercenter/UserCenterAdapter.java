/*
 * Wraps the user-center implementation, which is loaded by class name through reflection and
 * initialised with the adapter's context. Every public method forwards to that implementation
 * inside its own try/catch. If loading fails, mUserCenter stays null, every forwarded call throws
 * a NullPointerException that is caught and printed, and so every method turns into a silent no-op
 * instead of crashing the caller.
 */
package com.solnevik.anycore.usercenter;

import android.content.Context;
import android.content.Intent;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.interfaces.IUserCenter;
import com.solnevik.anycore.utils.LogUtil;

/**
 * @Description 个人中心
 */
public class UserCenterAdapter {
    private IUserCenter mUserCenter;
    /**
     * The context handed to init and to the float-window show and hide calls; it is fixed at
     * construction.
     */
    private Context mContext;

    public UserCenterAdapter(Context context){
        mContext = context;

        try {
            String userCenter = "com.solnevik.anycore.usercenter.api.UserCenter";
            // newInstance needs a public no-argument constructor; any failure here, including a
            // missing class or a failed cast, leaves mUserCenter null.
            mUserCenter = (IUserCenter) Class.forName(userCenter).newInstance();
            mUserCenter.init(mContext);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideFloatWindow() {
        try{
            mUserCenter.hideFloatWindow(mContext);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * onActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        try{
            mUserCenter.onActivityResult(requestCode,resultCode,data);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 注销回调方法
     * @param anyCallback 注销成功回调
     */
    public void registerLogoutCallback(AnyCallBack anyCallback){

        try {
            // The success log is written only if the forwarded call returns without throwing.
            mUserCenter.registerLogoutCallback(anyCallback);
            LogUtil.d("UserCenterAdapter registerLogoutCallback success");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void release(){

        try{
            // Forwarded like every other call, so a release that throws is only printed and the
            // adapter keeps its reference.
            mUserCenter.release();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置登录数据
     */
    public void setUserInfo(UserInfo userInfo){
        try{
            mUserCenter.setUserInfo(userInfo);

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 显示悬浮窗
     */
    public void showFloatWindow(){

        try{
            mUserCenter.showFloatWindow(mContext);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
