package com.solnevik.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.ui.base.BaseFragmentActivity;

/**
 * 绑定手机说明：说明绑定的好处，手机号+短信验证码绑定，或暂不绑定
 */
public class BindTelInstructionActivity extends BaseFragmentActivity {
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USER_ID = "user_id";

    private EditText telEtx;
    private EditText verifyCodeEtx;
    private View getVerifyCodeBtn;
    private View bindBtn;
    private View notBindTv;
    private AccountManager mAccountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UIManager.getLayout(this, "zk_activity_bind_tel_instruction"));
        // Views are found before listeners are set. initListener would hit null views if these
        // calls were swapped.
        initVariable();
        initView();
        initListener();
    }

    @Override
    protected void initVariable() {
        mAccountManager = new AccountManager();
        telEtx = (EditText) findViewById(UIManager.getID(this, "dalan_etx_bind_tel_tel"));
        verifyCodeEtx = (EditText) findViewById(UIManager.getID(this, "dalan_etx_bind_tel_verification_code"));
        getVerifyCodeBtn = findViewById(UIManager.getID(this, "dalan_btn_bind_tel_get_verification_code"));
        bindBtn = findViewById(UIManager.getID(this, "dalan_btn_at_once_bind"));
        notBindTv = findViewById(UIManager.getID(this, "dalan_tv_not_bind_tel"));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        getVerifyCodeBtn.setOnClickListener(this);
        bindBtn.setOnClickListener(this);
        notBindTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick hides the soft keyboard before the click is handled.
        super.onClick(v);
        int id = v.getId();
        if (id == getVerifyCodeBtn.getId()) {
            requestVerifyCode();
        } else if (id == bindBtn.getId()) {
            bindTel();
        } else if (id == notBindTv.getId()) {
            // Not binding only closes this screen, and nothing is reported to the caller.
            finish();
        }
    }

    /**
     * 发送绑定手机的验证码
     */
    private void requestVerifyCode() {
        String tel = telEtx.getText().toString();
        // An invalid number shows a toast and sends no request.
        if (UiUtil.validateTel(this, tel)) {
            UserInfo userInfo = new UserInfo();
            userInfo.setTelNum(tel);
            // The callback may arrive off the main thread, so both branches toast through
            // showShortToastOnUiThread.
            mAccountManager.requestVerifyCode(userInfo, UnionCode.ServerParams.BIND_PHONE, new UnionCallBack() {
                @Override
                public String onSuccess(Object o) {
                    UiUtil.showShortToastOnUiThread(BindTelInstructionActivity.this, "验证码已发送");
                    return null;
                }

                @Override
                public void onFailure(String msg) {
                    UiUtil.showShortToastOnUiThread(BindTelInstructionActivity.this, msg);
                }
            });
        }
    }

    /**
     * 绑定手机
     */
    private void bindTel() {
        String tel = telEtx.getText().toString();
        String code = verifyCodeEtx.getText().toString();
        // && stops at the first failure, so a bad number shows one toast and the code is not
        // checked.
        if (UiUtil.validateTel(this, tel) && UiUtil.validateSmsCode(this, code)) {
            UnionSDK.getInstance().onCheckBindPhone(tel, code, new UnionCallBack() {
                @Override
                public String onSuccess(Object o) {
                    UiUtil.showShortToastOnUiThread(BindTelInstructionActivity.this, "绑定手机号码成功");
                    // finish() goes through runOnUiThread because this success callback may run on
                    // a background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                    return null;
                }

                @Override
                public void onFailure(String msg) {
                    // On failure the screen stays open, so the user can retry with the same input.
                    UiUtil.showShortToastOnUiThread(BindTelInstructionActivity.this, msg);
                }
            }, this);
        }
    }
}
