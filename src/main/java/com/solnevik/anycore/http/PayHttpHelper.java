/*
 * Sends a payment order request to the trade endpoint and turns the reply into one AnyCallBack
 * call. An HTTP 200 body whose state is 1 yields onSuccess with its data object. A different state
 * yields onFailure with the server's msg, while a transport error, another status code or
 * unparsable JSON yields onFailure with a fixed message.
 */
package com.solnevik.anycore.http;

import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.HttpUtil;
import com.solnevik.anycore.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHttpHelper {

    private static PayHttpHelper sInstance;

    private PayHttpHelper() {

    }

    /**
     * Created lazily on first call and shared afterwards; it holds no state.
     */
    public static PayHttpHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayHttpHelper();
        }
        return sInstance;
    }


    //请求订单
    public void requestOrder(final Map<String, Object> map, final AnyCallBack unionCallBack) {
        // the access token is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        // Removing from the copy leaves the map posted below untouched, so the server still gets
        // the token.
        logMap.remove("access_token");
        LogUtil.i("payData==" + new JSONObject(logMap).toString());
        HttpUtil.getInstance().postNew("https://agent.payserver.example/trade/place",
                map,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.w(e.toString());
                        unionCallBack.onFailure("网络错误～");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.d("response = " + response.toString());
                        // The body can be read only once, so it is read up front and logged before
                        // the status check.
                        String body = response.body().string();
                        LogUtil.d("response body = " + body);
                        if (response.code() == 200) {
                            try {
                                // A missing state, msg or data key throws JSONException, which
                                // ends in the parse-error failure; for example
                                // {"state":0,"msg":"x"} reports x.
                                JSONObject bodyJson = new JSONObject(body);
                                //订单请求成功
                                if (bodyJson.getInt("state") == 1) {
                                    JSONObject contentJson = bodyJson.getJSONObject("data");
                                    unionCallBack.onSuccess(contentJson);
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
                            // Other status codes report a generic message; the HTTP reason phrase
                            // is only logged.
                            String message = response.message();
                            LogUtil.d("server response message : " + message);
                            unionCallBack.onFailure("服务器出错了～");
                        }
                    }
                });
    }


}
