/*
 * Default IUserCenter implementation that manages only the floating window. init stores the
 * context, builds a FloatViewManager (which binds the window service) and sets isInit. Show, hide
 * and release call the manager only after init; before it, show and hide log a warning and release
 * does nothing. The activity-result, logout-callback and user-info methods have empty bodies.
 */
package com.solnevik.anycore.usercenter.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.interfaces.IUserCenter;
import com.solnevik.anycore.usercenter.util.UserCenterInfo;
import com.solnevik.anycore.usercenter.widget.FloatViewManager;
import com.solnevik.anycore.utils.LogUtil;

public class UserCenter implements IUserCenter {
    private Context mContext;
    private FloatViewManager mFloatWindowManager;
    /**
     * Set only by init; release does not reset it.
     */
    private boolean isInit = false;

    @Override
    public void init(Context context) {
        isInit = true;
        mContext = context;
        // Creating the manager starts the service bind, so the window becomes reachable only once
        // that asynchronous connection completes.
        mFloatWindowManager = new FloatViewManager(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception {

    }

    @Override
    public void showFloatWindow(Context context) throws Exception {
        if (isInit){
            Log.d(UserCenterInfo.TAG,"UserCenter showFloatWindow");
            // Does nothing visible if the manager's service connection has not arrived yet.
            mFloatWindowManager.show();
        } else {
            LogUtil.w("UserCenter is not init");
        }
    }

    @Override
    public void hideFloatWindow(Context context) throws Exception {
        if (isInit){
            Log.d(UserCenterInfo.TAG,"UserCenter hideFloatWindow");
            mFloatWindowManager.hide();
        } else {
            LogUtil.w("UserCenter is not init");
        }
    }

    @Override
    public void release() throws Exception {
        if (isInit){
            // Unbinds the float window service through the manager.
            mFloatWindowManager.release();
            Log.d(UserCenterInfo.TAG,"UserCenter release");
        }
    }

    @Override
    public void registerLogoutCallback(AnyCallBack anyCallBack) throws Exception {
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {

    }
}
