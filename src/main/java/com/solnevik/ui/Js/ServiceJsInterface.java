/*
 * Lets a web page open a chat link by starting an Android VIEW intent built from the URL it
 * passes. With no context, only an error is logged. If starting the activity throws, for example
 * when no installed app handles the link, a short toast asks the user to check the app is
 * installed.
 */
package com.solnevik.ui.Js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.solnevik.core.utils.LogUtil;

public class ServiceJsInterface {

    public static final String INTERFACE_NAME = "UnionSDK_Service";

    private Context mContext;

    public ServiceJsInterface(Context context){
        mContext = context;
    }

    /**
     * 调用QQ跳转到聊天界面
     */
    @JavascriptInterface
    public void invokeQQChat(String url) {
        LogUtil.i("ServiceJsInterface" + " JS 调起 " + " invokeQQChat " + " url: " + url);

        if (mContext == null){
            LogUtil.e("invokeQQChat : mContext is null");

        } else {
            try {
                // Uri.parse accepts any string, so a bad link fails here at startActivity and
                // falls into the toast branch.
                mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();

                Toast.makeText(mContext, "请确认已安装QQ", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
