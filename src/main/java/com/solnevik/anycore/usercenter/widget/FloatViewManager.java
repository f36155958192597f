/*
 * Drives the floating window through a bound FloatViewService. The constructor starts the bind,
 * and the binder arrives later in onServiceConnected. Until that happens, show and hide find a
 * null binder and do nothing. release unbinds the same connection object that was used to bind.
 */
package com.solnevik.anycore.usercenter.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 悬浮窗 manager
 * 负责管理与view层的交互
 */
public class FloatViewManager {
    private Context mContext;
    /**
     * Null until onServiceConnected runs; show and hide test it on each call.
     */
    private FloatViewService.FloatViewServiceBinder floatViewServiceBinder;

    public FloatViewManager(Context context){
        mContext = context;
        initFloatWindow();
    }

    /**
     * Field initialisers run before the constructor body, so this connection already exists when
     * the constructor calls initFloatWindow.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the bound service returns its own FloatViewServiceBinder; any other
            // binder type throws ClassCastException here.
            floatViewServiceBinder = (FloatViewService.FloatViewServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void initFloatWindow(){
            FloatViewService.bindService(mContext,mServiceConnection);
    }

    public void hide(){
        try {
            if (floatViewServiceBinder != null) {
                floatViewServiceBinder.hide();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release(){
        try{
            // Unbinding a connection that is not bound throws IllegalArgumentException, which is
            // caught and printed.
            mContext.unbindService(mServiceConnection);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void show(){
        try{
            if (floatViewServiceBinder != null){
                floatViewServiceBinder.show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
