package com.solnevik.ui.pay;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sdk.invoke.InvokeUi;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.ServiceInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.httpServer.PayHttpHelper;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.ui.Js.PayJsInterface;

import java.util.Map;

import org.json.JSONObject;

/**
 * 收银台：H5页面通过 PayJsInterface 选择支付方式、下单、退出
 */
public class PayActivity extends com.solnevik.anycore.ui.PayActivity {

    @Override
    protected void initListener() {
        super.initListener();
        PayJsInterface payJsInterface = new PayJsInterface(this);
        payJsInterface.setWebView(mWebView);
        mWebView.addJavascriptInterface(payJsInterface, PayJsInterface.INTERFACE_NAME);
    }

    /**
     * 下单，成功后打开返回的支付链接
     * @param type 支付方式：1 支付宝，2 微信
     */
    public void pay(int type) {
        // Only 2 selects WX. 1 and any other value fall back to ALI.
        String payType = type == 2 ? UnionCode.PayType.WX : UnionCode.PayType.ALI;
        // 订单参数：公共参数 + 页面读到的支付信息（PayJsInterface.getInfo）+ 用户
        Map<String, Object> payData = ServiceInfo.getServerPublicParams();
        Gson gson = new Gson();
        // Each field of the payment info becomes a string parameter. A nested object makes
        // getAsString throw, and Gson leaves out null fields, so those are not sent.
        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(PayManager.getInstance().getPaymentInfo()).getAsJsonObject().entrySet()) {
            payData.put(entry.getKey(), entry.getValue().getAsString());
        }
        // Later puts replace earlier keys, so user id, token and pay type override same-named
        // public or payment fields.
        UnionUserInfo userInfo = PayManager.getInstance().getUnionUserInfo();
        payData.put(UnionCode.ServerParams.USER_ID, userInfo.getUnion_user_id());
        payData.put(UnionCode.ServerParams.ACCESS_TOKEN, userInfo.getAccess_token());
        payData.put(UnionCode.ServerParams.PAY_TYPE, payType);
        PayHttpHelper.getInstance().requestOrder(payData, payType, new UnionCallBack<JSONObject>() {
            @Override
            public String onSuccess(JSONObject data) {
                final String payUrl = data.optString("pay_url");
                LogUtil.d("order_no = " + data.optString("order_no") + ", pay_url = " + payUrl);
                // The redirect page is opened on the main thread, since this callback may run
                // elsewhere.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new InvokeUi().invokePayRedirect(PayActivity.this, payUrl);
                    }
                });
                return null;
            }

            @Override
            public void onFailure(String msg) {
                // A failed order leaves the cashier open, so another pay type can be tried.
                UiUtil.showShortToastOnUiThread(PayActivity.this, msg);
            }
        });
    }

    /**
     * 询问是否放弃本次支付：放弃则支付失败并关闭收银台
     */
    public void showDialog() {
        // Runs on the UI thread, so the page's script may call this from the WebView's own
        // background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(PayActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(UIManager.getLayout(PayActivity.this, "zk_dialog_pay_quit"));
                dialog.findViewById(UIManager.getID(PayActivity.this, "dalan_btn_pay_cancel")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The failure is reported before finish(), and only when a pay callback is
                        // set.
                        if (UnionSDK.sPayInnerCallback != null) {
                            UnionSDK.sPayInnerCallback.onFailure("取消支付");
                        }
                        finish();
                    }
                });
                dialog.findViewById(UIManager.getID(PayActivity.this, "dalan_btn_pay_continue")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continuing only closes the dialog, and the cashier stays open.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }
}
