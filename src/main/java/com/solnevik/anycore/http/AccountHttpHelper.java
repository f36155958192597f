package com.solnevik.anycore.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.bean.ServiceInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.common.constants.Url;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.HttpUtil;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.TimeUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合SDK的账号相关请求，回调都在主线程执行
 */
public class AccountHttpHelper {

    /**
     * Lazily created on first call and then reused for every request.
     */
    private static AccountHttpHelper sInstance;
    /**
     * Both success and failure are posted here, so callbacks always run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AccountHttpHelper() {
    }

    public static AccountHttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AccountHttpHelper();
        }
        return sInstance;
    }

    /**
     * 解析服务器返回的data
     */
    private interface DataParser {
        Object parse(JSONObject data) throws JSONException;
    }

    /**
     * Returns the data object, or an empty JSONObject when the response had no object under
     * "data".
     */
    private static final DataParser RAW_DATA = new DataParser() {
        @Override
        public Object parse(JSONObject data) {
            return data;
        }
    };

    // 角色、道具上报都返回服务器时间
    private static final DataParser SERVER_TIME = new DataParser() {
        @Override
        public Object parse(JSONObject data) {
            return data.optInt("time");
        }
    };

    // 公共参数加上请求参数
    private static Map<String, Object> withPublicParams(Map<String, Object> map) {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.putAll(map);
        return params;
    }

    /**
     * Accepts Boolean true, the number 1, "1" and "true". So "0", "TRUE" and null (which becomes
     * "null") are false.
     */
    private static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value) || "1".equals(String.valueOf(value)) || "true".equals(String.valueOf(value));
    }

    /**
     * The callback is raw, so the parser's result must match the callback's type argument, or the
     * cast fails inside onSuccess.
     */
    private void post(String url, Map<String, Object> params, final DataParser parser, final AnyCallBack callBack) {
        HttpUtil.getInstance().postNew(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(e.toString());
                fail(callBack, "网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and closes the body, so it is read once, before the status check.
                String body = response.body().string();
                LogUtil.d("response body = " + body);
                // Any status other than 200 fails with a fixed message, whatever the body says.
                if (response.code() != 200) {
                    fail(callBack, "服务器出错了～");
                    return;
                }
                try {
                    JSONObject bodyJson = new JSONObject(body);
                    // Only state 1 counts as success. A missing state reads as 0 and fails with
                    // "msg", which is empty if the server sent none.
                    if (bodyJson.optInt("state") == 1) {
                        JSONObject data = bodyJson.optJSONObject("data");
                        // The parser runs on the thread that delivered the response, before
                        // anything is posted to the main thread.
                        final Object result = parser.parse(data == null ? new JSONObject() : data);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(result);
                            }
                        });
                    } else {
                        fail(callBack, bodyJson.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    fail(callBack, "数据解释错误");
                }
            }
        });
    }

    private void fail(final AnyCallBack callBack, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(msg);
            }
        });
    }

    //激活，保存服务器下发的配置
    public void activate(final Map<String, Object> map, AnyCallBack<JSONObject> callBack) {
        post(Url.ACTIVATE_URL, withPublicParams(map), new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                Context context = SdkInfo.getInstance().mContext;
                // The key is checked in the request map, not the response. When it is present, the
                // current unix time is stored.
                if (map.containsKey("lists")) {
                    PreferenceUtil.putString(context, "lastestIntervalTime", TimeUtil.unixTimeString());
                }
                if (data.has("interval")) {
                    PreferenceUtil.putString(context, "interval", String.valueOf(data.optLong("interval")));
                }
                PreferenceUtil.putInt(context, "isUpdateRoleInfo", data.optInt("is_update_role"));
                PreferenceUtil.putBoolean(context, "any_kefu", isTrue(data.opt("kefu")));
                JSONObject notice = data.optJSONObject("notice");
                PreferenceUtil.putString(context, "any_notifacation_id", notice == null ? "" : notice.optString("id"));
                PreferenceUtil.putString(context, "any_notifacation_title", notice == null ? "" : notice.optString("title"));
                PreferenceUtil.putString(context, "any_notifacation_content", notice == null ? "" : notice.optString("content"));
                return data;
            }
        }, callBack);
    }

    //上报登录，返回极光推送的别名
    public void uploadLoginRsp(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.LOGIN_RSP_URL, withPublicParams(map), new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                return data.optString("alias");
            }
        }, callBack);
    }

    //获取用户信息
    public void getUserInfo(Map<String, Object> map, AnyCallBack<UserInfo> callBack) {
        post(Url.USER_INFO_URL, map, new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                UserInfo userInfo = new UserInfo();
                userInfo.setShowBindPhone(isTrue(data.opt("show_bind_phone")));
                userInfo.setTelNum(data.optString("phone"));
                return userInfo;
            }
        }, callBack);
    }

    //发送验证码
    public void requestSMSCode(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.SMS_CODE_URL, map, RAW_DATA, callBack);
    }

    //绑定或解绑手机（type: bindPhone/unbindPhone）
    public void unBindTel(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.BIND_PHONE_URL, map, RAW_DATA, callBack);
    }

    //获取登录方式
    public void getApiType(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.API_TYPE_URL, withPublicParams(map), RAW_DATA, callBack);
    }

    //支付初始化
    public void initPay(Map<String, Object> map, AnyCallBack<Map<String, Object>> callBack) {
        post(Url.PAY_INIT_URL, withPublicParams(map), new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("by", isTrue(data.opt("by")));
                return result;
            }
        }, callBack);
    }

    //下单
    public void pay(Map<String, Object> map, AnyCallBack<Map<String, Object>> callBack) {
        post(Url.PAY_ORDER_URL, withPublicParams(map), new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                Map<String, Object> result = new HashMap<String, Object>();
                result.put("order_no", data.optString("order_no"));
                result.put("total_fee", data.optString("total_fee"));
                result.put("extra", data.opt("extra"));
                result.put("coin", data.optString("coin"));
                return result;
            }
        }, callBack);
    }

    //米大师扣款
    public void midas(Activity activity, Map<String, Object> map, AnyCallBack callBack) {
        post(Url.MIDAS_URL, withPublicParams(map), RAW_DATA, callBack);
    }

    //用授权码换取token，参数已签名
    public void changeToken(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.CHANGE_TOKEN_URL, map, RAW_DATA, callBack);
    }

    //秘钥登录（account、key），返回登录结果
    public void hashLogin(Map<String, Object> map, AnyCallBack<LoginResponse> callBack) {
        post(Url.HASH_LOGIN_URL, withPublicParams(map), new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                LoginResponse response = new LoginResponse();
                response.setAuthorizeCode(data.optString("authorize_code"));
                response.setUnionUserAccount(data.optString("username"));
                return response;
            }
        }, callBack);
    }

    //上报角色，返回服务器时间
    public void updateRoleInfo(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.ROLE_UPDATE_URL, withPublicParams(map), SERVER_TIME, callBack);
    }

    //上报道具，返回服务器时间
    public void updatePropInfo(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.ROLE_PROP_URL, withPublicParams(map), SERVER_TIME, callBack);
    }

    //华为签名
    public void huaweisign(Map<String, Object> map, AnyCallBack callBack) {
        post(Url.HUAWEI_SIGN_URL, map, new DataParser() {
            @Override
            public Object parse(JSONObject data) {
                return data.optString("sign");
            }
        }, callBack);
    }
}
