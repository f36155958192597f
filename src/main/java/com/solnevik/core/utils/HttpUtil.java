package com.solnevik.core.utils;

import android.os.Handler;
import android.os.Looper;

import com.solnevik.core.interfaces.UnionCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具类（表单方式post）
 */
public class HttpUtil {

    private static HttpUtil sInstance;
    private final OkHttpClient mClient;

    /**
     * 15 s connect and read timeouts. A timeout reaches onFailure as an IOException.
     */
    private HttpUtil() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized HttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtil();
        }
        return sInstance;
    }

    /**
     * 表单方式post请求，回调在okhttp的线程
     */
    public void postNew(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are skipped, so no field is sent with the text "null".
                if (entry.getValue() != null) {
                    // Non-string values such as the time are sent as their String.valueOf text.
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // The URL may be redirected by serverUrl.
        Request request = new Request.Builder().url(serverUrl(url)).post(builder.build()).build();
        LogUtil.d("post " + request.url());
        // Asynchronous. The callback runs on an OkHttp thread, not the caller's.
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * post请求并解析服务器返回 {"state":1,"msg":"success","data":{...}}，结果在主线程回调
     */
    public void post(String url, Map<String, Object> params, final UnionCallBack<JSONObject> callBack) {
        postNew(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(e.toString());
                onMain(callBack, null, "网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, so error bodies are logged too.
                String body = response.body().string();
                LogUtil.d("response body = " + body);
                // A non-200 status fails without parsing the body.
                if (response.code() != 200) {
                    onMain(callBack, null, "服务器出错了～");
                    return;
                }
                try {
                    JSONObject bodyJson = new JSONObject(body);
                    // state must be the integer 1. A missing or non-numeric state throws and is
                    // reported as a parse error.
                    if (bodyJson.getInt("state") == 1) {
                        JSONObject data = bodyJson.optJSONObject("data");
                        // A missing or non-object data becomes an empty object, so onSuccess never
                        // receives null.
                        onMain(callBack, data == null ? new JSONObject() : data, null);
                    } else {
                        // A missing msg gives an empty string, which is non-null and so still
                        // counts as a failure.
                        onMain(callBack, null, bodyJson.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onMain(callBack, null, "数据解释错误");
                }
            }
        });
    }

    // 切换到主线程回调：调用方会在回调里弹toast、对话框
    private static void onMain(final UnionCallBack<JSONObject> callBack, final JSONObject data, final String error) {
        // Posting to the main looper lets callers touch the UI from their callbacks.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only a null error means success.
                if (error == null) {
                    callBack.onSuccess(data);
                } else {
                    callBack.onFailure(error);
                }
            }
        });
    }

    /**
     * 设置了系统属性 sdk.server 时，用它替换url的协议、主机和端口（路径和参数不变）
     */
    private static String serverUrl(String url) {
        // The target's scheme, host and port replace those of url. If the target gives no port,
        // the scheme default is used, e.g. 80 for http and 443 for https.
        String server = System.getProperty("sdk.server");
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        HttpUrl origin = HttpUrl.parse(url);
        // An absent or unparsable value leaves url unchanged.
        if (target == null || origin == null) {
            return url;
        }
        return origin.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
