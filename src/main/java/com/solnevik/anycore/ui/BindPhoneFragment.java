/*
 * Binds a phone number to the current account: the user requests an SMS code, then the host calls
 * bindTel to submit the phone and the code. The uid and access token read from preferences in
 * initVariable go into one UserInfo that both AccountManager requests reuse. A 60-second countdown
 * keeps the code button disabled after a request, and a failed request resets it through the
 * handler. On success the host activity is finished and AccountActivity receives the bound number.
 */
package com.solnevik.anycore.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.http.AccountManager;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.anycore.utils.UiUtil;

public class BindPhoneFragment extends AnyBaseFragment {
	protected Context mContext;
	
	private View view;
	private UserInfo userInfo;
	private TextView tv_user_name;
	private Button btn_code;
	private EditText etx_code;
	private EditText etx_phone_number;
	
	private AccountManager mAccountManager;
	/**
	 * Set once a code request passes validation; bindTel refuses to submit until then.
	 */
	private boolean isVerifyCodeBtnClick = false;
	
	/**
	 * Failure callbacks may arrive off the main thread, so they post an empty message here and the
	 * reset runs on the looper of the thread that built this fragment.
	 */
	Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          resetGetSMSCode();
          return false;
        }
	});
	

	

    /**
     * Ticks each second for 60 s; with 59500 ms left the label reads "59秒后重发" because of integer
     * division.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
  	  @Override
  	  public void onTick(long millisUntilFinished) {
  		btn_code.setText(millisUntilFinished / 1000 + "秒后重发");
  	  }

        @Override
        public void onFinish() {
              btn_code.setClickable(true);
              btn_code.setText("重新发送");
        }
  	};

	@Override
	public void onAttach(Context context) {
	    super.onAttach(context);
	    this.mContext = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(
				ResourceUtils.getLayoutId(mContext, "any_fragment_bind_phone"),
				container, false);
		return view;
	}

	@Override
	protected void initVariable() {
		String token = PreferenceUtil.getString(getContext(), "access_token");
		String id = PreferenceUtil.getString(getContext(), "uid");
		userInfo = new UserInfo();
		userInfo.setUid(id);
		userInfo.setToken(token);
	}

	@Override
	protected void initView() {
		tv_user_name = (TextView) view.findViewById(ResourceUtils.getId(mContext,
				"any_float_btn_account_bind_phone_user_name"));
		btn_code = (Button) view
				.findViewById(ResourceUtils.getId(mContext,
						"any_float_btn_account_bind_phone_get_code"));
		etx_phone_number = (EditText) view
				.findViewById(ResourceUtils.getId(mContext,
						"any_float_btn_account_bind_phone_number"));
		etx_code = (EditText) view.findViewById(ResourceUtils.getId(mContext,
				"any_float_btn_account_bind_phone_code"));
		// Caps the phone field at 11 characters.
		etx_phone_number.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
		initData();
	}

	private void initData() {
		mAccountManager = new AccountManager();
		tv_user_name.setText("您的账号：");
	}

	@Override
	protected void initListener() {
		btn_code.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestVerifyCode();
			}
		});
	}
	
	private void requestVerifyCode(){
		String tel = etx_phone_number.getText().toString();
		if (UiUtil.validateTel(mContext, tel)) {
			// The button stays disabled until onFinish or a failure reset; a successful request
			// leaves the countdown running.
			btn_code.setClickable(false);
			countDownTimer.start();
			isVerifyCodeBtnClick = true;
			userInfo.setTelNum(tel);
			mAccountManager.requestVerifyCode(userInfo,"bindPhone",new AnyCallBack() {
				@Override
				public void onSuccess(Object object) {
					
				}

				@Override
				public void onFailure(String errorMsg) {
					UiUtil.showShortToastOnUiThread(mContext, errorMsg);
					handler.sendEmptyMessage(0);
				}
			});
		}
	}
	
	private void resetGetSMSCode(){
		countDownTimer.cancel();
		btn_code.setClickable(true);
		btn_code.setText("重新发送");
	}

	public void bindTel() {
		final String tel = etx_phone_number.getText().toString();
		String verifyCode = etx_code.getText().toString();
		// The prompt shows only when both fields are empty; with just one empty, the validation
		// below reports the problem.
		if (tel.isEmpty() && verifyCode.isEmpty()) {
			UiUtil.showShortToast(mContext, "请输入手机号～");
		} else if(!isVerifyCodeBtnClick) {
			UiUtil.showShortToast(mContext, "请先获取验证码～");
		} else if (UiUtil.validateTel(mContext, tel) && UiUtil.validateSmsCode(mContext, verifyCode)){
			userInfo.setTelNum(tel);
			userInfo.setVerifyCode(verifyCode);
			
			mAccountManager.bindTel(userInfo, new AnyCallBack() {

				@Override
				public void onSuccess(Object object) {
					UiUtil.showShortToastOnUiThread(mContext, "绑定手机号码成功");
					((Activity)mContext).finish();
					AccountActivity.setBindPhoneData("绑定手机", tel);
				}

				@Override
				public void onFailure(String errorMsg) {
					UiUtil.showShortToastOnUiThread(mContext, errorMsg);

				}
			});
		}
	}

	@Override
	public void onClick(View v) {

	}
}
