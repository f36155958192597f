/*
 * Exposes UnionSDK account functions to JavaScript in a BaseWebView: init, login, payment, logout,
 * signing, and storing the page's own login result. Most calls take a JSON string whose "callback"
 * field names a window function. The SDK result is wrapped by getPushData into a state/data/msg
 * object. pushCallBack then sends it back by evaluating JavaScript on the UI thread. setWebView
 * must be called before any call that pushes, and getSign reuses the authorize code that login
 * saves.
 */
package com.solnevik.ui.Js;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.solnevik.core.UnionSDK;
import com.solnevik.anycore.bean.DeviceInfo;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.common.bean.ServiceInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.anycore.ui.BaseWebView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountJsInterface implements JsInterface {

    public static final String INTERFACE_NAME = "BYh5game";
    public static final String DEBUG_TOKEN_KEY = "YOUR_TOKEN_KEY";
    private BaseWebView mWebView;
    /**
     * state and msgInfo are shared by sdkInit and getSdkInfo. sdkInit's success paths set them to
     * 1 and "success" before pushing. Its failure path pushes literal values and leaves them
     * unchanged.
     */
    int state = 0;
    String msgInfo = "fail";
    /**
     * Holds the authorize code from the last successful login, which getSign signs with. Before
     * any login it still holds its initial empty value.
     */
    String authCode = "";
    private Context context;
    private SoftReference<Activity> mActivity;

    public AccountJsInterface(Context context) {
        this.context = context;
    }

    /**
     * 是否初始化成功 成功 {"state":1,"data":{},
     * "msg":"success"
     * }
     * <p>
     * 失败 {"state":0,"data":{},
     * "msg":"fail"
     * }
     */
    @JavascriptInterface
    public void sdkInit(String jsonString) {
        // An empty name, from bad JSON or a missing callback key, makes every push below do
        // nothing, but init still runs.
        final String callBackName = getCallBackName(jsonString);

        // When the SDK is already initialised, the page is answered at once and init is not called
        // again.
        if (UnionSDK.getInstance().isInited()) {
            state = 1;
            msgInfo = "success";
            pushCallBack(callBackName, getPushData(new JSONObject(), state, msgInfo));
        } else {
            UnionSDK.getInstance().setLogoutCallBack(new UnionCallBack() {
                @Override
                public String onSuccess(Object t) {
                    return null;
                }

                @Override
                public void onFailure(String msg) {

                }
            });
            UnionSDK.getInstance().init(context, new UnionCallBack<JSONObject>() {
                @Override
                public String onSuccess(JSONObject t) {
                    state = 1;
                    msgInfo = "success";
                    pushCallBack(callBackName, getPushData(new JSONObject(), state, msgInfo));
                    return null;
                }

                @Override
                public void onFailure(String msg) {
                    pushCallBack(callBackName, getPushData(new JSONObject(), 0, "fail"));
                }
            });
        }
    }

    /**
     * 组装发送给H5回调函数的数据
     *
     * @param data  数据
     * @param state 状态
     * @param msg   消息
     */
    public String getPushData(JSONObject data, int state, String msg) {

        // Builds {"state":…, "data":…, "msg":…}. For example, (new JSONObject(), 0, "fail") gives
        // state 0, an empty data object and msg "fail". Key order is not fixed because a HashMap
        // feeds the JSONObject.
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("data", data);
        map.put("msg", msg);
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    /**
     * 发送消息给H5参数的回调函数
     *
     * @param callBackName please see {@link #getCallBackName} .
     * @param data         回调数据
     */

    public void pushCallBack(final String callBackName, final String data) {
        // An empty name means the page asked for no callback, so nothing is sent.
        if (!TextUtils.isEmpty(callBackName)) {
            // The context must be an Activity, because the cast is what reaches runOnUiThread.
            mActivity = new SoftReference<Activity>((Activity) context);
            // JavascriptInterface methods and SDK callbacks may arrive off the main thread, while
            // WebView.loadUrl must run on the UI thread.
            mActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For callBackName "onInit" this loads
                    // javascript:window.onInit({"state":1,...}), which calls the page function
                    // with the object literal. mWebView must already be set.
                    mWebView.loadUrl("javascript:window." + callBackName + "(" + data.toString() + ")");
                }
            });
        }
    }

    /**
     * 截串,返回回调函数名
     */
    public String getCallBackName(String jsonString) {
        String callBackName = "";
        // getString throws JSONException both for unparsable input and for a missing "callback"
        // key, so either case yields the empty name.
        try {
            JSONObject jo = new JSONObject(jsonString);
            callBackName = jo.getString("callback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return callBackName;
    }

    /**
     * 是否登录成功
     *
     * @param jsonString 参数
     */
    @JavascriptInterface
    public void login(String jsonString) {

        final String callBackName = getCallBackName(jsonString);
        // Uses the WebView's context rather than the stored one. On success the authorize code is
        // kept for getSign and sent as data.authorize_code with state 1. On failure the page gets
        // state 0 and the SDK message.
        UnionSDK.getInstance().login(mWebView.getContext(), null, new UnionCallBack<LoginResponse>() {
            @Override
            public String onSuccess(LoginResponse loginResponse) {
                authCode = loginResponse.getAuthorizeCode();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("authorize_code", authCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pushCallBack(callBackName, getPushData(jsonObject, 1, "success"));
                return null;
            }

            @Override
            public void onFailure(String msg) {
                pushCallBack(callBackName, getPushData(new JSONObject(), 0, msg));
            }
        });
    }


    @Override
    public void setWebView(BaseWebView webView) {
        // Must run before any push or any method that reads mWebView's context.
        this.mWebView = webView;
    }

    /**
     * 充值
     *
     * @param jsonString 参数 { out_trade_no, product_id, product_name, game_coin, extend,
     *                   role_id, role_name, server_id, total_fee }
     */
    @JavascriptInterface
    public void boot(String jsonString) {
        LogUtil.i("PayJsInterface JS 调起 " + " invokePayType " + " jsonString: " + jsonString);

        String callbackName = getCallBackName(jsonString);
        final PayInfo payInfo = new PayInfo();
        // Every listed key is required. A missing key, or a game_coin or total_fee that cannot be
        // read as an int, throws, and the method returns without paying or calling back.
        try {
            JSONObject jo = new JSONObject(jsonString);
            payInfo.setOut_trade_no(jo.getString("out_trade_no"));
            payInfo.setProduct_amount(jo.getInt("game_coin"));
            payInfo.setServer_id(jo.getString("server_id"));
            payInfo.setRole_id(jo.getString("role_id"));
            payInfo.setRole_name(jo.getString("role_name"));
            payInfo.setProduct_id(jo.getString("product_id"));
            // The access token comes from the user held by UserManager, such as the one onLoginRsp
            // stores, not from the page.
            payInfo.setAccess_token(UserManager.getInstance().getUserInfo().getAccess_token());
            payInfo.setTotal_charge(jo.getInt("total_fee"));
            payInfo.setProduct_desc(jo.getString("product_name"));
            payInfo.setExtend(jo.getString("extend"));

        } catch (JSONException e) {
            // 订单参数不全，不发起支付
            e.printStackTrace();
            return;
        }
        // On success the SDK's string result is sent back as data.order_no with state 1.
        UnionSDK.getInstance().pay(context, payInfo, new UnionCallBack<String>() {
            @Override
            public String onSuccess(String t) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("order_no", t);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.i("callBack=" + getPushData(jsonObject, 1, "success"));

                pushCallBack(callbackName, getPushData(jsonObject, 1, "success"));
                return null;
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @JavascriptInterface
    public void logout(String jsonString) {
        LogUtil.i("AccountJsInterface" + " JS 调起  logout " + jsonString);
        final String callbackName = getCallBackName(jsonString);
        // On success the current user id and account are read from UserManager and sent to the
        // caller's callback, and is_login is set to false.
        UnionSDK.getInstance().logout(context, new UnionCallBack() {
            @Override
            public String onSuccess(Object t) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", UserManager.getInstance().getUserInfo().getUnion_user_id());
                    jsonObject.put("username", UserManager.getInstance().getUserInfo().getUnion_user_account());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PreferenceUtil.putBoolean(context.getApplicationContext(), "is_login", false);
                pushCallBack(callbackName, getPushData(jsonObject, 1, "success"));
                // A second push goes to the fixed window function BYh5gameFloatLogout with an
                // empty success payload, then the floating window is hidden.
                pushCallBack("BYh5gameFloatLogout", getPushData(new JSONObject(), 1, "success"));
                UnionSDK.getInstance().showOrHideFloatWindow(false);
                return null;
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @JavascriptInterface
    public String getSdkInfo() {
        LogUtil.i("AccountJsInterface" + " JS 调起  getSdkInfo ");
        state = 1;
        msgInfo = "success";
        return new JSONObject(
                DeviceInfo.getInstance().getExtraData()
        ).toString();
    }

    @JavascriptInterface
    public String getSign(String jsonString) {
        LogUtil.i("AccountJsInterface" + " JS 调起  getSign " + jsonString);
        String sign = "";
        // Both "time" and "scope" must be present, or the empty string is returned. The scope
        // value itself is not used, since "base" is always signed instead.
        try {
            JSONObject jo = new JSONObject(jsonString);
            String time = jo.getString("time");
            jo.getString("scope");
            // The signed fields are the server public params plus authorize_code from the last
            // login, scope, app_id and the page's time, all passed to getTokenSign with
            // DEBUG_TOKEN_KEY.
            Map<String, Object> signParams = ServiceInfo.getServerPublicParams();
            signParams.put("authorize_code", authCode);
            signParams.put("scope", "base");
            signParams.put("app_id", SdkInfo.getInstance().getAppId());
            signParams.put("time", time);

            sign = DeviceInfo.getInstance().getTokenSign(signParams, DEBUG_TOKEN_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * h5游戏登录成功后会调用  本地登录域
     */
    @JavascriptInterface
    public void onLoginRsp(String jsonString) {
        LogUtil.i("AccountJsInterface" + " JS 调起  onLoginRsp " + jsonString);
        String callBackName = "";
        UnionUserInfo userInfo = new UnionUserInfo();
        JSONObject jo = null;
        // id (an int), access_token and username are required. If any is missing, nothing is
        // stored, no callback is pushed and the SDK is not told.
        try {
            jo = new JSONObject(jsonString);
            int id = jo.getInt("id");
            String access_token = jo.getString("access_token");
            String username = jo.getString("username");
            callBackName = getCallBackName(jsonString);
            userInfo.setAccess_token(access_token);
            userInfo.setUnion_user_account(username);
            // The int id is stored as text, so 1024 becomes "1024".
            userInfo.setUnion_user_id("" + id);
            // The user is saved in memory and in preferences, and boot and logout later read it
            // back from UserManager.
            UserManager.getInstance().setUserInfo(userInfo);
            PreferenceUtil.putString(context, "access_token", access_token);
            PreferenceUtil.putString(context, "username", username);
            PreferenceUtil.putBoolean(context.getApplicationContext(), "is_login", true);
            LogUtil.i("ISLOGIN==" + PreferenceUtil.getBoolean(context, "is_login"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        if (!TextUtils.isEmpty(callBackName)) {
            // The incoming JSON, callback key included, is echoed back as data.
            pushCallBack(callBackName, getPushData(jo, 1, "success"));
        }
        // The SDK is notified after storing, whether or not a callback was pushed.
        UnionSDK.getInstance().onLoginRsp(mWebView.getContext(), userInfo);

    }


}
