/*
 * Runs a password reset by phone number. requestVerifyCode checks the number, disables the resend
 * control, starts a 60-second countdown and asks AccountManager to send a code for the "forgot"
 * flow. forgetPassword reads the phone number, new password and code, requires that a code was
 * requested on this screen, validates all three and submits them; success closes the screen. The
 * countDownTimer field is shared by both paths and by onDestroy: its onFinish restores the resend
 * control, and a failed reset calls it directly so that a new code can be requested at once.
 */
package com.solnevik.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.anycore.ui.BaseActivity;

public class NewUIFindPswActivity extends BaseActivity implements View.OnClickListener {
    private EditText newui_etx_phone_account;
    private EditText newui_etx_login_password;
    private EditText newui_etx_find_psw_verify;
    private Button newui_btn_find_psw;
    private TextView newui_textview_verify;
    private ImageView newui_iv_close;
    private AccountManager mAccountManager;
    private String account;
    private String tel;
    private String password;
    private String verifyCode;
    /**
     * Set once a valid number triggers a code request and never cleared, so later reset attempts
     * on the same screen pass this check even after the countdown has ended.
     */
    private boolean isVerifyCodeBtnClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView looks up views; initListener then uses those
        // views.
        setContentView(UIManager.getLayout(this, "newui_activity_forget_password"));
        initView();
        initVariable();
        initListener();
    }

    @Override
    protected void initView() {
        newui_etx_phone_account = (EditText) findViewById(UIManager.getID(this, "newui_etx_phone_account"));
        newui_etx_login_password = (EditText) findViewById(UIManager.getID(this, "newui_etx_login_password"));
        newui_textview_verify = (TextView) findViewById(UIManager.getID(this, "newui_textview_verify"));
        newui_btn_find_psw = (Button) findViewById(UIManager.getID(this, "newui_btn_find_psw"));
        newui_etx_find_psw_verify = (EditText) findViewById(UIManager.getID(this, "newui_etx_find_psw_verify"));
        newui_iv_close = (ImageView) findViewById(UIManager.getID(this, "newui_iv_close"));
        mAccountManager = new AccountManager();
    }

    @Override
    protected void initVariable() {
        mAccountManager = new AccountManager();
    }

    @Override
    protected void initListener() {
        newui_btn_find_psw.setOnClickListener(this);
        newui_textview_verify.setOnClickListener(this);
        newui_iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UiUtil.onClick(this, v);
        int id = v.getId();
        if (id == newui_btn_find_psw.getId()) {
            forgetPassword();
        } else if (id == newui_textview_verify.getId()) {
            requestVerifyCode();
        } else if (id == newui_iv_close.getId()) {
            finish();
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        // These fields are overwritten on every submit, so a reset uses what is typed now, not
        // necessarily the number used when the code was requested.
        tel = newui_etx_phone_account.getText().toString();
        password = newui_etx_login_password.getText().toString();
        verifyCode = newui_etx_find_psw_verify.getText().toString();
        // The phone prompt appears only when both fields are empty; an empty number with a typed
        // code falls through to the later checks, where validateTel receives it.
        if (tel.isEmpty() && verifyCode.isEmpty()) {
            UiUtil.showShortToast(this, "请输入手机号～");
        } else if (!isVerifyCodeBtnClick) {
            UiUtil.showShortToast(this, "请先获取验证码～");
        } else if (TextUtils.isEmpty(verifyCode)) {
            UiUtil.showShortToast(this, "验证码不能为空");
        } else if (UiUtil.validateTel(this, tel) && UiUtil.validatePassword(this, password)
                && UiUtil.validateSmsCode(this, verifyCode)) {
            UserInfo userInfo = new UserInfo();
            userInfo.setTelNum(tel);
            userInfo.setNewPassword(password);
            userInfo.setVerifyCode(verifyCode);
            // On success a toast is shown and the activity finishes; on failure the countdown is
            // stopped and reset, then the message from the callback is shown.
            mAccountManager.forgetPassword(userInfo, new UnionCallBack() {
                @Override
                public String onSuccess(Object o) {
                    UiUtil.showShortToastOnUiThread(NewUIFindPswActivity.this, "修改密码成功,请重新登录");
                    NewUIFindPswActivity.this.finish();
                    return null;
                }

                @Override
                public void onFailure(String msg) {
                    // 验证码没有发出，结束倒计时，可以重新获取
                    countDownTimer.cancel();
                    // onFinish is called by hand because cancel alone does not invoke it; this
                    // call is what makes the resend control clickable again and resets its text.
                    countDownTimer.onFinish();
                    UiUtil.showShortToastOnUiThread(NewUIFindPswActivity.this, msg);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the text view after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * 发送验证码
     */
    private void requestVerifyCode() {
        tel = newui_etx_phone_account.getText().toString();
        if (UiUtil.validateTel(this, tel)) {
            // Clickability is turned off before the request so repeated taps cannot start
            // overlapping requests; only onFinish turns it back on, either after 60 seconds or
            // after a failed reset.
            newui_textview_verify.setClickable(false);
            countDownTimer.start();
            isVerifyCodeBtnClick = true;
            UserInfo userInfo = new UserInfo();
            userInfo.setTelNum(tel);
            userInfo.setUnionEvent("forgot_password");
            // A failure here only shows the message; the countdown keeps running, so the next
            // request has to wait for it to end.
            mAccountManager.requestVerifyCode(userInfo, "forgot", new UnionCallBack() {
                @Override
                public String onSuccess(Object o) {
                    return null;
                }

                @Override
                public void onFailure(String msg) {
                    UiUtil.showShortToastOnUiThread(NewUIFindPswActivity.this, msg);
                }
            });
        }
    }

    /**
     * 60 000 ms in total with 1 000 ms ticks; each tick shows whole seconds by integer division,
     * so 59 400 ms left displays 59. The activity holds a single timer, so every start, cancel and
     * manual onFinish acts on it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            newui_textview_verify.setText(millisUntilFinished / 1000 + "秒后重发");
        }

        @Override
        public void onFinish() {
            newui_textview_verify.setClickable(true);
            newui_textview_verify.setText("重新发送");
        }
    };
}
