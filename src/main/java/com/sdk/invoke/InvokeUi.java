/*
 * Opens the SDK's screens on request through the IReflex interface. Each method builds an explicit
 * Intent for one activity class, attaches its data under the string keys shown, and starts it from
 * the given Context. The anti-addiction method is the one exception: it shows a dialog instead.
 * invokeService and invokeUserCenter add FLAG_ACTIVITY_NEW_TASK; the others start the activity
 * with no flags.
 */
package com.sdk.invoke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.interfaces.IReflex;
import com.solnevik.ui.activity.BindTelInstructionActivity;
import com.solnevik.ui.activity.ExitActivity;
import com.solnevik.anycore.ui.LoginNotifacationActivity;
import com.solnevik.ui.Fragment.FragmentContainerActivity;
import com.solnevik.anycore.ui.AccountActivity;
import com.solnevik.ui.floatview.CommonFragmentContainerActivity;
import com.solnevik.ui.pay.AntiAddictionDialog;
import com.solnevik.ui.pay.PayActivity;
import com.solnevik.ui.pay.PayRedirectActivity;

/**
 * 反射调用登录注册界面
 */
public class InvokeUi implements IReflex {

	/**
	 * 反射加载登录界面
	 * @param ctx
	 */
	@Override
	public void invokeMain(Context ctx, UserInfo user) {
		// Both branches open FragmentContainerActivity; its default tab picks one-key login when an
		// account is saved under the "cur" key and one-key register when none is.
		String pwd = UserDao.getInstance(ctx).findPassword("cur");
		if (TextUtils.isEmpty(pwd)) {
			Intent intent = new Intent();
			intent.setClass(ctx, FragmentContainerActivity.class);
			ctx.startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.setClass(ctx, FragmentContainerActivity.class);
			ctx.startActivity(intent);
		}
		
	}
	
	@Override
	public void invokePay(Context ctx, UnionUserInfo user, PayInfo payInfo, String payUrl) {
		Intent intent = new Intent();
		intent.setClass(ctx, PayActivity.class);
		// The user and pay info go in as Serializable objects; the URL, being a String, also fits
		// putSerializable and is stored under "pay_url".
		Bundle b = new Bundle();
		b.putSerializable("pay_user_info", user);
		b.putSerializable("pay_info", payInfo);
		b.putSerializable("pay_url", payUrl);
		intent.putExtras(b);
		ctx.startActivity(intent);
	}
	
	/**
	 * 反射加载退出界面
	 * @param context
	 */
	@Override
	public void invokeExit(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ExitActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 客服中心
	 * @param context
	 */
	public void invokeService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, CommonFragmentContainerActivity.class);
		intent.putExtra("type", "客服中心");
		// FLAG_ACTIVITY_NEW_TASK lets the screen start from a non-Activity Context, such as the
		// application context, without Android rejecting the call.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 个人中心
	 * @param context
	 */
	public void invokeUserCenter(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AccountActivity.class);
		// The target here is AccountActivity, not the container used by invokeService, though both
		// are tagged with a "type" label.
		intent.putExtra("type", "个人中心");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	/**
	 * 去绑定手机页面说明界面  （无界面可不做任何处理）
	 * @param context
	 * @param uid  用户id  注册得到或登录得到 （无界面可不做任何处理）
	 * @param accessToken  用户token  登录得到 （无界面可不做任何处理）
	 */
	public void invokeBindTelInstruction(Context context, String accessToken, String uid) {
		Intent intent=new Intent();
		intent.setClass(context, BindTelInstructionActivity.class);
		// The token and uid are passed under the activity's own key constants; note that the
		// parameter order is token first, then uid.
		intent.putExtra(BindTelInstructionActivity.ACCESS_TOKEN, accessToken);
		intent.putExtra(BindTelInstructionActivity.USER_ID, uid);
		context.startActivity(intent);
	}

	/**
	 * 支付拦截
	 * @param ctx
	 * @param url  支付链接
	 */
	public void invokePayRedirect(Context ctx, String url) {
		Intent intent = new Intent();
		intent.setClass(ctx, PayRedirectActivity.class);
		// The redirect screen gets the payment link under "h5_pay_url".
		intent.putExtra("h5_pay_url", url);
		ctx.startActivity(intent);
		
	}

    /**
     * 防沉迷
     * @param context
     */
    public void invokeAntiAddictionDialog(Context context) {
        // A new dialog object is created on every call, so nothing is shared between showings.
        new AntiAddictionDialog().showDialog(context);
	}

    public void invokeNotification(Context context) {
       Intent intent=new Intent();
       // Starts the notification screen with no extras and no flags.
       intent.setClass(context, LoginNotifacationActivity.class);
       context.startActivity(intent);
    }
}
