/*
 * Posts payment-related requests to the pay gateway through HttpUtil and turns each reply into a
 * call on a UnionCallBack. Both methods follow one reply rule. A network failure, a non-200
 * status, a state other than 1, or unparseable JSON goes to onFailure with a message. State 1
 * passes the "data" object, or its is_bind_identity flag, to onSuccess. The class is a lazily
 * built singleton with no state of its own.
 */
package com.solnevik.core.httpServer;

import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值连接服务器
 *
 */
public class PayHttpHelper {

    private PayHttpHelper() {
    }

    private static PayHttpHelper sInstance;

    public static PayHttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayHttpHelper();
        }
        return sInstance;
    }

    /**
     * 通过该方法请求各支付渠道的订单号
     *  @param payData
     * @param payType
     * @param unionCallBack
     */
    public void requestOrder(final Map<String, Object> payData, final String payType, final UnionCallBack unionCallBack) {

        LogUtil.i("payData==" + new JSONObject(payData).toString());
        // payType becomes the last path segment, so a payType of "wx" posts to .../pay/wx.
        String url = String.format("https://api.paygate.example/pay/%s", payType);
        HttpUtil.getInstance().postNew(url, payData, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(e.toString());
                unionCallBack.onFailure("网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("response = " + response.toString());
                // An OkHttp response body can be consumed only once, so it is read into body and
                // reused for both logging and parsing.
                String body = response.body().string();
                LogUtil.d("response body = " + body);
                // Only exactly 200 counts; any other code, including other 2xx codes, gets the
                // generic server-error message.
                if (response.code() == 200) {
                    try {
                        JSONObject bodyJson = new JSONObject(body);
                        // getInt throws JSONException when state is missing or not numeric, and
                        // the catch below then reports a parse error.
                        int state = bodyJson.getInt("state");
                        if (state == 1) {
                            JSONObject contentJson = bodyJson.getJSONObject("data");
                            // The data object is passed on as-is, and its fields are left for the
                            // caller to read.
                            unionCallBack.onSuccess(contentJson);
                        } else {
                            // The server's msg text is forwarded to the caller; if msg is missing,
                            // getString throws into the catch.
                            String msg = bodyJson.getString("msg");
                            LogUtil.d("server response msg : " + msg);
                            unionCallBack.onFailure(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        unionCallBack.onFailure("数据解释错误");
                    }
                } else {
                    // The HTTP status message is only logged; the caller receives a fixed message.
                    String message = response.message();
                    LogUtil.d("server response message : " + message);
                    unionCallBack.onFailure("服务器出错了～");
                }
            }
        });
    }

    //   is_bind_identity
    public void antiAddictionForPay(Map<String, Object> requestData, String uid, final UnionCallBack<Boolean> unionCallBack) {
        // The endpoint is fixed, and requestData is posted unchanged.
        String url = "https://api.paygate.example/profile/isBindIdentity";
        HttpUtil.getInstance().postNew(url, requestData, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(e.toString());
                unionCallBack.onFailure("网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("response = " + response.toString());
                String body = response.body().string();
                LogUtil.d("response body = " + body);
                if (response.code() == 200) {
                    try {
                        JSONObject bodyJson = new JSONObject(body);
                        int state = bodyJson.getInt("state");
                        if (state == 1) {
                            JSONObject contentJson = bodyJson.getJSONObject("data");

                            // getBoolean throws when is_bind_identity is missing or cannot be read
                            // as a boolean, so the catch reports a parse error.
                            boolean isBindIdentity = contentJson.getBoolean("is_bind_identity");
                            unionCallBack.onSuccess(isBindIdentity);
                        } else {
                            String msg = bodyJson.getString("msg");
                            LogUtil.d("server response msg : " + msg);
                            unionCallBack.onFailure(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        unionCallBack.onFailure("数据解释错误");
                    }
                } else {
                    String message = response.message();
                    LogUtil.d("server response message : " + message);
                    unionCallBack.onFailure("服务器出错了～");
                }
            }
        });

    }

}
