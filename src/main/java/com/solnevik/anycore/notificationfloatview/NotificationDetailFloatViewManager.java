/*
 * Keeps, in static fields, the context and binder of the one notice-detail service binding.
 * Constructing a manager stores the context and binds NotificationDetailFloatViewService with the
 * notice data as intent extras. The binder arrives later, in onServiceConnected; show forwards to
 * it only after that, and release drops it and unbinds.
 */
package com.solnevik.anycore.notificationfloatview;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class NotificationDetailFloatViewManager {
    public static Context mContext;
    public static NotificationDetailFloatViewService.FloatViewServiceBinder floatViewServiceBinder;

    public NotificationDetailFloatViewManager(Context context, String open, String open_value, String title, String content, String picture, String noti_id) {
        NotificationDetailFloatViewManager.mContext = context;
        initFloatWindow(open, open_value, title, content, picture, noti_id);
    }

    private void initFloatWindow(String open, String open_value, String title, String content, String picture, String noti_id) {
        NotificationDetailFloatViewService.bindService(mContext, mServiceConnection,
                open, open_value, title, content, picture, noti_id);
    }

    /**
     * Every manager shares this one static connection, so release unbinds whatever the last
     * constructed manager bound.
     */
    public static final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            floatViewServiceBinder = (NotificationDetailFloatViewService.FloatViewServiceBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            floatViewServiceBinder = null;
        }
    };

    public static void release() {
        floatViewServiceBinder = null;
        try {
            mContext.unbindService(mServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        try {
            // Binding is asynchronous, so show called right after construction finds the binder
            // still null and does nothing.
            if (floatViewServiceBinder != null) {
                floatViewServiceBinder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
