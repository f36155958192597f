package com.solnevik.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.ServiceInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.UiUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 防沉迷：充值前实名认证，认证后继续本次支付，关闭则本次支付失败
 */
public class AntiAddictionDialog {

    private Dialog mDialog;

    public void showDialog(final Context context) {
        // Each call builds a new dialog and overwrites mDialog. The callbacks below dismiss
        // whichever dialog is stored last.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(UIManager.getLayout(context, "zk_dialog_pay_realname"));
        // The dialog can't be cancelled, so Back can't close it. Only the two buttons leave it,
        // one failing the payment and one retrying on success.
        mDialog.setCancelable(false);
        final EditText nameEtx = (EditText) mDialog.findViewById(UIManager.getID(context, "zk_float_btn_account_real_name_name"));
        final EditText idCardEtx = (EditText) mDialog.findViewById(UIManager.getID(context, "zk_float_btn_account_real_name_number"));
        mDialog.findViewById(UIManager.getID(context, "dalan_btn_pay_continue")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realName = nameEtx.getText().toString().trim();
                String idCard = idCardEtx.getText().toString().trim();
                // Only an empty name is stopped here. The ID number is sent trimmed as typed, even
                // when empty.
                if (TextUtils.isEmpty(realName)) {
                    UiUtil.showShortToast(context, "请输入真实姓名");
                } else {
                    bindIdentity(context, realName, idCard);
                }
            }
        });
        mDialog.findViewById(UIManager.getID(context, "dalan_btn_pay_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then report the failure. With no pay callback set, the button
                // just closes the dialog.
                mDialog.dismiss();
                if (UnionSDK.sPayInnerCallback != null) {
                    UnionSDK.sPayInnerCallback.onFailure("未实名认证");
                }
            }
        });
        mDialog.show();
    }

    // 实名认证，成功后用 PayManager 中的支付信息继续支付
    private void bindIdentity(final Context context, String realName, String idCard) {
        // The token, name and ID number are added to the public params map.
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(UnionCode.ServerParams.ACCESS_TOKEN, UserManager.getInstance().getUserInfo().getAccess_token());
        params.put(UnionCode.ServerParams.REAL_NAME, realName);
        params.put(UnionCode.ServerParams.ID_CARD, idCard);
        HttpUtil.getInstance().postNew(Url.IDENTITY_BIND_URL, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.w(e.toString());
                // On a network error the dialog stays open so the user can submit again.
                UiUtil.showShortToastOnUiThread(context, "网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both the log and
                // the parse.
                String body = response.body().string();
                LogUtil.d("bindIdentity response body = " + body);
                String msg;
                try {
                    JSONObject bodyJson = new JSONObject(body);
                    // Only state 1 counts as success. A missing or non-integer state, or a body
                    // that isn't JSON, lands in the catch and shows the fixed message.
                    if (bodyJson.getInt("state") == 1) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Both calls run on the main thread. pay reuses the payment info
                                // held by PayManager and the same pay callback.
                                mDialog.dismiss();
                                UnionSDK.getInstance().pay(context, PayManager.getInstance().getPaymentInfo(), UnionSDK.sPayInnerCallback);
                            }
                        });
                        // Returns so that no toast follows a success.
                        return;
                    }
                    msg = bodyJson.getString("msg");
                } catch (Exception e) {
                    msg = "数据解释错误";
                }
                UiUtil.showShortToastOnUiThread(context, msg);
            }
        });
    }
}
