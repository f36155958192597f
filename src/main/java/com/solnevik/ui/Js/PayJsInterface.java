/*
 * Serves JavaScript calls from a payment page whose WebView belongs to a PayActivity. The page can
 * start a payment method, read device, payment and user data as Gson JSON strings, and close the
 * activity. Every method that pays or closes casts mWebView's context to PayActivity, so
 * setWebView must be called first. The WithSuccess, WithFailure and WithCallback exits report to
 * UnionSDK.sPayInnerCallback before finishing the activity.
 */
package com.solnevik.ui.Js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.solnevik.core.UnionSDK;
import com.solnevik.anycore.bean.DeviceInfo;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.anycore.ui.BaseWebView;
import com.solnevik.ui.pay.PayActivity;
import com.google.gson.Gson;

public class PayJsInterface implements JsInterface {

    private Context context;

    public PayJsInterface(Context context) {
        this.context = context;
    }

    public static final String INTERFACE_NAME = "UnionSDK";
    private BaseWebView mWebView;

    /**
     * @param type  支付方式
     * @param extra 附加参数
     */
    @JavascriptInterface
    public void invokeType(int type, String extra) {
        LogUtil.i("PayJsInterface" + " JS 调起 " + " invokePayType " +" type: " + type + ", extra: " + extra);

        // extra is only logged, and only type is passed on to PayActivity.pay.
        PayActivity payActivity = (PayActivity) mWebView.getContext();
        payActivity.pay(type);
    }

    @JavascriptInterface
    public void showQuitDialog() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " showPayQuitDialog");

        PayActivity payActivity = (PayActivity) mWebView.getContext();
        payActivity.showDialog();
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " getDeviceInfo");
        Gson gson = new Gson();
        // Gson turns the extra-data map into a JSON object string that is returned straight to the
        // page.
        String result = gson.toJson(DeviceInfo.getInstance().getExtraData());
        LogUtil.i("getDeviceInfo =  " + result);
        return result;
    }

    @JavascriptInterface
    public String getInfo() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " getPaymentInfo");
        Gson gson = new Gson();
        String result = gson.toJson(PayManager.getInstance().getPaymentInfo());
        LogUtil.i("getPaymentInfo =  " + result);
        return result;
    }

    @JavascriptInterface
    public String getUserInfo() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " getUserInfo");
        Gson gson = new Gson();
        String result = gson.toJson(PayManager.getInstance().getUnionUserInfo());
        LogUtil.i("getUserInfo =  " + result);
        return result;
    }

    @JavascriptInterface
    public void backToGame() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " backToGame");

        PayActivity payActivity = (PayActivity) mWebView.getContext();
        payActivity.finish();
    }

    @JavascriptInterface
    public void backToGameWithSuccess() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " backToGameWithSuccess");
        // The result is reported before finish, so the payment callback receives onSuccess with an
        // empty string.
        UnionSDK.sPayInnerCallback.onSuccess("");
        PayActivity payActivity = (PayActivity) mWebView.getContext();
        payActivity.finish();
    }

    @JavascriptInterface
    public void backToGameWithFailure() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " backToGameWithFailure");
        // Reports failure with an empty message, then closes the activity like the other exits.
        UnionSDK.sPayInnerCallback.onFailure("");

        PayActivity payActivity = (PayActivity) mWebView.getContext();
        payActivity.finish();
    }
    @JavascriptInterface
    public void backToGameWithCallback() {
        LogUtil.i("PayJsInterface" + " JS 调起" + " backToGameWithCallback");
        // Reports success exactly as backToGameWithSuccess does before closing.
        UnionSDK.sPayInnerCallback.onSuccess("");

        PayActivity payActivity = (PayActivity) mWebView.getContext();
        payActivity.finish();
    }

    @JavascriptInterface
    public void uploadData(String event) {
        LogUtil.i("PayJsInterface" + " JS 调起" + " uploadData");
    }

    @Override
    public void setWebView(BaseWebView webView) {
        mWebView = webView;
    }
}
