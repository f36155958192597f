/*
 * Connects the host's single-channel SDK contract to AnyChannelInterface. init registers a logout
 * listener and starts the channel SDK, then reports code 0 or 4 to the caller. login turns the
 * channel's login result into dLUserInfo and a JsonMaker login response. onLoginRsp then pulls the
 * token out of the server's login JSON and keeps it in accessToken, which buy sends along with
 * dLUserInfo.uid, so a purchase needs both steps done first. Each lifecycle method runs the
 * superclass version and then forwards the same event to the channel SDK.
 */
package com.cysarel.solnevik;

import android.app.Activity;
import android.content.Intent;

import com.solnevik.anycore.AnyChannelInterface;
import com.solnevik.anycore.bean.LoginResponse;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;
import com.solnevik.anycore.ui.InvokeUi;
import com.solnevik.anycore.utils.LogUtil;
import com.dalan.union.dl_base.channelapi.SingleSDKChannelAPI;
import com.dalan.union.dl_base.channelapi.bean.DLUserInfo;
import com.dalan.union.dl_base.interfaces.IAccountActionListener;
import com.dalan.union.dl_base.interfaces.IDispatcherCb;
import com.dalan.union.dl_common.utils.JsonMaker;

import org.json.JSONException;
import org.json.JSONObject;

public class SolneVikChannelAPI extends SingleSDKChannelAPI.SingleSDK {

    /**
     * Set by login and read inside its response callback, so a second login before the first
     * answer sends that answer to the newer callback.
     */
    private IDispatcherCb mLoginCb;
    private IDispatcherCb mExitCb;
    /**
     * Replaced on every buy, so a late result from an earlier purchase is reported to the most
     * recent caller's callback.
     */
    private IDispatcherCb mPayCb;
    private IDispatcherCb mLogoutCb;
    /**
     * Set only in init and used by onLoginRsp; if onLoginRsp runs before init, the channel SDK
     * gets a null context.
     */
    private Activity mContext;
    /**
     * Stays null until onLoginRsp parses a login; it becomes an empty string when the nested login
     * info has no "token" key.
     */
    private String accessToken;


    @Override
    public void init(Activity context, boolean isDebug, IDispatcherCb cb) {
        mContext = context;
        // Registered before the SDK's own init. A channel-side logout goes to mLogoutCb with code
        // 22 when one is set, and to the inherited accountActionListener otherwise. Once logout()
        // has stored a callback, it stays in place, so later channel-initiated logouts go to it
        // too.
        AnyChannelInterface.setLogoutCallBack(new AnyCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LogUtil.e("");
                LogUtil.d("UnionRebuild setLogoutCallBack onSuccess");
                if (mLogoutCb != null) {
                    LogUtil.d("UnionRebuild logoutCb");
                    mLogoutCb.onFinished(22, null);
                } else if (accountActionListener != null) {
                    LogUtil.d("UnionRebuild accountActionListener");
                    accountActionListener.onAccountLogout();
                }

            }

            @Override
            public void onFailure(String error) {
                LogUtil.e("切换账号失败");
            }
        });


        // The init outcome is passed straight on: success gives code 0 and failure gives code 4,
        // both with no payload.
        AnyChannelInterface.init(context, new AnyCallBack() {
            @Override
            public void onSuccess(Object obj) {
                cb.onFinished(0, null);
            }

            @Override
            public void onFailure(String error) {
                cb.onFinished(4, null);
            }
        });
    }

    @Override
    public void login(Activity context, final IDispatcherCb cb, final IAccountActionListener accountActionListener) {
        super.login(context, cb, accountActionListener);
        mLoginCb = cb;
        AnyChannelInterface.login(context, new AnyCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {

                // The channel's union account becomes the uid and its authorize code becomes the
                // session id; these two are the only fields set on the new DLUserInfo.
                final String userid = data.getUnionUserAccount();
                String token = data.getAuthorizeCode();
                dLUserInfo = new DLUserInfo();
                dLUserInfo.sessionID = token;
                dLUserInfo.uid = userid;
                JSONObject json;
                try {
                    // The uid and both junior ids go into a small JSON object, which is serialised
                    // to a string and handed to JsonMaker as the login extra.
                    JSONObject extra = new JSONObject();
                    extra.put("uid", dLUserInfo.uid);
                    extra.put("junior_id", AnyChannelInterface.getAnyJuniorId());
                    extra.put("junior_app_id", AnyChannelInterface.getAnyJuniorAppId());
                    json = JsonMaker.makeLoginResponse(extra.toString(), dLUserInfo.name, dLUserInfo.sessionID, mChannelId, false, "");
                    mLoginCb.onFinished(0, json);
                    LogUtil.d("登录成功json : " + json.toString() + " json = " + json);
                } catch (JSONException je) {
                    je.printStackTrace();
                }

            }

            // Failures come from the login screen, which stays open for another try (leaving it
            // ends the game), so nothing is reported here.
            @Override
            public void onFailure(String error) {
            }
        });

    }


    @Override
    public boolean onLoginRsp(String loginJson) {
        JSONObject jsObj;
        try {
            // The server response nests a second JSON document as the string "loginInfo". For
            // example, {"loginInfo":"{\"token\":\"t\",\"uid\":\"7\"}"} gives accessToken "t" and
            // uid "7". A missing loginInfo yields "", which throws on parsing, so the channel SDK
            // is not told.
            jsObj = new JSONObject(loginJson);
            String loginInfo = jsObj.optString("loginInfo");
            jsObj = new JSONObject(loginInfo);
            accessToken = jsObj.optString("token");
            String uid = jsObj.optString("uid");
            UserInfo userInfo=new UserInfo();
            userInfo.setToken(accessToken);
            userInfo.setUid(uid);
            AnyChannelInterface.onLoginRsp(mContext,userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The superclass is consulted and its result returned whether or not the channel SDK was
        // updated.
        return super.onLoginRsp(loginJson);
    }

    @Override
    public void uploadUserData(final Activity context, JSONObject obj) {
        super.uploadUserData(context, obj);
        try {
            // A missing or non-integer action throws here and skips the whole upload; action 4 is
            // never forwarded.
            final int action = obj.getInt("action");
            if (action != 4) {
                RoleInfo roleInfo = new RoleInfo();
                roleInfo.setServer_id(obj.getString("serverID"));
                roleInfo.setServer_name(obj.getString("serverName"));
                roleInfo.setRole_id(obj.getString("roleID"));
                roleInfo.setRole_name(obj.getString("roleName"));
                roleInfo.setRole_level(obj.getString("roleLevel"));
                roleInfo.setVip_level(obj.getString("vipLevel"));
                // balance and the two times arrive as strings and are parsed here; a non-numeric
                // value skips the upload, as a missing key does.
                roleInfo.setBalance(Float.parseFloat(obj.getString("balance")));
                roleInfo.setParty_name(obj.getString("partyName"));
                roleInfo.setRole_create_time(Integer.parseInt(obj.getString("role_create_time")));
                roleInfo.setRole_update_time(Integer.parseInt(obj.getString("role_update_time")));

                // Action 2 maps to create, 1 to enter server, and any other value except 4 (for
                // example 0 or 3) to role update.
                if (action == 2) {//创建角色
                    roleInfo.setAction(RoleInfo.ActionCode.CREATE_ROLE);
                } else if (action == 1) {//进入服务器
                    roleInfo.setAction(RoleInfo.ActionCode.ENTER_SERVER);
                } else {//角色信息更新
                    roleInfo.setAction(RoleInfo.ActionCode.UPDATE_ROLE);
                }
                AnyChannelInterface.uploadUserData(context, roleInfo, new AnyCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
            }

        } catch (JSONException | NumberFormatException e) {

            e.printStackTrace();
        }


    }

    @Override
    public void openUserCenter(Activity context, IDispatcherCb callback) {
        // Builds a fresh InvokeUi each call and opens the account screen from the given activity.
        new InvokeUi().invokeUserCenter(context);
    }

    @Override
    public void logout(final Activity context, IDispatcherCb cb) {
        // The callback must be stored before the channel logout starts, so the listener registered
        // in init can report code 22 to it.
        mLogoutCb=cb;
        AnyChannelInterface.logout(context);
    }

    @Override
    public void buy(final Activity context, String orderId, String roleId, String roleName, String roleLevel, String serverId, String serverName, String productName, String productID, String payInfo, int productCount, int realPayMoney, String notifyUrl, String extra_info, IDispatcherCb cb) {

        mPayCb = cb;
        // Uses dLUserInfo.uid, so login must have succeeded first, or this dereferences null. The
        // amount goes in as a decimal string (600 becomes "600"). accessToken comes from the last
        // onLoginRsp.
        AnyChannelInterface.pay(context, dLUserInfo.uid, orderId, realPayMoney + "", accessToken,
                productID, productCount, payInfo, roleId, roleName, serverId, extra_info, notifyUrl, new AnyCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                        if (mPayCb != null) {
                            mPayCb.onFinished(0, null);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (mPayCb != null) {
                            mPayCb.onFinished(4, null);
                        }
                    }
                });

    }

    @Override
    public void exit(final Activity context, IDispatcherCb cb) {
        mExitCb = cb;
        AnyChannelInterface.exit(context, new AnyCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The exit payload holds a fixed message, content 32 and an empty extra, and is
                // reported with code 25; a failed exit reports nothing.
                JSONObject cbJSon = new JSONObject();
                try {
                    cbJSon.put("msg", "退出游戏");
                    cbJSon.put("content", 32);
                    cbJSon.put("extra", "");
                } catch (JSONException je) {
                    je.printStackTrace();
                }
                mExitCb.onFinished(25, cbJSon);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(Activity context, boolean hasFocus, IDispatcherCb back) {
        // Like every lifecycle method below, the superclass runs first and then the same event
        // goes to the channel SDK.
        super.onWindowFocusChanged(context, hasFocus, back);
        AnyChannelInterface.onWindowFocusChanged(context, hasFocus);
    }

    @Override
    public void onCreate(Activity context) {
        super.onCreate(context);
        // The channel SDK's onCreate gets null as its second argument.
        AnyChannelInterface.onCreate(context, null);

    }

    @Override
    public void onResume(Activity context, IDispatcherCb cb) {
        super.onResume(context, cb);
        AnyChannelInterface.onResume(context);

    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
        AnyChannelInterface.onPause(context);

    }

    @Override
    public void onStop(Activity context) {
        super.onStop(context);
        AnyChannelInterface.onStop(context);

    }

    @Override
    public void onRestart(Activity context) {
        super.onRestart(context);
        AnyChannelInterface.onRestart(context);
    }

    @Override
    public void onDestroy(Activity context) {
        super.onDestroy(context);
        AnyChannelInterface.onDestroy(context);

    }

    @Override
    public void onStart(Activity context) {
        super.onStart(context);
        AnyChannelInterface.onStart(context);

    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        super.onNewIntent(context, intent);
        AnyChannelInterface.onNewIntent(context, intent);
    }


    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        AnyChannelInterface.onActivityResult(context, requestCode, resultCode, data);
    }

}
