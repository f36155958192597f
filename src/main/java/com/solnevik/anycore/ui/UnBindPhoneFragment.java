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

/**
 * 解绑手机：用已绑定的手机号和验证码解绑（与 BindPhoneFragment 对应）
 */
public class UnBindPhoneFragment extends AnyBaseFragment {
	protected Context mContext;

	private View view;
	private UserInfo userInfo;
	private TextView tv_user_name;
	private Button btn_code;
	private EditText etx_code;
	private EditText etx_phone_number;

	private AccountManager mAccountManager;
	private boolean isVerifyCodeBtnClick = false;

	// 验证码请求失败时在主线程重置按钮
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			resetGetSMSCode();
			return false;
		}
	});

	/**
	 * 60 seconds in 1-second steps. The label uses integer division, so 59500 ms shows as
	 * "59秒后重发".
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
		view = inflater.inflate(ResourceUtils.getLayoutId(mContext, "any_fragment_unbind_phone"), container, false);
		return view;
	}

	@Override
	protected void initVariable() {
		userInfo = new UserInfo();
		userInfo.setUid(PreferenceUtil.getString(getContext(), "uid"));
		userInfo.setToken(PreferenceUtil.getString(getContext(), "access_token"));
	}

	@Override
	protected void initView() {
		tv_user_name = (TextView) view.findViewById(ResourceUtils.getId(mContext, "any_float_btn_account_bind_phone_user_name"));
		btn_code = (Button) view.findViewById(ResourceUtils.getId(mContext, "any_float_btn_account_bind_phone_get_code"));
		etx_phone_number = (EditText) view.findViewById(ResourceUtils.getId(mContext, "any_float_btn_account_bind_phone_number"));
		etx_code = (EditText) view.findViewById(ResourceUtils.getId(mContext, "any_float_btn_account_bind_phone_code"));
		// Limits input to 11 characters.
		etx_phone_number.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
		mAccountManager = new AccountManager();
		tv_user_name.setText("请输入已绑定的手机号：");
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

	/**
	 * userInfo comes from initVariable, which runs before the listener that calls this is set.
	 */
	private void requestVerifyCode() {
		String tel = etx_phone_number.getText().toString();
		if (UiUtil.validateTel(mContext, tel)) {
			// The button stays unclickable until the timer finishes or a failure resets it.
			btn_code.setClickable(false);
			countDownTimer.start();
			// Stays true after a failed request, so later submits pass the check below.
			isVerifyCodeBtnClick = true;
			userInfo.setTelNum(tel);
			mAccountManager.requestVerifyCode(userInfo, "unbindPhone", new AnyCallBack() {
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

	private void resetGetSMSCode() {
		countDownTimer.cancel();
		btn_code.setClickable(true);
		btn_code.setText("重新发送");
	}

	/**
	 * 由容器页的提交按钮调用
	 */
	public void unBindTel() {
		final String tel = etx_phone_number.getText().toString();
		String verifyCode = etx_code.getText().toString();
		// Only both fields being empty gives this toast. If just one is empty, the checks further
		// down handle it.
		if (tel.isEmpty() && verifyCode.isEmpty()) {
			UiUtil.showShortToast(mContext, "请输入手机号～");
		} else if (!isVerifyCodeBtnClick) {
			UiUtil.showShortToast(mContext, "请先获取验证码～");
		} else if (UiUtil.validateTel(mContext, tel) && UiUtil.validateSmsCode(mContext, verifyCode)) {
			// tel is final, so the success callback can pass the number on.
			userInfo.setTelNum(tel);
			userInfo.setVerifyCode(verifyCode);

			mAccountManager.unBindTel(userInfo, new AnyCallBack() {
				@Override
				public void onSuccess(Object object) {
					UiUtil.showShortToastOnUiThread(mContext, "解绑手机号码成功");
					((Activity) mContext).finish();
					AccountActivity.setBindPhoneData("解绑手机", tel);
				}

				@Override
				public void onFailure(String errorMsg) {
					UiUtil.showShortToastOnUiThread(mContext, errorMsg);
				}
			});
		}
	}
}
