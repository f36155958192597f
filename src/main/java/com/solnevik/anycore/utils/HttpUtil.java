package com.solnevik.anycore.utils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求，表单POST。
 * 设置了系统属性 sdk.server 时，用它替换地址的协议、主机和端口
 */
public class HttpUtil {

    private static HttpUtil sInstance;
    private final OkHttpClient mClient;

    private HttpUtil() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * One client is shared by the whole process, so all requests share its connection pool and its
     * 15-second timeouts.
     */
    public static synchronized HttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtil();
        }
        return sInstance;
    }

    public void postNew(String url, Map<String, Object> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are left out instead of being sent as text. Other values go through
                // String.valueOf.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request request = new Request.Builder().url(serverUrl(url)).post(body.build()).build();
        LogUtil.d("post " + request.url());
        // The call runs on OkHttp's threads, and the callback is invoked there too, not on the
        // main thread.
        mClient.newCall(request).enqueue(callback);
    }

    private static HttpUrl serverUrl(String url) {
        // HttpUrl.get throws IllegalArgumentException for anything that is not an http or https
        // url.
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("sdk.server");
        if (server == null || server.length() == 0) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.get(server);
        // Only the scheme, host and port are replaced. The request's path and query stay, and any
        // path in sdk.server is ignored.
        return httpUrl.newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
    }
}
