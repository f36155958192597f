/*
 * Hosts the account screens (one-key login, one-key register, account login, register and service)
 * as fragments swapped inside one container and selected by a tab RadioGroup. onCreate runs
 * initVariable before initView and initListener. initVariable loads the user info from the intent,
 * or else from the stored current account, finds the views and creates all five fragments.
 * initView then picks the starting fragment from the intent's FragmentType and a preference flag.
 * Tab clicks and onNewIntent both go through switchFragment, which hides the current fragment and
 * adds or shows the new one. Fragments report login results through callbacks exposed here, which
 * forward to the SDK's inner login callback and close the screen on success.
 */
package com.solnevik.ui.Fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.ui.base.BaseFragment;
import com.solnevik.ui.base.BaseFragmentActivity;

public class FragmentContainerActivity extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Intent extra key for a serialized UserInfo; when it is absent, initVariable falls back to
     * the account stored on the device.
     */
    public static  final  String USER_INFO = "user_info";
    private FragmentManager fragmentManager;
    /**
     * Static, so its value is shared across instances; the login success callback resets it to
     * false.
     */
    public static boolean isOneKeyRegister = false;

    private RadioGroup tabGroup;
    private RadioButton loginTabRbtn;

    private RadioButton registerTabRbtn;
    private RadioButton oneKeyloginTabRbtn;

    private RadioButton serviceTabRbtn;
    private BaseFragment oneKeyRegisterFragment;

    private RegisterFragment registerFragment;
    private LoginFragment loginFragment;
    private ServiceFragment serviceFragment;
    /**
     * Fragment currently shown. It is null until the first switchFragment call, which hides it
     * only when it is non-null.
     */
    private Fragment curFragment;
    private UserInfo mUserInfo;
    private View content;

    private UnionCallBack<LoginResponse> mUnionCallBack;

    private OnekeyLoginFragment onekeyLoginFragment;
    private ImageView iv_logo;


    public RadioButton getLoginTabRbtn() {
        return loginTabRbtn;
    }

    public RadioButton getServiceTabRbtn() {
        return serviceTabRbtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UIManager.getLayout(this, "zk_activity_container_fragment"));
        // initVariable must run first, because it finds the views and creates the fragments that
        // initView and initListener use.
        initVariable();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole content view is shown on resume and hidden while paused.
        content.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        content.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        // Falls back to FRAGMENT_DEFAULT when the launching intent carries no FragmentType extra.
        int FragmentType = getIntent().getIntExtra("FragmentType", UnionCode.FragmentType.FRAGMENT_DEFAULT);
        // One-time flag: when set, it is cleared at once and the login tab is forced, prefilled
        // with the account stored under the "cur" key.
        boolean isTempAccount = PreferenceUtil.getBoolean(this,"is_show_login_tab");
        if(isTempAccount){
            PreferenceUtil.putBoolean(this,"is_show_login_tab",false);
            FragmentType = UnionCode.FragmentType.FRAGMENT_LOGIN;
            String account = UserDao.getInstance(this).findPassword("cur");
           // The fragment's view is not built yet, so setAccount only keeps the value;
           // LoginFragment.initView puts it into the field later.
           loginFragment.setAccount(account);
        }
        // A FragmentType that matches no case switches in no fragment.
        switch (FragmentType) {
            case UnionCode.FragmentType.FRAGMENT_DEFAULT:
                tabGroup.check(oneKeyloginTabRbtn.getId());
                // An empty saved password leads to the one-key register screen instead of one-key
                // login. isEmpty is called directly, so getPassword is expected to be non-null.
                if (mUserInfo.getPassword().isEmpty()) {
                    switchFragment(oneKeyRegisterFragment);
                } else {
                    switchFragment(onekeyLoginFragment);
                }
                break;
            case UnionCode.FragmentType.FRAGMENT_ONE_KEY_LOGIN:
                tabGroup.check(oneKeyloginTabRbtn.getId());
                switchFragment(onekeyLoginFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_ONE_KEY_REGISTER:
                tabGroup.check(oneKeyloginTabRbtn.getId());
                switchFragment(oneKeyRegisterFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_REGISTER:
                tabGroup.check(registerTabRbtn.getId());
                switchFragment(registerFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_LOGIN:
                tabGroup.check(loginTabRbtn.getId());
                switchFragment(loginFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_SERVICE:
                tabGroup.check(serviceTabRbtn.getId());
                switchFragment(serviceFragment);
                break;
        }
    }

    /**
     * The shared one-key tab's label follows which one-key fragment is chosen. It is set before
     * the destroyed check, so it changes even when no transaction runs.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment == onekeyLoginFragment) {
            oneKeyloginTabRbtn.setText(UIManager.getString(this, "dalan_one_key_login"));
        } else if (fragment == oneKeyRegisterFragment) {
            oneKeyloginTabRbtn.setText(UIManager.getString(this, "dalan_one_key_register"));
        }
        // isDestroyed exists only from API 17, so older devices attempt the transaction without
        // this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        // Switching to the fragment already shown does nothing. Fragments are hidden rather than
        // removed, so each keeps its view and state once added.
        if (curFragment != fragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (curFragment != null) {
                fragmentTransaction.hide(curFragment);
            }
            if (!fragment.isAdded()) {
                // The first display adds the fragment to the container and commits allowing state
                // loss, so it does not throw after state is saved; later displays just show it
                // with a normal commit.
                fragmentTransaction.add(UIManager.getID(this, "dalan_flyt_fragment_container"), fragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
            curFragment = fragment;
        }
    }

    @Override
    protected void initVariable() {
        // Captures the SDK-wide login callback when the activity is created; fragment results are
        // forwarded to it.
        mUnionCallBack = UnionSDK.sLoginInnerCallback;
        mUserInfo = (UserInfo) getIntent().getSerializableExtra(USER_INFO);
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
            UserDao userDao = UserDao.getInstance(getApplicationContext());
            // findPassword is queried with "cur" to get the current account name, then with that
            // account to get its password. isEmpty assumes a non-null result.
            String userAccount = userDao.findPassword("cur");
            if (!userAccount.isEmpty()) {
                mUserInfo.setUserAccount(userAccount);
                mUserInfo.setPassword(userDao.findPassword(userAccount));
            }
        }

        content = findViewById(android.R.id.content);
        tabGroup = (RadioGroup) findViewById(UIManager.getID(this,"dalan_group_tab"));
        loginTabRbtn = (RadioButton) findViewById(UIManager.getID(this,"dalan_rbtn_tab_login"));
        registerTabRbtn = (RadioButton) findViewById(UIManager.getID(this,"dalan_rbtn_tab_register"));
        oneKeyloginTabRbtn = (RadioButton) findViewById(UIManager.getID(this,"dalan_rbtn_tab_one_key_login"));
        serviceTabRbtn = (RadioButton) findViewById(UIManager.getID(this,"dalan_rbtn_tab_service"));
        // The service tab is visible only when the "by_kefu" preference is true.
        if(!PreferenceUtil.getBoolean(getApplicationContext(),"by_kefu")){
            serviceTabRbtn.setVisibility(View.GONE);
        }else {
            serviceTabRbtn.setVisibility(View.VISIBLE);
        }
        iv_logo = (ImageView) findViewById(UIManager.getID(this,"iv_logo"));
        // INVISIBLE keeps the logo's layout space when the "logo" preference is false.
        if(!PreferenceUtil.getBoolean(getApplicationContext(),"logo")){
            iv_logo.setVisibility(View.INVISIBLE);
        }else {
            iv_logo.setVisibility(View.VISIBLE);
        }

        fragmentManager = getSupportFragmentManager();
        loginFragment = new LoginFragment();
        oneKeyRegisterFragment = new OneKeyRegisterFragment();
        registerFragment = new RegisterFragment();
        onekeyLoginFragment = new OnekeyLoginFragment();
        serviceFragment = new ServiceFragment();

        // Turns the remember-password preference on every time this screen is created.
        PreferenceUtil.putBoolean(getApplicationContext(),"is_remember_password",true);

    }

    @Override
    protected void initListener() {
        loginTabRbtn.setOnClickListener(this);
        registerTabRbtn.setOnClickListener(this);
        oneKeyloginTabRbtn.setOnClickListener(this);
        serviceTabRbtn.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The group is checked explicitly so the selection stays in step even when the click comes
        // from code, as LoginFragment does with the service tab.
        tabGroup.check(id);
        if (id == loginTabRbtn.getId()) {
            switchFragment(loginFragment);
            // An account held by the one-key login screen is moved to the login form and cleared
            // there, so it is handed over only once.
            if (!onekeyLoginFragment.getUserAccount().isEmpty()) {
                loginFragment.setAccount(onekeyLoginFragment.getUserAccount());
                onekeyLoginFragment.setUserAccount("");
            }
        } else if (id == registerTabRbtn.getId()) {
            switchFragment(registerFragment);
        } else if (id == oneKeyloginTabRbtn.getId()) {
            // Uses the same saved-password rule as the default case in initView.
            if (mUserInfo.getPassword().isEmpty()) {
                switchFragment(oneKeyRegisterFragment);
            } else {
                switchFragment(onekeyLoginFragment);
            }
        } else if (id == serviceTabRbtn.getId()) {
            switchFragment(serviceFragment);
        }
    }

    /**
     * Shared by the fragments. On success it reports to the SDK callback, finishes this activity
     * and clears isOneKeyRegister; on failure it shows a toast, forwards the message and leaves
     * the screen open.
     */
    private UnionCallBack<LoginResponse> loginResponseUnionCallBack = new UnionCallBack<LoginResponse>() {
        @Override
        public String onSuccess(LoginResponse loginResponse) {
            mUnionCallBack.onSuccess(loginResponse);
            AccountManager accountManager = new AccountManager();
            UserInfo userInfo = new UserInfo();
            userInfo.setUserAccount(loginResponse.getUnionUserAccount());
            finish();
            if (isOneKeyRegister) {
                isOneKeyRegister = false;
            }
            return null;
        }

        @Override
        public void onFailure(String msg) {
            UiUtil.showShortToast(FragmentContainerActivity.this, msg);
            mUnionCallBack.onFailure(msg);
        }
    };

    public UnionCallBack<LoginResponse> getUnionCallBack() {
        return loginResponseUnionCallBack;
    }
    // 快速登录的结果与普通登录相同，交给登录回调
    private UnionCallBack<FastLoginResponse> fastLoginResponseUnionCallBack = new UnionCallBack<FastLoginResponse>() {
        @Override
        public String onSuccess(FastLoginResponse fastLoginResponse) {
            loginResponseUnionCallBack.onSuccess(fastLoginResponse);
            return null;
        }

        @Override
        public void onFailure(String msg) {
            loginResponseUnionCallBack.onFailure(msg);
        }
    };

    public  UnionCallBack<FastLoginResponse> getFastLoginResponseUnionCallBack(){
        return fastLoginResponseUnionCallBack;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hide the soft keyboard when switching tabs
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // This also runs for programmatic check calls, so every tab switch made by onClick or
        // onNewIntent hides the keyboard.
        imm.hideSoftInputFromWindow(group.getWindowToken(), 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.d(getComponentName() + " onNewIntent");
        super.onNewIntent(intent);
        // Unlike initView, a missing FragmentType here means -1 and leaves the screen unchanged;
        // the preference override is not applied.
        int FragmentType = intent.getIntExtra("FragmentType", -1);
        if (FragmentType == -1) {
            return;
        }
        switch (FragmentType) {
            case UnionCode.FragmentType.FRAGMENT_DEFAULT:
                tabGroup.check(oneKeyloginTabRbtn.getId());
                if (mUserInfo.getPassword().isEmpty()) {
                    switchFragment(oneKeyRegisterFragment);
                } else {
                    switchFragment(onekeyLoginFragment);
                }
                break;
            case UnionCode.FragmentType.FRAGMENT_ONE_KEY_LOGIN:
                tabGroup.check(oneKeyloginTabRbtn.getId());
                switchFragment(onekeyLoginFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_ONE_KEY_REGISTER:
                tabGroup.check(oneKeyloginTabRbtn.getId());
                switchFragment(oneKeyRegisterFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_REGISTER:
                tabGroup.check(registerTabRbtn.getId());
                switchFragment(registerFragment);
                break;
            case UnionCode.FragmentType.FRAGMENT_LOGIN:
                tabGroup.check(loginTabRbtn.getId());
                switchFragment(loginFragment);
                // Only the login case also prefills the form, using the intent's "account" extra.
                String account = intent.getStringExtra("account");
                loginFragment.setAccount(account);
                break;
            case UnionCode.FragmentType.FRAGMENT_SERVICE:
                tabGroup.check(serviceTabRbtn.getId());
                switchFragment(serviceFragment);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it goes through the SDK's exit flow.
        exit();
    }

    private void exit() {
        UnionSDK.getInstance().exit(this, new ExitCallBack() {
            // Choosing to continue leaves the screen open as it is.
            @Override
            public void onContinueGame() {
            }

            @Override
            public void onExitGame() {
                // Choosing to exit reports a failure with the message "onBackPressed" when a
                // callback is set, then finishes and ends the whole process with System.exit(0).
                if (mUnionCallBack != null) {
                    mUnionCallBack.onFailure("onBackPressed");
                }
                FragmentContainerActivity.this.finish();
                System.exit(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.d("FragmentContainerActivity >>>>>>>>>>>>>>>>>>>>>>>onDestroy");
    }

}
