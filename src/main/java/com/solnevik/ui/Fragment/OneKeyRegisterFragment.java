/*
 * Shows a server-generated account and password for one-tap sign-up, then registers them when the
 * user taps or automatically after a delay read from preferences. getRegisterInfo fills the fields
 * and either starts a countdown or skips it. register checks the agreement box and the input,
 * registers through AccountManager, saves a snapshot of the screen as an image, and logs in with
 * the callback taken from FragmentContainerActivity. The countDownTimer field is shared by these
 * steps and by onHiddenChanged and onDestroy, which cancel it so a pending auto-registration
 * cannot fire later. initVariable must run before initView and initListener, because both use the
 * views and the manager it assigns.
 */
package com.solnevik.ui.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solnevik.core.UnionApplication;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.utils.FileUtils;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.core.utils.TimeUtil;
import com.solnevik.core.utils.UiUtil;
import com.solnevik.ui.activity.ProtocolActivity;
import com.solnevik.ui.base.BaseFragment;

/**
 * 一键注册的Fragment
 * <p/>
 */
public class OneKeyRegisterFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Root view inflated in onCreateView; initVariable and saveBitmap both read it, so both need
     * onCreateView to have run first.
     */
    private View view;
    /**
     * Set in onAttach, which Android calls before onCreateView, so the resource lookups there
     * already have a context. It is cast to Activity wherever a callback must post work to the UI
     * thread.
     */
    private Context mContext;

    private TextView accountEtx;
    private EditText passwordEtx;
    private CheckBox agreementChk;
    private TextView agreementTv;
    private TextView registerInstructionTv;
    private Button registerBtn;
    private ImageButton accountFreshImgBtn;
    private ImageButton passwordClearImgBtn;
    private CheckBox passwordChk;

    private String account;
    private String password;
    private AccountManager mAccountManager;
    /**
     * Login callback owned by the hosting FragmentContainerActivity; it is passed to
     * AccountManager.login after a successful registration and is not called directly here.
     */
    private UnionCallBack<LoginResponse> unionCallBack;

    /**
     * Null until the first fetch that has a positive delay other than 99. It holds at most one
     * pending auto-registration, because each new fetch cancels the previous timer before it
     * starts another.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(UIManager.getLayout(mContext, "zk_fragment_one_key_register"), container, false);
        return view;
    }

    @Override
    protected void initVariable() {
        accountEtx = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tx_one_key_register_account"));
        passwordEtx = (EditText) view.findViewById(UIManager.getID(mContext, "dalan_etx_one_key_register_password"));
        agreementChk = (CheckBox) view.findViewById(UIManager.getID(mContext, "dalan_chk_agreement"));
        agreementTv = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tv_protocol"));
        registerInstructionTv = (TextView) view.findViewById(UIManager.getID(mContext, "dalan_tv_register_instruction"));
        registerBtn = (Button) view.findViewById(UIManager.getID(mContext, "dalan_btn_at_once_register"));
        accountFreshImgBtn = (ImageButton) view.findViewById(UIManager.getID(mContext, "dalan_imgBtn_account_fresh"));
        passwordClearImgBtn = (ImageButton) view.findViewById(UIManager.getID(mContext, "dalan_imgBtn_password_clear"));
        passwordChk = (CheckBox) view.findViewById(UIManager.getID(mContext, "dalan_chk_password"));

        mAccountManager = new AccountManager();
        // This cast throws ClassCastException if the fragment is hosted by any activity other than
        // FragmentContainerActivity.
        unionCallBack = ((FragmentContainerActivity) getActivity()).getUnionCallBack();
    }

    @Override
    protected void initView() {
        // The show-password box stays hidden while a generated password is on screen;
        // clearPassword is the only place in this class that makes it visible again.
        passwordChk.setVisibility(View.GONE);
        // The fetch starts as soon as the view is set up, so auto-registration can begin without
        // any tap.
        getRegisterInfo();//获取注册的账号密码
    }

    @Override
    protected void initListener() {
        accountFreshImgBtn.setOnClickListener(this);
        passwordClearImgBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        passwordChk.setOnCheckedChangeListener(this);
        agreementTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == accountFreshImgBtn.getId()) {
            freshAccount();//刷新账号(获取随机注册的账号密码)
        } else if (id == passwordClearImgBtn.getId()) {
            //消除密码内容
            clearPassword();
        } else if (id == registerBtn.getId()) {
            register();
        } else if (id == agreementTv.getId()) {
            UiUtil.startActivity(getActivity(), ProtocolActivity.class);
        }
    }

    /**
     * 消除密码内容
     */
    private void clearPassword() {
        // Makes the field editable again after freshAccount locked it, empties it, and swaps the
        // clear button for the show-password box. Checking that box fires onCheckedChanged only if
        // it was unchecked before, because CompoundButton reports only real changes.
        passwordEtx.setFocusableInTouchMode(true);
        passwordEtx.setText("");
        passwordEtx.setHint(UIManager.getString(mContext, "dalan_password_instruction"));
        passwordEtx.setFocusableInTouchMode(true);
        passwordEtx.setCursorVisible(true);
        passwordEtx.setSelection(0);
        passwordClearImgBtn.setVisibility(View.GONE);
        passwordChk.setVisibility(View.VISIBLE);
        passwordChk.setChecked(true);
    }

    /**
     * 刷新账号
     */
    private void freshAccount() {
        // Checking the box, then turning off touch focus and the cursor, leaves the new generated
        // password read-only until clearPassword is tapped.
        passwordChk.setChecked(true);
        passwordEtx.setFocusableInTouchMode(false);
        passwordEtx.setCursorVisible(false);
        getRegisterInfo();//获取随机注册的账号密码
    }

    /**
     * 获取随机注册的账号密码，并注册
     */
    private void getRegisterInfo() {
        // Each branch posts its view work to the UI thread through the hosting activity, so the
        // widgets are touched on that thread whatever thread delivers the callback.
        mAccountManager.getRegisterInfo(new UnionCallBack<UserInfo> () {
            @Override
            public String onSuccess(final UserInfo userInfo) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both fields are refilled on every success and replace any text the user
                        // typed.
                        accountEtx.setText(userInfo.getUserAccount());
                        passwordEtx.setText(userInfo.getPassword());
                        registerInstructionTv.setVisibility(View.VISIBLE);
                        passwordClearImgBtn.setVisibility(View.VISIBLE);
                        passwordChk.setVisibility(View.GONE);

                        // 一键注册倒计时，进行自动注册；刷新账号时先取消上一次的倒计时
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Delay in seconds read from preferences: 0 registers at once, a positive
                        // value other than 99 starts a countdown, and 99 or a negative value
                        // leaves registration to the register button.
                        int registerSec = PreferenceUtil.getInt(UnionApplication.getContext(), "autoRegistSec");
                        if (registerSec == 0) {
                            // 0秒立即注册
                            register();
                        } else if (registerSec > 0 && registerSec != 99) {
                            // The total time is registerSec * 1000 ms with 1 s ticks; for example,
                            // 5 gives 5000 ms, and register runs once in onFinish. The timer is
                            // created inside the UI-thread Runnable, so its callbacks also run on
                            // the UI thread.
                            countDownTimer = new CountDownTimer(registerSec * 1000, 1000) {
                                // Ticks are ignored, and no countdown is shown; only the end of
                                // the countdown triggers anything.
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    // 倒计时结束执行注册操作
                                    register();
                                }
                            }.start();
                        }// 99为不执行任何操作

                    }// end of run()
                });
                return null;
            }

            @Override
            public void onFailure(final String msg) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UiUtil.showShortToast(mContext, msg);
                    }
                });
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // Both manual and automatic registration pass through here, so an unchecked agreement box
        // also stops an auto-registration, and only the toast appears.
        if (agreementChk.isChecked()) {
            // The values are read from the screen at call time, so a password edited after
            // clearPassword is the one registered; unlike RegisterFragment, nothing is trimmed.
            account = accountEtx.getText().toString();
            password = passwordEtx.getText().toString();
            // validateInput gets the activity and decides on its own whether to go on; when it
            // returns false, nothing more happens in this method.
            if (UiUtil.validateInput(getActivity(), account, password)) {
                final UserInfo userInfo = new UserInfo();
                userInfo.setUserAccount(account);
                userInfo.setPassword(password);
                mAccountManager.register(userInfo, new UnionCallBack() {
                    @Override
                    public String onSuccess(Object o) {
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveBitmap();//储存一键注册成功页面
                            }
                        });
                        // Login starts at once on the callback's thread while the screenshot is
                        // only queued on the UI thread, so the two steps have no fixed order.
                        mAccountManager.login(mContext, userInfo, unionCallBack);//登录
                        // Cancelling here stops a countdown still running from the fetch, so a
                        // registration that already succeeded is not repeated when the countdown
                        // would have ended.
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                        }
                        return null;
                    }

                    @Override
                    public void onFailure(String msg) {
                        UiUtil.showShortToastOnUiThread(mContext, msg);
                    }
                });
            }
        } else {
            UiUtil.showShortToast(mContext, "必须同意用户协议哦～");
        }
    }

    /**
     * 保存当前界面为图片
     */
    private void saveBitmap() {
        View dView = view;

        // Enabling and then building the cache makes getDrawingCache return the whole fragment
        // view as it is drawn now, including the account and password.
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        // The image is saved under "oneKeyRegisterAccount_" followed by TimeUtil's current time
        // string, and the boolean from FileUtils.saveBitmap picks the success or failure toast.
        Bitmap bitmap = Bitmap.createBitmap(dView.getDrawingCache());

        //保存图片
        if (FileUtils.saveBitmap("oneKeyRegisterAccount_"+ TimeUtil.unixTimeString(), bitmap)) {
            UiUtil.showLongToast(mContext, "保存截图成功!!!");
        } else {
            UiUtil.showLongToast(mContext, "保存截图失败!!!");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.d("buttonView.getId() = " + buttonView.getId() + isChecked);
        if (buttonView.getId() == passwordChk.getId()) {
            // The box's checked state goes straight to UiUtil.setPasswordVisibility, so the
            // field's visibility follows the box.
            UiUtil.setPasswordVisibility(isChecked, passwordEtx);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels a pending auto-registration. Showing the fragment again does not restart
        // the countdown; only a new fetch through freshAccount starts another one.
        if (hidden) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 界面销毁时取消倒计时，不再自动注册
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
