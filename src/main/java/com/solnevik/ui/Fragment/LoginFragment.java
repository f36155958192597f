/*
 * Shows the account and password login form inside FragmentContainerActivity and submits it.
 * initVariable finds the views and fetches the activity's shared login callbacks, so it needs the
 * inflated view. initView fills the account field from a value given earlier through setAccount.
 * Pressing enter first checks for a special input that opens a debug info dialog; otherwise the
 * input is validated and sent to AccountManager.login, whose result goes to the activity's
 * callback. The forget-account link switches the activity to its service tab, and forget-password
 * opens a separate activity.
 */
package com.solnevik.ui.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevik.anycore.bean.DeviceInfo;
import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.ui.activity.NewUIFindPswActivity;
import com.solnevik.ui.base.BaseFragment;

import java.lang.reflect.Method;

public class LoginFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onAttach. onCreateView and initVariable resolve resources through it, so it must be
     * set before they run.
     */
    private Context mContext;
    private View view;
    private EditText accountEtx;
    private EditText passwordEtx;
    private TextView forgetAccountTv;
    private TextView forgetPasswordTv;
    private Button enterGameBtn;
    private CheckBox passwordChk;
    private AccountManager mAccountManager;
    /**
     * Holds a value from setAccount, or the text last read from the input, so it can be applied
     * once the field exists.
     */
    private String account;
    private String password;
    private UnionCallBack<LoginResponse> unionCallBack;
    private UnionCallBack<FastLoginResponse> mfastCallBack;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        view = inflater.inflate(UIManager.getLayout(mContext, "zk_fragment_login"), container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initVariable() {
        forgetAccountTv = (TextView) view.findViewById(UIManager.getID(mContext,"dalan_tv_forget_account"));
        forgetPasswordTv = (TextView) view.findViewById(UIManager.getID(mContext,"dalan_tv_forget_password"));
        enterGameBtn = (Button) view.findViewById(UIManager.getID(mContext,"dalan_btn_enter_game"));
        passwordChk = (CheckBox) view.findViewById(UIManager.getID(mContext,"dalan_chk_password"));
        accountEtx = (EditText) view.findViewById(UIManager.getID(mContext,"dalan_etx_login_account"));
        passwordEtx = (EditText) view.findViewById(UIManager.getID(mContext,"dalan_etx_login_password"));
        mAccountManager = new AccountManager();
        // The cast ties this fragment to FragmentContainerActivity as its host.
        unionCallBack = ((FragmentContainerActivity)getActivity()).getUnionCallBack();
        mfastCallBack = ((FragmentContainerActivity)getActivity()).getFastLoginResponseUnionCallBack();

    }

    // Asks the aggregation SDK's login activity, via reflection, whether it holds a YYB account
    private boolean isJuheSdk() {
        boolean isYybByApi = false;
        try {
            Class<?> clazz = Class.forName("com.solnevik.anycore.ui.AnyShowBYLoginNewUiActivity");
            Method method = clazz.getDeclaredMethod("isHaveYybAccount");
            boolean isHaveYybAccount = (boolean) method.invoke(clazz.newInstance());
            if (isHaveYybAccount) {
                isYybByApi = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isYybByApi = false;
        }

        return isYybByApi;
    }

    @Override
    protected void initView() {
        if (account != null) {
            accountEtx.setText(account);
            // Puts the cursor at the end of the prefilled text; for "abc" it lands at position 3.
            accountEtx.setSelection(account.length());
        }
    }

    @Override
    protected void initListener() {
        forgetAccountTv.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
        enterGameBtn.setOnClickListener(this);
        // Clicks on the checkbox reach onClick, which has no branch for it; onCheckedChanged
        // handles the password visibility.
        passwordChk.setOnClickListener(this);
        passwordChk.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == forgetAccountTv.getId()) {
            FragmentContainerActivity activity = (FragmentContainerActivity) getActivity();
            // Reuses the activity's tab click handling, so the tab group and the shown fragment
            // change together, just as a tap on the service tab would.
            activity.onClick(activity.getServiceTabRbtn());
        } else if (id == forgetPasswordTv.getId()) {
            Intent intent = new Intent(getActivity(), NewUIFindPswActivity.class);
            startActivity(intent);
        } else if (id == enterGameBtn.getId()) {
            // When the debug input is recognised, the method returns true and no login is
            // attempted.
            if (!showApkInfo()) {
                login();
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == passwordChk.getId()) {
            // Checked shows the password and unchecked hides it.
            UiUtil.setPasswordVisibility(isChecked,passwordEtx);
        }

    }

    // Shows a debug info dialog when both account and password are "######"
    private boolean showApkInfo() {
        boolean isShowInfo;
        account = accountEtx.getText().toString();
        password = passwordEtx.getText().toString();
        // Both fields must equal this text exactly. The values read here stay in account and
        // password either way, and the dialog only shows the info and closes.
        if (account.equals("######") && password.equals("######")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(
                    "AppId = " + SdkInfo.getInstance().getAppId() + "\n" +
                            "SdkVersion = " + SdkInfo.getInstance().getSdkVersion() + "\n" +
                            "application_version = " + DeviceInfo.getInstance().getVersionCode() + "\n" +
                            "SystemVersion = " + DeviceInfo.getInstance().getSystemVersion() + "\n" +

                            "IMEI = " + DeviceInfo.getInstance().getIMEI()
            );
            builder.setTitle("Debug info");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            isShowInfo = true;
        } else {
            isShowInfo = false;
        }
        return isShowInfo;
    }

    private void login() {
        account = accountEtx.getText().toString();
        password = passwordEtx.getText().toString();
        // Nothing is sent when validation fails.
        if (UiUtil.validateInput(getActivity(), account, password)) {
            UserInfo userInfo = new UserInfo();
            userInfo.setUserAccount(account);
            userInfo.setPassword(password);
            // The anonymous callback only forwards to the activity's callback, which finishes the
            // activity on success.
            mAccountManager.login(getActivity(), userInfo, new UnionCallBack<LoginResponse>() {
                @Override
                public String onSuccess(LoginResponse loginResponse) {

                    unionCallBack.onSuccess(loginResponse);
                    return null;
                }

                @Override
                public void onFailure(String msg) {
                    unionCallBack.onFailure(msg);
                }
            });
        }
    }

    public void setAccount(String account) {
        this.account = account;
        // Before the view is built, the field is null and only the value is kept; initView applies
        // it later. length is called, so account must be non-null here.
        if (accountEtx != null) {
            accountEtx.setText(account);
            accountEtx.setSelection(account.length());
        }
    }




}
