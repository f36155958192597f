package com.solnevik.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.ServiceInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.UnionCode;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.httpServer.PayHttpHelper;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.IReflex;
import com.solnevik.core.interfaces.IUnionSdk;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.pay.PayManager;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.PreferenceUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账号SDK对外接口的实现
 */
public class UnionSDK implements IUnionSdk {

    // 界面（com.sdk.invoke.InvokeUi）反射加载，没有界面包时只打日志
    private static final String INVOKE_UI = "com.sdk.invoke.InvokeUi";
    private static final String ANY_CHANNEL = "com.solnevik.anycore.AnyChannelInterface";
    private static final String USER_CENTER_ADAPTER = "com.solnevik.anycore.usercenter.UserCenterAdapter";

    private static UnionSDK sInstance;

    // 登录界面把登录结果交给这个回调
    public static UnionCallBack<LoginResponse> sLoginInnerCallback;
    // 支付界面把支付结果交给这个回调
    public static UnionCallBack sPayInnerCallback;
    // 退出框（ExitActivity）的回调
    public static ExitCallBack sExitCallBack;

    private boolean isInited = false;
    private Context mContext;
    private UnionCallBack mLogoutCallBack;
    private final AccountManager mAccountManager = new AccountManager();

    private UnionSDK() {
    }

    public static UnionSDK getInstance() {
        if (sInstance == null) {
            sInstance = new UnionSDK();
        }
        return sInstance;
    }

    /**
     * 初始化：拉取应用配置（客服、logo、自动注册秒数、微信公众号）存入 SharedPreferences
     */
    @Override
    public void init(final Context appContext, final UnionCallBack<JSONObject> initCallBack) {
        mContext = appContext;
        HttpUtil.getInstance().post(Url.APPCONFIG_URL, ServiceInfo.getServerPublicParams(), new UnionCallBack<JSONObject>() {
            @Override
            public String onSuccess(JSONObject data) {
                LogUtil.d("init config : " + data);
                // optInt gives 0 for a missing key, so a flag is stored true only when the server
                // sends exactly 1.
                PreferenceUtil.putBoolean(appContext, UnionCode.ServerParams.SHOWKEFU, data.optInt(UnionCode.ServerParams.SHOWKEFU) == 1);
                PreferenceUtil.putBoolean(appContext, UnionCode.ServerParams.SHOWLOGO, data.optInt(UnionCode.ServerParams.SHOWLOGO) == 1);
                PreferenceUtil.putInt(appContext, UnionCode.SPCode.AUTO_REGISTER_SEC, data.optInt(UnionCode.SPCode.AUTO_REGISTER_SEC));
                PreferenceUtil.putString(appContext, UnionCode.ServerParams.CONTACT_WX, data.optString(UnionCode.ServerParams.CONTACT_WX));
                // Set only when the config request succeeds, and before initCallBack runs, so
                // isInited() already reads true inside that callback.
                isInited = true;
                return initCallBack.onSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.w("init failure : " + error);
                initCallBack.onFailure(error);
            }
        });
    }

    /**
     * 登录：保存回调，打开登录界面，结果由界面交给 sLoginInnerCallback
     */
    @Override
    public void login(Context gameContext, UserInfo loginData, UnionCallBack<LoginResponse> loginCallBack) {
        // Each login call replaces the previous callback, so only the latest caller receives the
        // result.
        sLoginInnerCallback = loginCallBack;
        mContext = gameContext;
        // Without the UI class nothing opens and loginCallBack is never called.
        IReflex invokeUi = (IReflex) newInvokeUi();
        if (invokeUi != null) {
            invokeUi.invokeMain(gameContext, loginData);
        }
    }

    @Override
    public void fastLogin(Context gameContext, UnionCallBack<FastLoginResponse> loginCallBack) {
        mAccountManager.fastLogin(gameContext, loginCallBack);
    }

    /**
     * 注销：先回调（回调里还能读到当前用户），再清除登录状态
     */
    @Override
    public void logout(Context activity, UnionCallBack... gameLogoutCallBack) {
        // Null entries are skipped and an empty argument list is allowed; callbacks passed here
        // run before the one from setLogoutCallBack.
        for (UnionCallBack callBack : gameLogoutCallBack) {
            if (callBack != null) {
                callBack.onSuccess(null);
            }
        }
        if (mLogoutCallBack != null) {
            mLogoutCallBack.onSuccess(null);
        }
        UserManager.getInstance().setUserInfo(null);
        PreferenceUtil.putBoolean(activity, UnionCode.SPCode.IS_LOGIN, false);
    }

    @Override
    public void regist(UserInfo registData, UnionCallBack registCallBack) {
        mAccountManager.register(registData, registCallBack);
    }

    /**
     * 支付：未实名认证先弹防沉迷框，否则打开支付界面
     */
    @Override
    public void pay(final Context gameContext, final PayInfo payInfo, final UnionCallBack payCallBack) {
        sPayInnerCallback = payCallBack;
        mContext = gameContext;
        final UnionUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Fails at once on the calling thread; sPayInnerCallback has already been replaced by this
        // point.
        if (userInfo == null) {
            payCallBack.onFailure("请先登录");
            return;
        }
        // PayManager holds this user and order before the anti-addiction check answers.
        PayManager.getInstance().init(userInfo, payInfo);
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(UnionCode.ServerParams.USER_ID, userInfo.getUnion_user_id());
        params.put(UnionCode.ServerParams.ACCESS_TOKEN, userInfo.getAccess_token());
        PayHttpHelper.getInstance().antiAddictionForPay(params, userInfo.getUnion_user_id(), new UnionCallBack<Boolean>() {
            @Override
            public String onSuccess(final Boolean isBindIdentity) {
                // The UI is opened on the main thread, whichever thread delivers the result.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        Object invokeUi = newInvokeUi();
                        if (invokeUi == null) {
                            return;
                        }
                        if (isBindIdentity) {
                            ((IReflex) invokeUi).invokePay(gameContext, userInfo, payInfo, Url.SHOW_PAY_UI);
                        } else {
                            // Looked up by name, so a missing method is only logged and
                            // payCallBack gets no result.
                            invoke(invokeUi, "invokeAntiAddictionDialog", new Class[]{Context.class}, gameContext);
                        }
                    }
                });
                return null;
            }

            @Override
            public void onFailure(final String error) {
                // Failures also reach payCallBack on the main thread.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        payCallBack.onFailure(error);
                    }
                });
            }
        });
    }

    @Override
    public void exit(Context gameContext, ExitCallBack exitCallBack) {
        sExitCallBack = exitCallBack;
        IReflex invokeUi = (IReflex) newInvokeUi();
        if (invokeUi != null) {
            invokeUi.invokeExit(gameContext);
        }
    }

    @Override
    public void setLogoutCallBack(UnionCallBack logoutCallBack) {
        mLogoutCallBack = logoutCallBack;
    }

    /**
     * 显示/隐藏悬浮窗：使用 anycore 的 UserCenterAdapter（与 AnyChannelInterface 共用同一个）
     */
    @Override
    public void showOrHideFloatWindow(final boolean isTrue) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // The field name must match the public static field in AnyChannelInterface
                    // exactly, including its spelling.
                    Field field = Class.forName(ANY_CHANNEL).getField("mUserCenterAdpater");
                    Object adapter = field.get(null);
                    if (adapter == null) {
                        // Uses the context most recently passed to this SDK, falling back to the
                        // application context.
                        Context context = mContext != null ? mContext : UnionApplication.getContext();
                        adapter = Class.forName(USER_CENTER_ADAPTER).getConstructor(Context.class).newInstance(context);
                        // Stored back into the static field, so later calls and
                        // AnyChannelInterface share one adapter.
                        field.set(null, adapter);
                    }
                    adapter.getClass().getMethod(isTrue ? "showFloatWindow" : "hideFloatWindow").invoke(adapter);
                } catch (Exception e) {
                    LogUtil.w("showOrHideFloatWindow failure : " + e);
                }
            }
        });
    }

    /**
     * 登录成功后由游戏调用：保存当前用户，显示悬浮窗，未绑定手机时提示绑定
     */
    @Override
    public void onLoginRsp(final Context activity, final UnionUserInfo unionUserInfo) {
        mContext = activity;
        UserManager.getInstance().setUserInfo(unionUserInfo);
        // The float window is shown before the bind-phone check answers.
        showOrHideFloatWindow(true);
        mAccountManager.isBindPhone(unionUserInfo, new UnionCallBack<Boolean>() {
            @Override
            public String onSuccess(Boolean isBindPhone) {
                if (!isBindPhone) {
                    Object invokeUi = newInvokeUi();
                    if (invokeUi != null) {
                        // Argument order is token first, then user id.
                        invoke(invokeUi, "invokeBindTelInstruction", new Class[]{Context.class, String.class, String.class},
                                activity, unionUserInfo.getAccess_token(), unionUserInfo.getUnion_user_id());
                    }
                }
                return null;
            }

            @Override
            public void onFailure(String error) {
                LogUtil.w("isBindPhone failure : " + error);
            }
        });
    }

    @Override
    public boolean isInited() {
        return isInited;
    }

    @Override
    public void getUserInfo(String uid, UnionCallBack<UserCenter> unionCallBack, Context mContext) {
        UnionUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // When nobody is logged in, a null token is passed on.
        mAccountManager.getUserInfo(uid, userInfo == null ? null : userInfo.getAccess_token(), unionCallBack);
    }

    /**
     * 绑定手机（手机号 + 短信验证码）
     */
    @Override
    public void onCheckBindPhone(String mPhone, String code, UnionCallBack unionCallBack, Context mContext) {
        UnionUserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            unionCallBack.onFailure("请先登录");
            return;
        }
        mAccountManager.bindPhone(userInfo, mPhone, code, unionCallBack);
    }

    /**
     * A new instance is created on every call, which needs a public no-argument constructor; any
     * failure is logged and gives null.
     */
    private static Object newInvokeUi() {
        try {
            return Class.forName(INVOKE_UI).newInstance();
        } catch (Exception e) {
            LogUtil.w("no login UI (" + INVOKE_UI + ") : " + e);
            return null;
        }
    }

    /**
     * getMethod finds only public methods with exactly these parameter types; lookup errors and
     * exceptions thrown by the method are logged, not rethrown.
     */
    private static void invoke(Object target, String method, Class<?>[] types, Object... args) {
        try {
            target.getClass().getMethod(method, types).invoke(target, args);
        } catch (Exception e) {
            LogUtil.w(method + " failure : " + e);
        }
    }

    /**
     * Always posts, so the runnable runs later even when the caller is already on the main thread.
     */
    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
