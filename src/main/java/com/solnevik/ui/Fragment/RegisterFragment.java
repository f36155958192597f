/*
 * Lets the user type an account and password, register them through UnionSDK, and then log in with
 * the same credentials. register goes on only when the agreement box is checked and
 * UiUtil.validateInput accepts the trimmed input. On success, AccountManager.login reports to the
 * callback taken from FragmentContainerActivity; on failure, a long toast shows the returned
 * message. The views are looked up in initVariable, which has to run before initListener registers
 * the click and checked listeners.
 */
package com.solnevik.ui.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.ui.activity.ProtocolActivity;
import com.solnevik.ui.base.BaseFragment;

/**
 * 注册的Fragment
 * <p/>
 */
public class RegisterFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private View view;
    private Context mContext;

    /**
     * Callback from the host activity; it receives the result of the login that follows a
     * successful registration.
     */
    private UnionCallBack<LoginResponse> mUnionCallBack;
    private EditText accountEtx;
    private EditText passwordEtx;
    private CheckBox agreementChk;
    private TextView agreementTv;
    private Button registerBtn;
    private CheckBox passwordChk;
    private String account;
    private String password;

    /**
     * Used only for the follow-up login; registration itself goes through UnionSDK.
     */
    private AccountManager mAccountManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(UIManager.getLayout(mContext, "zk_fragment_register"), container, false);
        return view;
    }

    @Override
    protected void initVariable() {
        accountEtx = (EditText) view.findViewById(UIManager.getID(mContext, "dalan_etx_register_account"));
        passwordEtx = (EditText) view.findViewById(UIManager.getID(mContext, "dalan_etx_register_password"));
        agreementChk = (CheckBox) view.findViewById(UIManager.getID(mContext, "dalan_chk_agreement"));
        agreementTv = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tv_protocol"));
        registerBtn = (Button) view.findViewById(UIManager.getID(mContext, "dalan_btn_register"));
        passwordChk = (CheckBox) view.findViewById(UIManager.getID(mContext, "dalan_chk_password"));

        mAccountManager = new AccountManager();
        // This cast throws ClassCastException if the host is not FragmentContainerActivity.
        mUnionCallBack = ((FragmentContainerActivity) getActivity()).getUnionCallBack();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        registerBtn.setOnClickListener(this);
        passwordChk.setOnCheckedChangeListener(this);
        agreementTv.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == passwordChk.getId()) {
            // The box's checked state goes straight to UiUtil.setPasswordVisibility.
            UiUtil.setPasswordVisibility(isChecked, passwordEtx);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == registerBtn.getId()) {
            register();
        } else if (id == agreementTv.getId()) {
            UiUtil.startActivity(getActivity(), ProtocolActivity.class);
        }
    }

    /**
     * 注册
     */
    private void register() {
        // If the agreement box is unchecked, the method returns without any message.
        if (agreementChk.isChecked()) {
            // The input is trimmed, so leading and trailing spaces are neither validated nor sent.
            account = accountEtx.getText().toString().trim();
            password = passwordEtx.getText().toString().trim();
            // When validateInput returns false, the else branch shows a long toast asking for an
            // account and a password.
            if (UiUtil.validateInput(getActivity(), account, password)) {
                final UserInfo userInfo = new UserInfo();
                userInfo.setUserAccount(account);
                userInfo.setPassword(password);
                // Registration goes through the UnionSDK singleton, not through the AccountManager
                // field.
                UnionSDK.getInstance().regist(userInfo, new UnionCallBack() {
                    @Override
                    public String onSuccess(Object o) {
                        // Login reuses the same UserInfo, so the trimmed account and password just
                        // registered are sent, and the result goes straight to the activity's
                        // callback without passing through this fragment.
                        mAccountManager.login(mContext, userInfo, mUnionCallBack);
                        return null;
                    }

                    // The toast is posted to the UI thread because the thread that delivers this
                    // failure is not fixed here.
                    @Override
                    public void onFailure(final String msg) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UiUtil.showLongToast(mContext, msg);
                            }
                        });
                    }
                });
            } else {
                UiUtil.showLongToast(getActivity(), "请输入账号和密码");
            }
        }
    }
}
