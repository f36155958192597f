/*
 * Binds NotificationFloatViewService with the notification fields and keeps the resulting binder
 * in static state shared by every instance. Binding is asynchronous: floatViewServiceBinder stays
 * null until onServiceConnected runs, so a show() called earlier does nothing. release() clears
 * the binder and unbinds the single static connection from the last stored context.
 */
package com.solnevik.anycore.notificationfloatview;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 悬浮窗管理类
 */
public class NotificationFloatViewManager {
    /**
     * Static, so each new manager replaces the context that release() later unbinds from.
     */
    public static Context mContext;
    public static NotificationFloatViewService.FloatViewServiceBinder floatViewServiceBinder;

    public NotificationFloatViewManager(Context context, String open, String open_value, String title, String content, String picture, String noti_id) {
        mContext = context;
        initFloatWindow(open, open_value, title, content, picture, noti_id);
    }

    //初始化悬浮窗
    private void initFloatWindow(String open, String open_value, String title, String content, String picture, String noti_id) {
        NotificationFloatViewService.bindService(mContext, mServiceConnection, open, open_value, title, content, picture, noti_id);
    }

    //连接浮窗服务进行显示
    public static final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            floatViewServiceBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            floatViewServiceBinder = (NotificationFloatViewService.FloatViewServiceBinder) service;
        }
    };

    public static void release() {
        floatViewServiceBinder = null;
        try {
            // unbindService throws IllegalArgumentException if this connection is not bound, for
            // example on a second release; the catch absorbs it.
            mContext.unbindService(mServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        try {
            if (floatViewServiceBinder != null) {
                floatViewServiceBinder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
