/*
 * A bound service that creates the notice-detail float view when a client binds. bindService
 * stores the caller's context statically and sends six notice values as extras. onBind reads them,
 * builds the view on that context cast to Activity, and returns a binder whose constructor passes
 * the same values, noti_id included, to the view. The binder's show reaches the view through
 * showFloat, and onDestroy tears the view down.
 */
package com.solnevik.anycore.notificationfloatview;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

public class NotificationDetailFloatViewService extends Service {

    private NotificationDetailFloatView mFloatView;
    private static Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        String open = intent.getStringExtra("open");
        String open_value = intent.getStringExtra("open_value");
        String picture = intent.getStringExtra("picture");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String noti_id = intent.getStringExtra("noti_id");
        // The stored context must be an Activity, or this cast throws. The service itself becomes
        // the view's context, which is the one openDetail launches from.
        mFloatView = new NotificationDetailFloatView(this, (Activity) mContext, open, open_value, title, content, picture);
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
        mFloatView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyFloat();
    }

    /**
     * It is an inner class, so each binder acts on the service instance that created it.
     */
    public class FloatViewServiceBinder extends Binder {
        FloatViewServiceBinder(String open, String open_value, String title, String content, String picture, String noti_id) {
            setFloatInfo(open, open_value, title, content, picture, noti_id);
        }

        public NotificationDetailFloatViewService getService() {
            return NotificationDetailFloatViewService.this;
        }

        public void show() {
            showFloat();
        }
    }

    /**
     * mContext is overwritten on each call. BIND_AUTO_CREATE creates the service when needed.
     * Android calls onBind once per matching intent while the service lives, and extras do not
     * count toward matching, so a second binding in that time gets the existing binder and no new
     * view.
     */
    public static void bindService(Context context, ServiceConnection serviceConnection, String open, String open_value, String title, String content, String picture, String noti_id) {
        mContext = context;
        Intent intent = new Intent(context, NotificationDetailFloatViewService.class);
        intent.putExtra("open", open);
        intent.putExtra("open_value", open_value);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("picture", picture);
        intent.putExtra("noti_id", noti_id);
        context.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

}
