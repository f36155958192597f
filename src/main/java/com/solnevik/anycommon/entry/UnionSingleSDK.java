package com.solnevik.anycommon.entry;

import android.app.Activity;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.SingleSDKChannelAPI;
import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.utils.LogUtil;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.interfaces.ExitCallBack;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.usercenter.UserManager;

import org.json.JSONObject;

/**
 * 母包渠道：账号、支付都交给 UnionSDK
 */
public class UnionSingleSDK extends SingleSDKChannelAPI.SingleSDK {

    @Override
    public void init(Activity activity, final AnyCallBack anyCallBack) {
        LogUtil.d("UnionSingleSDK init");
        // Success and failure reach anyCallBack unchanged.
        UnionSDK.getInstance().init(activity, new UnionCallBack<JSONObject>() {
            @Override
            public String onSuccess(JSONObject data) {
                anyCallBack.onSuccess(data);
                return null;
            }

            @Override
            public void onFailure(String error) {
                anyCallBack.onFailure(error);
            }
        });
    }

    // 总是打开 UnionSDK 的登录界面
    @Override
    public void login(Activity activity, final AnyCallBack anyCallBack, String platform) {
        LogUtil.d("UnionSingleSDK login " + platform);
        // platform only appears in the log; null is passed as the second argument.
        UnionSDK.getInstance().login(activity, null, new UnionCallBack<com.solnevik.core.server.login.LoginResponse>() {
            @Override
            public String onSuccess(com.solnevik.core.server.login.LoginResponse data) {
                // Only the authorize code and union account are copied; every other field of the
                // returned response keeps its default.
                LoginResponse response = new LoginResponse();
                response.setAuthorizeCode(data.getAuthorizeCode());
                response.setUnionUserAccount(data.getUnionUserAccount());
                anyCallBack.onSuccess(response);
                return null;
            }

            @Override
            public void onFailure(String error) {
                anyCallBack.onFailure(error);
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        UnionSDK.getInstance().logout(activity);
    }

    @Override
    public void setLogoutCallBack(final AnyCallBack callBack) {
        UnionSDK.getInstance().setLogoutCallBack(new UnionCallBack() {
            @Override
            public String onSuccess(Object data) {
                callBack.onSuccess(data);
                return null;
            }

            @Override
            public void onFailure(String error) {
                callBack.onFailure(error);
            }
        });
    }

    @Override
    public void exit(Activity activity, final AnyCallBack exitCallBack) {
        // Choosing to keep playing reaches exitCallBack as a failure, so a failure here can mean
        // the player stays.
        UnionSDK.getInstance().exit(activity, new ExitCallBack() {
            @Override
            public void onExitGame() {
                exitCallBack.onSuccess(null);
            }

            @Override
            public void onContinueGame() {
                exitCallBack.onFailure("继续游戏");
            }
        });
    }

    /**
     * 参数按 AnyChannelInterface.payChannel 的调用位置取值
     */
    @Override
    public void pay(Activity activity, String outTradeNo, String totalCharge, String coin, String token,
                    String productId, int productAmount, String productDesc, String roleId, String roleName, String serverId,
                    String extend, Object extra, String notifyUrl, final AnyCallBack payCallBack) {
        PayInfo payInfo = new PayInfo();
        payInfo.setOut_trade_no(outTradeNo);
        // totalCharge must be a whole-number string: "600" gives 600, while "6.00" or null throws
        // NumberFormatException before pay is called.
        payInfo.setTotal_charge(Integer.parseInt(totalCharge));
        payInfo.setAccess_token(token);
        payInfo.setProduct_id(productId);
        payInfo.setProduct_amount(productAmount);
        payInfo.setProduct_desc(productDesc);
        payInfo.setRole_id(roleId);
        payInfo.setRole_name(roleName);
        payInfo.setServer_id(serverId);
        payInfo.setExtend(extend);
        UnionSDK.getInstance().pay(activity, payInfo, new UnionCallBack() {
            @Override
            public String onSuccess(Object data) {
                payCallBack.onSuccess(data);
                return null;
            }

            @Override
            public void onFailure(String error) {
                payCallBack.onFailure(error);
            }
        });
    }

    @Override
    public void uploadUserData(Activity context, RoleInfo roleInfo, AnyCallBack anyCallBack) {
        // Nothing is sent; the callback gets success with the same roleInfo at once.
        anyCallBack.onSuccess(roleInfo);
    }

    @Override
    public void uploadPropData(Activity context, RoleInfo roleInfo, AnyCallBack anyCallBack) {
        // Same as uploadUserData: immediate success, nothing sent.
        anyCallBack.onSuccess(roleInfo);
    }

    @Override
    public String getGameChannelId() {
        return mGameChannelId;
    }

    // 登录结果交给 UnionSDK：显示悬浮窗，未绑定手机时提示绑定
    @Override
    public boolean onLoginRsp(Activity activity, UserInfo userInfo) {
        // Forwarded only when UserManager holds a user; the parent's result is returned either
        // way.
        UnionUserInfo unionUserInfo = UserManager.getInstance().getUserInfo();
        if (unionUserInfo != null) {
            UnionSDK.getInstance().onLoginRsp(activity, unionUserInfo);
        }
        return super.onLoginRsp(activity, userInfo);
    }

    // 回到前台时重新显示悬浮窗
    @Override
    public void onResume(Activity activity) {
        // Posted to the UI thread; when the adapter is null nothing is shown.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AnyChannelInterface.mUserCenterAdpater != null) {
                    AnyChannelInterface.mUserCenterAdpater.showFloatWindow();
                }
            }
        });
    }
}
