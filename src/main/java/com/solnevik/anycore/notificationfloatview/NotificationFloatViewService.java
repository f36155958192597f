/*
 * Bound service that owns one NotificationFloatView at a time. bindService stores the caller's
 * context in a static field and sends the notification fields as intent extras. onBind builds the
 * view with that context cast to Activity, which attaches its window, and returns a binder whose
 * constructor copies the extras into the view. The binder's show() reaches showFloat, and
 * onDestroy removes the view through destroyFloat.
 */
package com.solnevik.anycore.notificationfloatview;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * 悬浮窗显示服务
 */
public class NotificationFloatViewService extends Service {
    private NotificationFloatView mFloatView;
    /**
     * Set by bindService and read in onBind, so the context passed to bindService must be an
     * Activity or the cast fails.
     */
    private static Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        mFloatView = new NotificationFloatView(this, (Activity) mContext);
        String open = intent.getStringExtra("open");
        String open_value = intent.getStringExtra("open_value");
        String picture = intent.getStringExtra("picture");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String noti_id = intent.getStringExtra("noti_id");
        // The binder constructor calls setFloatInfo after mFloatView was assigned above, so the
        // fields reach the view.
        return new FloatViewServiceBinder(open, open_value, title, content, picture, noti_id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void setFloatInfo(String open, String open_value, String title, String content, String picture, String noti_id) {
        if (mFloatView != null) {
            mFloatView.setFloatInfo(open, open_value, title, content, picture, noti_id);
        }
    }

    public void showFloat() {
        if (mFloatView != null) {
            mFloatView.show();
        }
    }

    public void destroyFloat() {
        if (mFloatView != null) {
            mFloatView.destroy();
        }
        // Cleared so later showFloat and setFloatInfo calls become no-ops.
        mFloatView = null;
    }

    public class FloatViewServiceBinder extends Binder {
        FloatViewServiceBinder(String open, String open_value, String title, String content, String picture, String noti_id) {
            setFloatInfo(open, open_value, title, content, picture, noti_id);
        }

        public NotificationFloatViewService getService() {
            return NotificationFloatViewService.this;
        }

        public void show() {
            showFloat();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyFloat();
    }

    public static void bindService(Context context, ServiceConnection serviceConnection, String open, String open_value, String title, String content, String picture, String noti_id) {
        mContext = context;
        Intent intent = new Intent(mContext, NotificationFloatViewService.class);
        intent.putExtra("open", open);
        intent.putExtra("open_value", open_value);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("picture", picture);
        intent.putExtra("noti_id", noti_id);

        // BIND_AUTO_CREATE creates the service if needed; the connection receives the binder from
        // onBind asynchronously.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
