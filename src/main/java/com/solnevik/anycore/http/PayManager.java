package com.solnevik.anycore.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.solnevik.anycore.bean.PayInfo;
import com.solnevik.anycore.bean.ServiceInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    private static PayManager mInstance;
    private UserInfo mUnionUserInfo;
    /**
     * Static so the nested static callback can reach it; being soft, get() can return null once
     * the activity is collected.
     */
    private static SoftReference<Activity> mActivity;
    private PayInfo mPayInfo;

    private PayManager() {

    }

    public static PayManager getInstance() {
        if (mInstance == null) {
            mInstance = new PayManager();
        }
        return mInstance;
    }

    public void init(UserInfo unionUserInfo,PayInfo payInfo) {
        this.mUnionUserInfo = unionUserInfo;
        this.mPayInfo = payInfo;
    }

    public void pay(Context context, final PayInfo payInfo, final AnyCallBack<String> payCallBack) {
        this.mPayInfo = payInfo;
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        mActivity = new SoftReference<Activity>((Activity) context);
        // Built after mPayInfo is replaced, so the new order's fields are the ones sent.
        final Map<String, Object> params = getPayParams();

        PayHttpHelper.getInstance().requestOrder(params, new AnyCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The object here is already the reply's data object, so the URL sits under
                    // data.data in the server body.
                    final String h5PayUrl = jsonObject.getString("data");
                    // Intents, toasts and the reflective UI call run on the main thread.
                    mActivity.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (h5PayUrl.contains("weixin://")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5PayUrl));
                                    mActivity.get().startActivity(intent);
                                } catch (Exception e) {
                                    // When no app can open the URL, the user only sees a toast;
                                    // payCallBack is not called on this path.
                                    e.printStackTrace();
                                    Toast.makeText(mActivity.get(), "请确认已安装微信", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                // Calls invokePay on a fresh InvokeUi instance with only the
                                // activity and URL, passing null for user and pay info; a missing
                                // class, method or no-argument constructor lands in the catch and
                                // is reported to payCallBack.
                                try {
                                    //反射获得InvokeUi的类
                                    Class clazz = Class.forName("com.solnevik.anycore.ui.InvokeUi");
                                    //--->获得所要调用的方法
                                    Method method = clazz.getDeclaredMethod("invokePay", Context.class, UserInfo.class, PayInfo.class, String.class);
                                    //--->执行该方法
                                    method.invoke(clazz.newInstance(), mActivity.get(), null, null, h5PayUrl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    payCallBack.onFailure(e.getMessage());
                                }
                            }
                        }
                    });
                } catch (JSONException e) {
                    LogUtil.d("server response h5_pay_url is error : " + e.toString());
                    e.printStackTrace();
                    payCallBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                payCallBack.onFailure(msg);
            }
        });

    }

    /**
     * Wraps a callback so results are delivered on the stored activity's UI thread. Success drops
     * its payload and reports null. Failure falls back to a direct call on the current thread when
     * no activity has been stored yet.
     */
    public static class PayInnerCallback implements AnyCallBack {
        private AnyCallBack unionCallBack;

        public PayInnerCallback(AnyCallBack unionCallBack) {
            this.unionCallBack = unionCallBack;
        }

        @Override
        public void onSuccess(final Object o) {
            LogUtil.d("PayInnerCallback onSuccess");
            mActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unionCallBack.onSuccess(null);
                }
            });
        }

        @Override
        public void onFailure(final String msg) {
            LogUtil.d("PayInnerCallback onFailure :" + msg);
            if (mActivity == null) {
                unionCallBack.onFailure(msg);
            } else {
                mActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        unionCallBack.onFailure(msg);
                    }
                });
            }
        }
    }

    /**
     * Starts from the server public parameters, adds the order fields from mPayInfo (extend only
     * when non-empty) and the user's ids, then joins token, pay type, pf and pfkey with commas
     * into access_token, so t, 2, p and k give "t,2,p,k"; the pay type is also sent alone as type.
     */
    public Map<String, Object> getPayParams() {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put("out_trade_no", mPayInfo.getOutTradeNo());
        params.put("server_id", mPayInfo.getServer_id());
        params.put("role_id", mPayInfo.getRole_id());
        params.put("role_name", mPayInfo.getRole_name());
        params.put("product_id", mPayInfo.getProduct_id());
        params.put("total_fee", mPayInfo.getTotal_fee());
        if (!TextUtils.isEmpty(mPayInfo.getExtend())) {
            params.put("extend", mPayInfo.getExtend());
        }
        params.put("notify_url", mPayInfo.getNotify_url());

        params.put("id", mUnionUserInfo.getUid());
        params.put("uid", mUnionUserInfo.getOpenId());
        String access_token = mUnionUserInfo.getAccess_token() + ","
                + mPayInfo.getPay_type() + ","
                + mUnionUserInfo.getPf() + ","
                + mUnionUserInfo.getPfkey();
        params.put("access_token", access_token);
        params.put("type", mPayInfo.getPay_type());
        return params;
    }

    public UserInfo getUnionUserInfo() {
        LogUtil.d("getUnionUserInfo " + mUnionUserInfo);
        return mUnionUserInfo;
    }

    public PayInfo getPaymentInfo() {
        return mPayInfo;
    }
}
