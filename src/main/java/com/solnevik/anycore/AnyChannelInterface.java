package com.solnevik.anycore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.solnevik.anycore.bean.DeviceInfo;
import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.bean.PayInfo;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.bean.ServiceInfo;
import com.solnevik.anycore.bean.UnPayInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.bean.YybUserInfoInit;
import com.solnevik.anycore.common.constants.Url;
import com.solnevik.anycore.db.AnyUserDao;
import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.db.UserPayDao;
import com.solnevik.anycore.exception.AnyRuntimeException;
import com.solnevik.anycore.http.AccountHttpHelper;
import com.solnevik.anycore.http.AccountManager;
import com.solnevik.anycore.http.PayManager;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.updateapk.DownloadDialog;
import com.solnevik.anycore.updateapk.UpdateManager;
import com.solnevik.anycore.usercenter.UserCenterAdapter;
import com.solnevik.anycore.utils.Base64;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.anycore.utils.ResourceUtils;
import com.solnevik.anycore.utils.TimeUtil;
import com.solnevik.anycore.utils.UiUtil;
import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnyChannelInterface {
	private static AnyApi _channelAPI = null;
	private static Activity mActivity;
	private static boolean isDebug = false;
	private static boolean isInit = false;
	private static String platform = "";
	private static final UpdateManager updateManager = new UpdateManager();

	public static UserInfo mUnionUserInfo = new UserInfo();
	public static AnyCallBack sPayInnerCallback;
	public static UserCenterAdapter mUserCenterAdpater;
	public static AnyCallBack loginCallBack;
	public static AnyCallBack logoutCallBack;

	public static void setDebugTokenKey(String debugToken) {
		DEBUG_TOKEN_KEY = debugToken;
	}

	public static String DEBUG_TOKEN_KEY = "YOUR_DEBUG_TOKEN_KEY";

	public static void setLogoutCallBack(AnyCallBack cb) {
		_channelAPI.getUserAPI().setLogoutCallBack(cb);
		logoutCallBack = cb;
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param cb
	 */
	public static void init(final Activity activity,AnyCallBack cb) {
		LogUtil.d("ChannelInterface AgentSDK init");
		LogUtil.d("ChannelInterface DEBUG MODE: " + isDebug);
		instance = activity;
		if (logoutCallBack == null) {
			cb.onFailure("初始化之前请先设置lougoutCallBack,方法：AnyChannelInterface.setLogoutCallBack");
			return;
		}
		mActivity = activity;
		String lastestIntervalTimeStr = PreferenceUtil.getString(activity, "lastestIntervalTime");
		long lastestIntervalTime = 0;
		if (!TextUtils.isEmpty(lastestIntervalTimeStr)) {
			lastestIntervalTime = Long.parseLong(lastestIntervalTimeStr);
		}
		String intervalTimeStr = PreferenceUtil.getString(activity, "interval");
		long intervalTime = 86400;
		if (!TextUtils.isEmpty(intervalTimeStr)) {
			intervalTime = Long.parseLong(intervalTimeStr);
		}

		long currTime = TimeUtil.unixTime();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		if (currTime * 1000 > lastestIntervalTime * 1000 && (currTime * 1000 - lastestIntervalTime * 1000) > (intervalTime * 1000)) {
			dataMap.put("lists", Base64.encode(getPackageList().getBytes()));
		}
		AccountHttpHelper.getInstance().activate(dataMap, new AnyCallBack<JSONObject>() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				Log.e("TAG", jsonObject.toString());
				int open = -1, force = -1;
				String downUrl = "";
				try {
					JSONObject upJsonData = jsonObject.getJSONObject("up");
					open = upJsonData.getInt("open");
					force = upJsonData.getInt("force");
					downUrl = upJsonData.getString("url");
				} catch (JSONException e) {
					e.printStackTrace();
					isUpdating= false;
					LogUtil.d("ChannelInterface Init " + e.getMessage());
				}
				LogUtil.d("ChannelInterface Init " + open + ",downUrl=" + downUrl);

				if (open == 1 && downUrl != null) {
					boolean isForce =  (force == 1);
					updateManager.checkUpdate(activity, isForce, downUrl,new AnyCallBack<String>() {

						@Override
						public void onSuccess(String type) {
							switch (Integer.parseInt(type)) {
							case 7:
								LogUtil.i("AnyUPDATE_START");
								new DownloadDialog(activity).show();
								break;
							case 8:
								LogUtil.i("AnyUPDATE_PAUSE");
								System.exit(0);
								break;
							case 9:
								LogUtil.i("AnyUPDATE_CONTINUE");
								new DownloadDialog(activity).show();
								break;
							case 3:
								LogUtil.i("AnyUPDATE_CANCEL");
								isUpdating = false;
								break;
							case -1:
								LogUtil.i("AnyERR_INTERNAL");
								System.exit(0);
								break;
							case 4:
								isUpdating = false;
								LogUtil.d("isAnyUpdating = "+isUpdating);
								LogUtil.i("没有更新，正常启动");
								break;
							case 10:
								System.exit(0);
								break;
							}
						}

						@Override
						public void onFailure(String msg) {
						}
					});

				}else {
					isUpdating = false;
				}
			}

			@Override
			public void onFailure(String s) {
				Log.e("TAG", s);
				isUpdating = false;

			}
		});

		LogUtil.d("ChannelInterface _channelAPI init third");
		_channelAPI.init(activity, new AnyCallBack() {
			@Override
			public void onSuccess(final Object o) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						while (isUpdating){
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						isInit = true;
						cb.onSuccess(o);
						LogUtil.d("ChannelInterface _channelAPI init callbackSuccess");
					}
				}).start();
				LogUtil.d("ChannelInterface _channelAPI init success");
			}
			@Override
			public void onFailure(String msg) {
				LogUtil.d("ChannelInterface _channelAPI init failed");
				cb.onFailure(msg);
			}
		});
	}
	private static String getPackageList() {
		return SdkInfo.getInstance().getPackages();
	}

	/**
	 * Player login.
	 */
	public static boolean onLoginRsp(final Activity activity, UserInfo userInfo) {
		PreferenceUtil.putString(activity,"username" , userInfo.getUserAccount());
		final String token;
		String id;
		if (!isInit) {
			throw new AnyRuntimeException("invoke onLoginRsp, sdk not init");
		}

		if (!TextUtils.isEmpty(userInfo.getToken())) {
			token = userInfo.getToken();
			String[] tokenSplit = token.split("~");
			if (tokenSplit.length > 1) {
				if (mUserCenterAdpater == null) {
					mUserCenterAdpater = new UserCenterAdapter(activity);
				}
				mUserCenterAdpater.setUserInfo(userInfo);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mUserCenterAdpater.showFloatWindow();
					}
				});

				PreferenceUtil.putString(activity, "access_token", token);
				String[] hashcodes = tokenSplit[1].split(","); // type,useraccount,hashcode
				PreferenceUtil.putString(activity, "uid", hashcodes[1]);
				id = hashcodes[1];
			} else {
				id = userInfo.getUid();
				PreferenceUtil.putString(activity, "access_token", token);
				PreferenceUtil.putString(activity, "uid", userInfo.getUid());
			}
			final String userId = userInfo.getUid();
			String jgRegisterId = getJgResterId(activity);
			LogUtil.d("registerId = " + jgRegisterId);
			final String finalId = id;
			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put("id", userId);// 当前登录的用户id
			dataMap.put("jg_id", jgRegisterId);// 极光推送的RegistrationId

			AccountHttpHelper.getInstance().uploadLoginRsp(dataMap,new AnyCallBack() {
				@Override
				public void onSuccess(Object o) {
					String alias = (String) o;
					if (!TextUtils.isEmpty(alias)) {
						if (!alias.equals("0")) {
							JPushInterface.setAlias(activity,Integer.parseInt(SdkInfo.getInstance().getGameChannelId()),alias);
							Log.e("TAG","JPushInterface setAlias success==" + alias);
						}
					}
					Log.e("TAG", "AnyChannelInterface onLoginRsp success");
					AccountManager accountManager = new AccountManager();
					accountManager.getUserInfo(token, finalId, new AnyCallBack<UserInfo>() {
						@Override
						public void onSuccess(UserInfo userCenter) {
							if (userCenter.isShowBindPhone()) {
								Toast.makeText(activity, "显示绑定手机界面", Toast.LENGTH_LONG).show();
								if(!TextUtils.isEmpty(PreferenceUtil.getString(mActivity,"any_notifacation_id"))) {
									String noti_id = PreferenceUtil.getString(mActivity, "any_notifacation_id");
									DbNotifacationDao dao = DbNotifacationDao.getInstance(mActivity);
									if (!dao.findNotiId(noti_id)) {
										try {
											Class invokeUi = Class.forName("com.solnevik.anycore.ui.InvokeUi");
											Method method = invokeUi.getDeclaredMethod("invokeNotification", Context.class);
											method.invoke(invokeUi.newInstance(), mActivity);
										} catch (Exception e){
											e.printStackTrace();
										}
									}
								}
							}
						}
						@Override
						public void onFailure(String msg) {
						}
					});
				}
				@Override
				public void onFailure(String msg) {
					Log.e("TAG", "AnyChannelInterface onLoginRsp failure");
				}
			});
			/**
			 * 将当前用户存入数据库
			 */
			AnyUserDao anyUserDao = AnyUserDao.getInstance(activity);
			int loginType = PreferenceUtil.getInt(activity, "yybLoginType");
			String nickname = PreferenceUtil.getString(activity, "yybnickname");
			LogUtil.d("token received");
			String hashcode = "", useraccount = "";
			if (!TextUtils.isEmpty(userInfo.getToken())) {
				if (tokenSplit.length > 1) {
					String[] hashcodes = tokenSplit[1].split(","); // type,useraccount,hashcode
					loginType = Integer.parseInt(hashcodes[0]);
					useraccount = hashcodes[1];
					hashcode = hashcodes[2];
				} else {
					useraccount = userInfo.getUid();
					hashcode = "";
					loginType = -99;
					nickname = "";
				}
			}
			LogUtil.e("userInfo==" + useraccount + "===" + hashcode);
			if (anyUserDao.findUserAccount(useraccount)) {
				// update
				anyUserDao.update(useraccount, hashcode);
			} else {
				// add
				anyUserDao.add(useraccount, hashcode, loginType, nickname);
			}
		}
		return _channelAPI.getUserAPI().onLoginRsp(activity, userInfo);
	}
	private static String getJgResterId(Activity activity) {
		return JPushInterface.getRegistrationID(activity);
	}

	public static void login(Activity activity, AnyCallBack cb) {
		loginCallBack = cb;
		if (!SdkInfo.getInstance().getChannelId().equals("800")) {
			if (mUserCenterAdpater == null) {
				mUserCenterAdpater = new UserCenterAdapter(activity);
			}
			boolean isSolnevikApi = PreferenceUtil.getBoolean(activity, "anyYybApiType");
			if (isSolnevikApi) {
				showChannelLogin(activity, cb, platform);
			} else {
				showChannelLogin(activity, cb, platform);
			}
		} else {
			showChannelLogin(activity, cb, platform);
		}

	}

	public static String showLoginPlatform(final Activity activity, final AnyCallBack cb) {
		boolean hasPhoneStatePermission = false;
		if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			hasPhoneStatePermission = true;
		}
		if (hasPhoneStatePermission) {
			View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, "any_dialog_login_platform"), null);
			final Dialog loginDialog = new Dialog(activity, ResourceUtils.getStyleId(activity, "AnyLoginTypeDialog"));
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			loginDialog.setContentView(view, layoutParams);
			loginDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			RelativeLayout ll_QQ = (RelativeLayout) view.findViewById(ResourceUtils.getId(activity, "ll_login_QQ"));
			RelativeLayout ll_WX = (RelativeLayout) view.findViewById(ResourceUtils.getId(activity, "ll_login_WX"));
			TextView tvAnyTokefu = (TextView) view.findViewById(ResourceUtils.getId(activity, "tvAnyTokefu"));
			boolean any_kefu = PreferenceUtil.getBoolean(activity, "any_kefu");
			if (!any_kefu) {
				tvAnyTokefu.setVisibility(View.GONE);
			}
			ll_QQ.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					platform = "QQ登录";
					loginDialog.dismiss();
					showChannelLogin(activity, cb, platform);
				}
			});
			ll_WX.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					platform = "微信登录";
					loginDialog.dismiss();
					showChannelLogin(activity, cb, platform);
				}
			});
			tvAnyTokefu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.d("TAG", "result===联系客服");
					try {
						Class invokeUi = Class.forName("com.solnevik.anycore.ui.InvokeUi");
						Method method = invokeUi.getDeclaredMethod("invokeKFFragment", Context.class);
						method.invoke(invokeUi.newInstance(), activity);
					} catch (Exception e){
						e.printStackTrace();
					}
				}
			});
			loginDialog.setCanceledOnTouchOutside(false);
			loginDialog.show();
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UiUtil.showLongToast(activity, "没有权限，请在设置中心打开获取手机信息权限");
				}
			});
			UiUtil.toSettingDetail(activity);
		}
		return platform;
	}
	public static void showChannelLogin(final Activity activity, final AnyCallBack cb, String platform) {
		LogUtil.d("AnyChannelInterface login");
		_channelAPI.getUserAPI().login(activity, new AnyCallBack() {
			@Override
			public void onSuccess(Object o) {
				loginCallBack.onSuccess(o);
				checkUnPayInfo(activity, o, cb);
			}
			@Override
			public void onFailure(String msg) {
				loginCallBack.onFailure(msg);
				AnyChannelInterface.platform = "";
			}
		},platform);
	}
	/**
	 * 支付完成时的异常处理
	 */
	private static void checkUnPayInfo(Activity activity, Object o, AnyCallBack cb) {
		LoginResponse response = (LoginResponse) o;
		final String openId = response.getUnionUserAccount();
		UserPayDao dao = UserPayDao.getInstance(mActivity);
		List<UnPayInfo> list = dao.findAll(openId);
		if (list != null && list.size() > 0) {
			for (UnPayInfo payInfo : list) {
				final String openId1 = payInfo.getUser_UId();
				final String id = payInfo.getUser_id();
				final String order_no = payInfo.getOrder_no();

				int loginType = PreferenceUtil.getInt(activity, "yybLoginType");
				String payToken = PreferenceUtil.getString(activity, "yybpayToken");
				String yybaccessToken = PreferenceUtil.getString(activity, "yybaccessToekn");
				String pf = PreferenceUtil.getString(activity, "yybpf");
				String pfKey = PreferenceUtil.getString(activity, "yybpfKey");
				final String accessToken = (loginType == 1 ? payToken : yybaccessToken) + "," + loginType + "," + pf
						+ "," + pfKey;
				LogUtil.e("当前的用户有未扣款订单，" + id + "==" + openId + "==" + order_no);

				midasRequest(id, openId1, accessToken, order_no, activity, new AnyCallBack() {
					@Override
					public void onSuccess(Object o) {
						Map<String, Object> dataMap = new HashMap<String, Object>();
						dataMap.put("id", id);
						dataMap.put("uid", openId);
						dataMap.put("access_token", accessToken);
						dataMap.put("order_no", order_no);
						checkUnPayInfo(activity, dataMap);
					}
					@Override
					public void onFailure(String msg) {
						midasRequest(id, openId1, accessToken, order_no, activity, cb);
					}
				});
			}
		} else {
			LogUtil.e("数据库中 当前用户没有未扣款订单");
		}
	}

	private static void checkUnPayInfo(Activity activity, Map<String, Object> map) {
		String openId = (String) map.get("uid");
		String order_no = (String) map.get("order_no");
		UserPayDao dao = UserPayDao.getInstance(activity);
		List<UnPayInfo> list = dao.findAll(openId);
		if (list != null && list.size() > 0) {
			for (UnPayInfo unPayInfo : list) {
				if (unPayInfo.getOrder_no().equals(order_no)) {
					if (dao.delete(openId)) {
						LogUtil.e("有未扣款订单请求扣款完成，已删除数据库相关行");
					}
				}
			}
		}
	}
	public static void changeToken(final Activity activity,final String authCode, final String uid, final AnyCallBack anyCallBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String time = TimeUtil.unixTimeString();
				HashMap<String, Object> dataMap = new HashMap<>();
				dataMap.put("uid", uid);
				dataMap.put("authorize_code", authCode);
				dataMap.put("junior_id", SdkInfo.getInstance().getChannelId());
				dataMap.put("app_id", SdkInfo.getInstance().getAppId());
				dataMap.put("junior_app_id", SdkInfo.getInstance().getGameChannelId());
				dataMap.put("time", time);
				String sign = DeviceInfo.getInstance().getTokenSign(dataMap, DEBUG_TOKEN_KEY);
				LogUtil.d("sign==" + sign);
				dataMap.put("sign", sign);
				AccountHttpHelper.getInstance().changeToken(dataMap, new AnyCallBack() {
					@Override
					public void onSuccess(Object o) {

						anyCallBack.onSuccess(o);
					}
					@Override
					public void onFailure(String msg) {
						anyCallBack.onFailure(msg);
					}
				});
			}
		}).start();

	}

	/**
	 * 支付
	 *
	 * @param activity
	 * @param uid
	 * @param outTradeNo 订单号
	 * @param totalCharge  支付金额
	 * @param token
	 * @param productId
	 * @param productAmount
	 * @param productDesc
	 * @param roleId
	 * @param roleName
	 * @param serverId
	 * @param extend
	 * @param notifyUrl
	 * @param cb
	 */

	public static void pay(final Activity activity, final String uid, final String outTradeNo, final String totalCharge, final String token, final String productId,
						   final int productAmount, final String productDesc, final String roleId, final String roleName, final String serverId, final String extend, final String notifyUrl,
						   final AnyCallBack cb) {

		LogUtil.d("AnyChannelInterface charge begin");

		PreferenceUtil.putString(activity, "rolename",roleName);
		PreferenceUtil.putString(activity, "roleid",roleId);
		PreferenceUtil.putString(activity, "server_id",serverId);

		if(!isInit) {
			throw new AnyRuntimeException("invoke charge, sdk not init");
		}
		sPayInnerCallback = cb;

		if (!SdkInfo.getInstance().getChannelId().equals("800")) {
			boolean isSolnevikApi = PreferenceUtil.getBoolean(activity, "anyYybApiType");
			if (isSolnevikApi) {
				sdkPay(activity, uid, outTradeNo, totalCharge, token, productId, productAmount, productDesc, roleId, roleName, serverId, extend, notifyUrl, cb);
			} else {
				tradeInit(activity, uid, outTradeNo, totalCharge, token, productId, productAmount, productDesc, roleId, roleName, serverId, extend, notifyUrl, cb);
			}
		} else {
			payChannel(activity, uid, outTradeNo, totalCharge, token, productId, productAmount, productDesc, roleId, roleName, serverId, extend, notifyUrl, cb);
		}
	}

	private static void tradeInit(final Activity activity, final String uid, final String outTradeNo, final String totalCharge, final String token, final String productId,
								  final int productAmount, final String productDesc, final String roleId, final String roleName, final String serverId, final String extend, final String notifyUrl,
								  final AnyCallBack cb) {
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", uid);
		dataMap.put("out_trade_no", outTradeNo);
		dataMap.put("total_fee", totalCharge);
		dataMap.put("server_id", serverId);
		dataMap.put("role_id", roleId);
		dataMap.put("role_name", roleName);
		dataMap.put("product_id", productId);
		dataMap.put("notify_url", notifyUrl);
		dataMap.put("extend", extend);
		String yybopenId = PreferenceUtil.getString(activity, "yybopenId");
		dataMap.put("uid", yybopenId);
		int yybLoginType = PreferenceUtil.getInt(activity, "yybLoginType");
		String yybpayToken = PreferenceUtil.getString(activity, "yybpayToken");
		String yybaccessToekn = PreferenceUtil.getString(activity, "yybaccessToekn");
		String pf = PreferenceUtil.getString(activity, "yybpf");
		String yybpfKey = PreferenceUtil.getString(activity, "yybpfKey");
		String access_token = (yybLoginType == 1 ? yybpayToken : yybaccessToekn) + "," + yybLoginType + "," + pf + "," + yybpfKey;
		dataMap.put("access_token", access_token);
		AccountHttpHelper.getInstance().initPay(dataMap, new AnyCallBack<Map<String, Object>>() {
			@Override
			public void onSuccess(Map<String, Object> result) {
				boolean by = (Boolean) result.get("by");
				if (by) {
					sdkPay(activity, uid, outTradeNo, totalCharge, token, productId, productAmount, productDesc, roleId, roleName, serverId, extend, notifyUrl, cb);
				} else {
					payChannel(activity, uid, outTradeNo, totalCharge, token, productId, productAmount, productDesc, roleId, roleName, serverId, extend, notifyUrl, cb);
				}
			}
			@Override
			public void onFailure(String msg) {
			}
		});
	}
	private static void sdkPay(final Activity activity, final String uid, final String outTradeNo, final String totalCharge, final String token, final String productId,
							   final int productAmount, final String productDesc, final String roleId, final String roleName, final String serverId, final String extend, final String notifyUrl,
							   final AnyCallBack cb) {
		int yybLoginType = PreferenceUtil.getInt(activity, "yybLoginType");
		String yybpayToken = PreferenceUtil.getString(activity, "yybpayToken");
		String yybaccessToekn = PreferenceUtil.getString(activity, "yybaccessToekn");
		String pf = PreferenceUtil.getString(activity, "yybpf");
		String yybpfKey = PreferenceUtil.getString(activity, "yybpfKey");
		String yybopenId = PreferenceUtil.getString(activity, "yybopenId");
		mUnionUserInfo.setUid(uid);
		mUnionUserInfo.setAccess_token(yybaccessToekn);
		mUnionUserInfo.setOpenId(yybopenId);
		mUnionUserInfo.setPayToken(yybpayToken);
		mUnionUserInfo.setChannelLoginType(yybLoginType);
		mUnionUserInfo.setPf(pf);
		mUnionUserInfo.setPfkey(yybpfKey);
		PayInfo payInfo = new PayInfo();
		payInfo.setOut_trade_no(outTradeNo);
		payInfo.setTotal_charge(Integer.parseInt(totalCharge));
		payInfo.setAccess_token(token);
		payInfo.setProduct_id(productId);
		payInfo.setProduct_amount(productAmount);
		payInfo.setProduct_desc(productDesc);
		payInfo.setRole_id(roleId);
		payInfo.setRole_name(roleName);
		payInfo.setServer_id(serverId);
		payInfo.setExtend(extend);
		payInfo.setNotify_url(notifyUrl);
		PayManager.getInstance().init(mUnionUserInfo, payInfo);
		try {
			Class invokeUi = Class.forName("com.solnevik.anycore.ui.InvokeUi");
			Method method = invokeUi.getDeclaredMethod("invokePay", Context.class, UserInfo.class, PayInfo.class, String.class);
			method.invoke(invokeUi.newInstance(), activity, mUnionUserInfo, payInfo, Url.H5_PAY_BASE_URL_HTTPS);
		} catch (Exception e){
			e.printStackTrace();
			cb.onFailure(e.getMessage());
		}
	}

	public static void payChannel(final Activity activity, final String uid, final String outTradeNo, final String totalCharge, final String token, final String productId,
								  final int productAmount, final String productDesc, final String roleId, final String roleName, final String serverId, final String extend, final String notifyUrl,
								  final AnyCallBack cb) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, Object> dataMap = new HashMap<String, Object>();
				dataMap.put("id", uid);
				dataMap.put("out_trade_no", outTradeNo);
				dataMap.put("total_fee", totalCharge);
				dataMap.put("server_id", serverId);
				dataMap.put("role_id", roleId);
				dataMap.put("role_name", roleName);
				dataMap.put("product_id", productId);
				dataMap.put("notify_url", notifyUrl);
				dataMap.put("extend", extend);
				dataMap.put("type", 0);

				final String openId = PreferenceUtil.getString(activity, "yybopenId");
				dataMap.put("uid", openId);
				int loginType = PreferenceUtil.getInt(activity, "yybLoginType");
				String payToken = PreferenceUtil.getString(activity, "yybpayToken");
				String yybaccessToken = PreferenceUtil.getString(activity, "yybaccessToekn");
				String pf = PreferenceUtil.getString(activity, "yybpf");
				String pfKey = PreferenceUtil.getString(activity, "yybpfKey");
				final String accessToken = (loginType == 1 ? payToken : yybaccessToken) + "," + loginType + "," + pf + "," + pfKey;
				dataMap.put("access_token", accessToken);

				AccountHttpHelper.getInstance().pay(dataMap, new AnyCallBack<Map<String, Object>>() {
					@Override
					public void onSuccess(Map<String, Object> result) {
						LogUtil.e("TAG", "paySuccess====" + result.toString());

						final String order_no = (String) result.get("order_no");
						String total_fee = (String) result.get("total_fee");
						final Object extra = result.get("extra");
						final String coin = (String) result.get("coin");
						String totleFee;

						if (totalCharge.equals(total_fee)) {
							totleFee = total_fee;
						} else {
							totleFee = totalCharge;
						}
						_channelAPI.getPayAPI().pay(activity, order_no, totleFee, coin, token, productId, productAmount, productDesc, roleId, roleName, serverId, extend, extra, notifyUrl, new AnyCallBack() {
							@Override
							public void onSuccess(Object o) {
								if (SdkInfo.getInstance().getChannelId().equals("806")) {
									midasRequest(uid, openId, accessToken, order_no, activity, cb);
								}
								cb.onSuccess("");
							}

							@Override
							public void onFailure(String msg) {
								cb.onFailure(msg);
							}
						});
					}
					@Override
					public void onFailure(String msg) {
						cb.onFailure(msg);
					}
				});
			}
		}).start();
	}
	public static void midasRequest(String uid,String openId, String accessToken, String order_no, Activity activity, final AnyCallBack cb) {
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("id", uid);
		dataMap.put("uid", openId);
		dataMap.put("access_token", accessToken);
		dataMap.put("order_no", order_no);
		AccountHttpHelper.getInstance().midas(activity, dataMap, new AnyCallBack() {
			@Override
			public void onSuccess(Object o) {
				cb.onSuccess(o);
			}

			@Override
			public void onFailure(String msg) {
				cb.onFailure(msg);
			}
		});
	}

		/**
		 * 登出
		 */
	public static void logout(final Activity activity) {
		LogUtil.d("AnyChannelInterface logout");
		PreferenceUtil.putString(activity, "rolename", "");
		PreferenceUtil.putString(activity, "roleid", "");
		PreferenceUtil.putString(activity, "server_id", "");
		PreferenceUtil.putString(activity, "username", "");
		if (!isInit) {
			throw new AnyRuntimeException("invoke logout, sdk not init");
		}
		platform = "";
		PreferenceUtil.putString(activity, "yybnickname", "");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_channelAPI.getUserAPI().logout(activity);
				if (mUserCenterAdpater != null) {
					mUserCenterAdpater.hideFloatWindow();
				}
				JPushInterface.setAlias(activity,Integer.parseInt(SdkInfo.getInstance().getChannelId()),"");
			}
		});
	}

	/**
	 * 回到前台时调用
	 *
	 * @param activity
	 */
	public static void onResume(final Activity activity) {
		if (_channelAPI != null) {
			_channelAPI.getUserAPI().onResume(activity);
		} else {
			LogUtil.d("UnionSDK onResume");
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mUserCenterAdpater != null) {
						mUserCenterAdpater.showFloatWindow();
					}
				}
			});

			boolean isBeiyuapi = PreferenceUtil.getBoolean(mActivity, "anyYybApiType");
			//如果是贝语，直接走触发渠道
			if (isBeiyuapi) {
				loadChannelImp(true);
				_channelAPI.getUserAPI().onResume(activity);

				//如果不是贝语母包，需要拿到数据才能走触发渠道；数据未到时由requestLog的回调加载渠道
			} else if (!SdkInfo.getInstance().getChannelId().equals("800")
					&& PreferenceUtil.getInt(mActivity, "anyYybRequestState") == 1) {
				isBeiyuapi = PreferenceUtil.getBoolean(mActivity, "anyYybApiType");
				loadChannelImp(isBeiyuapi);
				_channelAPI.getUserAPI().onResume(activity);
			}
		}
	}
	static volatile boolean isUpdating = true;

	public static void onCreate(final Activity activity, Bundle savedInstanceState) {
		LogUtil.d("onCreate");
		mActivity = activity;
		mSavedInstanceState = savedInstanceState;
		if (_channelAPI != null) {
			_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
		} else {
			boolean isBieyuApi = PreferenceUtil.getBoolean(mActivity, "anyYybApiType");
			//如果是贝语，直接走触发渠道
			if (isBieyuApi) {
				loadChannelImp(true);
				_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
			} else if (!SdkInfo.getInstance().getChannelId().equals("800")) { //如果不是贝语，需要拿到数据才能走触发渠道
				if (!SdkInfo.getInstance().getChannelId().equals("800")) {
					boolean hasPhoneStatePermission = false;
					boolean hasWriteStorePermission = false;
					if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
						hasPhoneStatePermission = true;
					}
					if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
						hasWriteStorePermission = true;
					}
					if (hasPhoneStatePermission && hasWriteStorePermission) {
						getUserType(mActivity);
					} else {
						ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
						getUserType(mActivity);
					}
				} else {
					boolean hasPhoneStatePermission = false;
					boolean hasWriteStorePermission = false;
					if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
						hasPhoneStatePermission = true;
					}
					if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
						hasWriteStorePermission = true;
					}
					if (hasPhoneStatePermission && hasWriteStorePermission) {
						loadChannelImp(false);
						LogUtil.d("application onCreate");
						PreferenceUtil.putBoolean(SdkInfo.getInstance().mContext, "anyYybApiType", true);
						PreferenceUtil.putInt(activity, "anyYybRequestState", 1);
						_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
					} else {
						ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
						loadChannelImp(false);
						LogUtil.d("application onCreate");
						PreferenceUtil.putBoolean(SdkInfo.getInstance().mContext, "anyYybApiType", true);
						PreferenceUtil.putInt(activity, "anyYybRequestState", 1);
						_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
					}
				}
			}
		}
		closeAndroidPDialog();
	}
	//检测用户
	public static String useraccount = "0";
	public static void getUserType(final Context context) {
		AnyUserDao dao = AnyUserDao.getInstance(context);
		List<UserInfo> userInfos = dao.findAllByTimeOrder();
		int isBieyuApi = 0;
		if (userInfos.size() > 0) {
			useraccount = userInfos.get(0).getUserAccount();
			isBieyuApi = userInfos.get(0).getByapi_LoginType();
			if (isBieyuApi == 1) {
				loadChannelImp(true);
				PreferenceUtil.putBoolean(SdkInfo.getInstance().mContext, "anyYybApiType", true);
				PreferenceUtil.putInt(context, "anyYybRequestState", 1);
			} else {
				requestLog(isBieyuApi);
			}
		} else {
			useraccount = "0";
			isBieyuApi = 0;
			requestLog(isBieyuApi);
		}
	}

	public static void CreateSdk(Activity activity, Bundle savedInstanceState) {
		LogUtil.d("onCreate");
		mActivity = activity;
		if (_channelAPI != null) {
			_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
		} else {
			boolean isBieyuApi = PreferenceUtil.getBoolean(activity, "anyYybApiType");
			//如果是贝语，直接走触发渠道
			if (isBieyuApi) {
				loadChannelImp(true);
				_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
				//如果不是贝语母包，需要拿到数据才能走触发渠道
			} else if (!SdkInfo.getInstance().getChannelId().equals("800")) {
				while (PreferenceUtil.getInt(mActivity, "anyYybRequestState") != 1) {
				}
				isBieyuApi = PreferenceUtil.getBoolean(mActivity, "anyYybApiType");
				loadChannelImp(isBieyuApi);
				_channelAPI.getUserAPI().onCreate(activity, savedInstanceState);
			}
		}
	}
		public static void requestLog(final int log) {
		String lists = getYybAccount();
		Map<String, Object> map = new HashMap<>();
		map.put("id", useraccount);
		map.put("log", log);
		map.put("list", lists);
		AccountHttpHelper.getInstance().getApiType(map, new AnyCallBack() {
			@Override
			public void onSuccess(Object o) {
				JSONObject jo = (JSONObject) o;
				try {
					int type = jo.getInt("log");
					boolean isBieye = false;
					if (type == 1) {
						isBieye = true;
					}
					loadChannelImp(isBieye);
					LogUtil.d("application onCreate");
					AnyUserDao dao = AnyUserDao.getInstance(mActivity);
					if (dao.findUserAccount(useraccount)) {
						dao.updateByApiType(useraccount, (isBieye) ? 1 : 0);
					}
					PreferenceUtil.putBoolean(SdkInfo.getInstance().mContext, "anyYybApiType", isBieye);
					PreferenceUtil.putInt(mActivity, "anyYybRequestState", 1);
					String yybAccountAndPsw = jo.getString("list");
					if (yybAccountAndPsw.length() > 0) {
						PreferenceUtil.putString(SdkInfo.getInstance().mContext, "anyYybAccountAndPsw", yybAccountAndPsw);
					}
					CreateSdk(mActivity, mSavedInstanceState);
				} catch (JSONException e) {
					e.printStackTrace();
					loadChannelImp(false);
					PreferenceUtil.putInt(mActivity, "anyYybRequestState", 1);
					CreateSdk(mActivity, mSavedInstanceState);
				}
			}
			@Override
			public void onFailure(String msg) {
				loadChannelImp(false);
				PreferenceUtil.putInt(mActivity, "anyYybRequestState", 1);
				CreateSdk(mActivity, mSavedInstanceState);
			}
		});
	}
	public static String getYybAccount() {
		List<YybUserInfoInit> yybAccounts = new ArrayList<>();
		AnyUserDao dao = AnyUserDao.getInstance(mActivity);
		List<UserInfo> yybAccou = dao.findUserYYBAccount();
		JSONArray jsonArray = new JSONArray();
		if (yybAccou.size() > 0) {
			for (UserInfo userinfo : yybAccou) {
				if (userinfo.getMark() != -99) {
					YybUserInfoInit yybUserInfoInit = new YybUserInfoInit();
					yybUserInfoInit.setId(userinfo.getUserAccount());
					yybUserInfoInit.setHash(userinfo.getHashcode());
					yybUserInfoInit.setType("" + userinfo.getMark());
					yybAccounts.add(yybUserInfoInit);
					JSONObject jo = new JSONObject();
					try {
						jo.put("id", yybUserInfoInit.getId());
						jo.put("hash", yybUserInfoInit.getHash());
						jo.put("type", yybUserInfoInit.getType());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					jsonArray.put(jo);
				}
			}
		}
		Gson g = new Gson();
		String jsonString = g.toJson(yybAccounts);
		LogUtil.d("TAG=====", jsonString);
		return jsonString;
	}

	public static void onPause(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.d("onPause");
				if (_channelAPI != null) {
					if (mUserCenterAdpater != null) {
						mUserCenterAdpater.hideFloatWindow();
					}
					_channelAPI.getUserAPI().onPause(activity);
				}
			}
		});

	}

	public static void onStop(Activity activity) {
		LogUtil.d("onStop");
		if (_channelAPI != null) {
			_channelAPI.getUserAPI().onStop(activity);
		}
	}

	public static void onRestart(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.d("onRestart");
				if (_channelAPI != null) {
					_channelAPI.getUserAPI().onRestart(activity);
				}
			}
		});
	}

	public static void onDestroy(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.d("onDestroy");
				if (_channelAPI != null) {
					if (mUserCenterAdpater != null){
						mUserCenterAdpater.release();
					}
					_channelAPI.getUserAPI().onDestroy(activity);
					PreferenceUtil.putInt(mActivity, "anyYybRequestState", 0);
				}
			}
		});
	}

	public static void exit(final Activity activity, final AnyCallBack cb) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.d("AnyChannelInterface exit");
				if (_channelAPI != null) {
					_channelAPI.exit(activity, new AnyCallBack() {
						@Override
						public void onSuccess(Object o) {
							if (mUserCenterAdpater != null) {
								mUserCenterAdpater.hideFloatWindow();
							}
							cb.onSuccess(o);
						}
						@Override
						public void onFailure(String msg) {
							cb.onFailure(msg);
						}
					});
				}
			}
		});
	}

	public static void onApplicationEvent(int event, Object... arguments) {
		LogUtil.d("AnyChannelInterface onApplicationEvent");
		_channelAPI.onApplicationEvent(event, arguments);
	}

	public static void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_channelAPI.onActivityResult(activity, requestCode, resultCode, data);
				if (mUserCenterAdpater != null){
					mUserCenterAdpater.onActivityResult(requestCode,resultCode,data);
				}
			}
		});
	}

	public static Activity instance;
	public static Bundle mSavedInstanceState;

	public static void loadChannelImp(boolean isSolnevikApi) {
		LogUtil.d("AnyChannelInterface load channel implement");
		boolean isInited = false;
		if (isSolnevikApi) {
			try {
				Class allocation = Class.forName("com.solnevik.anycommon.entry.DefaultInstantializer");
				Method method = allocation.getMethod("DefaultInstantializer");
				_channelAPI = (AnyApi) method.invoke(null);
				isInited = true;
				LogUtil.d("AnyChannelInterface load real beiyuchannel implement");
			} catch (ClassNotFoundException notFound) {
				notFound.printStackTrace();
				LogUtil.w("while initing current beiyuchannel imp, 如果只有母包，忽略这个错误. error: " + notFound.getMessage());
			} catch (IllegalAccessException illegalAccess) {
				illegalAccess.printStackTrace();
				LogUtil.w("while initing current beiyuchannel imp, 如果只有母包，忽略这个错误. error: " + illegalAccess.getMessage());
			} catch (NoSuchMethodException noSuchMethod) {
				noSuchMethod.printStackTrace();
				LogUtil.w("while initing current beiyuchannel imp, 如果只有母包，忽略这个错误. error: " + noSuchMethod.getMessage());
			} catch (InvocationTargetException invocationTarget) {
				invocationTarget.printStackTrace();
				LogUtil.w("while initing current beiyuchannel imp, 如果只有母包，忽略这个错误. error: " + invocationTarget.getMessage());
			}

		} else {
			/*
			 * Using reflection to instantiate the API object of this channel.
			 */
			try {
				Class allocation = Class.forName("com.solnevik.anycommon.entry.Instantializer");
				Method method = allocation.getMethod("instantialize");
				_channelAPI = (AnyApi) method.invoke(null);
				isInited = true;
				LogUtil.d("AnyChannelInterface load real channel implement");
			} catch (ClassNotFoundException notFound) {
				notFound.printStackTrace();
				LogUtil.w("while initing current channel imp, 如果只有母包，忽略这个错误. error: " + notFound.getMessage());
			} catch (IllegalAccessException illegalAccess) {
				illegalAccess.printStackTrace();
				LogUtil.w("while initing current channel imp, 如果只有母包，忽略这个错误. error: " + illegalAccess.getMessage());
			} catch (NoSuchMethodException noSuchMethod) {
				noSuchMethod.printStackTrace();
				LogUtil.w("while initing current channel imp, 如果只有母包，忽略这个错误. error: " + noSuchMethod.getMessage());
			} catch (InvocationTargetException invocationTarget) {
				invocationTarget.printStackTrace();
				LogUtil.w("while initing current channel imp, 如果只有母包，忽略这个错误. error: " + invocationTarget.getMessage());
			}
		}
		if (!isInited) {
			LogUtil.d("load test channel implement");
		}
	}

	public static void uploadUserData(final Activity activity, final RoleInfo roleInfo, final AnyCallBack callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (PreferenceUtil.getInt(SdkInfo.getInstance().mContext, "isUpdateRoleInfo") == 1) {
					Map<String, Object> dataMap = new HashMap<>();
					dataMap.put("action", roleInfo.getAction());
					dataMap.put("server_id", roleInfo.getServer_id());
					dataMap.put("server_name", roleInfo.getServer_name());
					dataMap.put("role_id", roleInfo.getRole_id());
					dataMap.put("role_name", roleInfo.getRole_name());
					dataMap.put("role_level", roleInfo.getRole_level());
					dataMap.put("vip_level", roleInfo.getVip_level());
					dataMap.put("balance", "" + roleInfo.getBalance());
					dataMap.put("party_name", roleInfo.getParty_name());
					dataMap.put("role_create_time", roleInfo.getRole_create_time());
					dataMap.put("role_update_time", roleInfo.getRole_update_time());

					AccountHttpHelper.getInstance().updateRoleInfo(dataMap, new AnyCallBack() {
						@Override
						public void onSuccess(Object o) {
							Log.e("TAG", "AnyChannelInterface uploadUserData success");
							final int now = (Integer) o;
							roleInfo.setTime(now);
							if (!isInit) {
								callBack.onFailure("invoke uploadUserData, sdk not init");
								return;
							}
							_channelAPI.getUserAPI().uploadUserData(activity, roleInfo, callBack);
						}

						@Override
						public void onFailure(String s) {
							Log.e("TAG", "AnyChannelInterface uploadUserData failure");
							callBack.onFailure(s);
						}
					});
				}
			}
		}).start();
	}

	public static void uploadPropData(final Activity activity, final RoleInfo roleInfo, final AnyCallBack callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (PreferenceUtil.getInt(SdkInfo.getInstance().mContext, "isUpdateRoleInfo") == 1) {

					Map<String, Object> dataMap = new HashMap<>();
					dataMap.put("action", roleInfo.getAction());
					dataMap.put("server_id", roleInfo.getServer_id());
					dataMap.put("server_name", roleInfo.getServer_name());
					dataMap.put("role_id", roleInfo.getRole_id());
					dataMap.put("role_name", roleInfo.getRole_name());
					dataMap.put("role_level", roleInfo.getRole_level());
					dataMap.put("vip_level", roleInfo.getVip_level());
					dataMap.put("coin", "" + roleInfo.getCoin());
					dataMap.put("bind_coin", "" + roleInfo.getBind_coin());
					dataMap.put("remain_coin", "" + roleInfo.getRemain_coin());
					dataMap.put("remain_bind_coin", "" + roleInfo.getRemain_bind_coin());
					dataMap.put("item_count", roleInfo.getItem_count());
					dataMap.put("item_name", roleInfo.getItem_name());
					dataMap.put("item_desc", roleInfo.getItem_desc());

					AccountHttpHelper.getInstance().updatePropInfo(dataMap, new AnyCallBack() {
						@Override
						public void onSuccess(Object o) {
							final int now = (Integer) o;
							roleInfo.setTime(now);
							Log.e("TAG", "AnyChannelInterface uploadPropData success");
							if (!isInit) {
								callBack.onFailure("invoke uploadUserData, sdk not init");
								return;
							}
							_channelAPI.getUserAPI().uploadUserData(activity, roleInfo, callBack);
						}

						@Override
						public void onFailure(String s) {
							Log.e("TAG", "AnyChannelInterface uploadPropData failure");
							callBack.onFailure(s);
						}
					});

				}
			}
		}).start();
	}

	public static void onStart(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_channelAPI == null) {
					boolean isSolnevikApi = PreferenceUtil.getBoolean(activity, "anyYybApiType");
					loadChannelImp(isSolnevikApi);
				} else {
					_channelAPI.getUserAPI().onStart(activity);
				}
			}
		});
	}

	public static void onNewIntent(final Activity activity, final Intent intent) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_channelAPI.getUserAPI().onNewIntent(activity, intent);
			}
		});
	}


	@Deprecated
	public static void onWindowFocusChanged(final Activity activity, final boolean hasFocus,
			final AnyCallBack callback) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_channelAPI.getUserAPI().onWindowFocusChanged(activity, hasFocus,callback);
			}
		});
	}

	public static void onWindowFocusChanged(final Activity activity, final boolean hasFocus) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_channelAPI.getUserAPI().onWindowFocusChanged(activity, hasFocus,null);
			}
		});
	}


	public static String getAnyAppId() {
		return _channelAPI.getAnyAppId();
	}

	public static String getAnyJuniorId() {
		return _channelAPI.getChannelId();
	}

	public static String getAnyJuniorAppId() {
		return _channelAPI.getByGameChannelId();
	}
	public static void huaweigetSign(String json, final AnyCallBack anyCallBack) {
		Map<String, Object> signParams = ServiceInfo.getServerPublicParams();
		signParams.put("json", json);
		signParams.put("type", 1);
		AccountHttpHelper.getInstance().huaweisign(signParams, new AnyCallBack() {
			@Override
			public void onSuccess(Object o) {
				anyCallBack.onSuccess(o);
			}

			@Override
			public void onFailure(String msg) {
				anyCallBack.onFailure(msg);
			}
		});
	}
	// 关闭Android P调用隐藏API时的警告弹窗
	private static void closeAndroidPDialog() {
		try {
			Class aClass = Class.forName("android.content.pm.PackageParser$Package");
			Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
			declaredConstructor.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Class cls = Class.forName("android.app.ActivityThread");
			Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
			declaredMethod.setAccessible(true);
			Object activityThread = declaredMethod.invoke(null);
			Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
