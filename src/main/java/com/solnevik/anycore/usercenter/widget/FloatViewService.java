package com.solnevik.anycore.usercenter.widget;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * 个人中心悬浮按钮服务，绑定时在调用者的Activity上显示按钮，解绑后移除
 */
public class FloatViewService extends Service {
    private FloatView mFloatView;
    // 最近一次bindService的调用者，必须是Activity
    private static Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        // If the last caller was not an Activity, no button is made, and show and hide do nothing.
        if (mContext instanceof Activity) {
            mFloatView = new FloatView((Activity) mContext);
        }
        return new FloatViewServiceBinder();
    }

    public class FloatViewServiceBinder extends Binder {

        public void show() {
            if (mFloatView != null) {
                mFloatView.show();
            }
        }

        public void hide() {
            if (mFloatView != null) {
                mFloatView.hide();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes the button from the activity window once the service is destroyed after the
        // last unbind.
        if (mFloatView != null) {
            mFloatView.destroy();
        }
        mFloatView = null;
    }

    /**
     * mContext has to be set before binding, because onBind reads it. The system normally calls
     * onBind once per intent, so later callers get the first binder and button.
     */
    public static void bindService(Context context, ServiceConnection serviceConnection) {
        mContext = context;
        Intent intent = new Intent(context, FloatViewService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
