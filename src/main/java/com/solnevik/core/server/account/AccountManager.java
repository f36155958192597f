package com.solnevik.core.server.account;

import android.content.Context;

import com.solnevik.core.common.bean.ServiceInfo;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.UnionCode.ServerParams;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.interfaces.UnionCallBack;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.HttpUtil;
import com.solnevik.core.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号相关的服务器请求，回调都在主线程
 */
public class AccountManager {

    // 一键登录时的密码占位，表示使用本地保存的密码
    private static final String SAVED_PASSWORD = "★★★★★★";

    /**
     * 账号密码登录，成功后保存账号密码，并记为当前账号
     */
    public void login(Context context, UserInfo userInfo, final UnionCallBack<LoginResponse> callBack) {
        // Uses the application context so the DAO does not hold on to an activity.
        final UserDao userDao = UserDao.getInstance(context.getApplicationContext());
        final String account = userInfo.getUserAccount();
        String password = userInfo.getPassword();
        // The placeholder means the password was not typed, so the password saved for this account
        // is sent instead.
        if (SAVED_PASSWORD.equals(password)) {
            password = userDao.findPassword(account);
        }
        // Holds the resolved password, never the placeholder, so that is what gets saved after
        // login.
        final String savePassword = password;
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.UNION_USER_ACCOUNT, account);
        params.put(ServerParams.UNION_PASSWORD, password);
        // Result runs onData on the main thread, after HttpUtil has switched threads. The database
        // writes below run there too.
        HttpUtil.getInstance().post(Url.LOGIN_URL, params, new Result<LoginResponse>(callBack) {
            @Override
            LoginResponse onData(JSONObject data) throws JSONException {
                // Parsing comes first. A missing key throws before anything is saved, and the
                // caller gets a parse failure.
                LoginResponse loginResponse = toLoginResponse(new LoginResponse(), data);
                // 保存账号密码，并把账号名存在 cur 下
                if (userDao.findUserAccount(account)) {
                    userDao.update(account, savePassword);
                } else {
                    userDao.add(account, savePassword);
                }
                // The CUR_ACCOUNT row stores the current account name in its password column.
                // fastLogin reads it back with findPassword.
                userDao.update(UserDao.CUR_ACCOUNT, account);
                UnionUserInfo unionUserInfo = new UnionUserInfo();
                unionUserInfo.setUnion_user_id(loginResponse.getUnionUserId());
                unionUserInfo.setUnion_user_account(loginResponse.getUnionUserAccount());
                unionUserInfo.setAccess_token(loginResponse.getAccessToken());
                // The current user changes only after parsing and saving have both succeeded.
                UserManager.getInstance().setUserInfo(unionUserInfo);
                LogUtil.d("login success : " + account);
                return loginResponse;
            }
        });
    }

    /**
     * 快速登录：使用本地保存的当前账号
     */
    public void fastLogin(Context context, UnionCallBack<FastLoginResponse> callBack) {
        UserDao userDao = UserDao.getInstance(context.getApplicationContext());
        // Returns the account name saved by the last successful login, not a password.
        String account = userDao.findPassword(UserDao.CUR_ACCOUNT);
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.UNION_USER_ACCOUNT, account);
        // A second lookup fetches the saved password for that account.
        params.put(ServerParams.UNION_PASSWORD, userDao.findPassword(account));
        HttpUtil.getInstance().post(Url.FAST_LOGIN_URL, params, new Result<FastLoginResponse>(callBack) {
            @Override
            FastLoginResponse onData(JSONObject data) throws JSONException {
                // Unlike login, this neither saves credentials nor sets the current user.
                return toLoginResponse(new FastLoginResponse(), data);
            }
        });
    }

    // 登录返回数据：id, username, authorize_code, access_token
    private static <T extends LoginResponse> T toLoginResponse(T response, JSONObject data) throws JSONException {
        // Each getString throws on a missing key, which Result turns into a failure callback.
        response.setUnionUserId(data.getString(ServerParams.USER_ID));
        response.setUnionUserAccount(data.getString(ServerParams.UNION_USER_ACCOUNT));
        response.setAuthorizeCode(data.getString(ServerParams.AUTH_CODE));
        response.setAccessToken(data.getString(ServerParams.ACCESS_TOKEN));
        return response;
    }

    /**
     * 注册，成功返回服务器的 data（含 id）
     */
    public void register(UserInfo userInfo, UnionCallBack callBack) {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.UNION_USER_ACCOUNT, userInfo.getUserAccount());
        params.put(ServerParams.UNION_PASSWORD, userInfo.getPassword());
        // The raw data object is passed to the callback without any conversion.
        HttpUtil.getInstance().post(Url.REGISTER_URL, params, callBack);
    }

    /**
     * 获取随机注册的账号密码
     */
    public void getRegisterInfo(UnionCallBack<UserInfo> callBack) {
        HttpUtil.getInstance().post(Url.GET_REGISTER_INFO_URL, ServiceInfo.getServerPublicParams(), new Result<UserInfo>(callBack) {
            @Override
            UserInfo onData(JSONObject data) throws JSONException {
                UserInfo userInfo = new UserInfo();
                userInfo.setUserAccount(data.getString(ServerParams.UNION_USER_ACCOUNT));
                userInfo.setPassword(data.getString(ServerParams.UNION_PASSWORD));
                return userInfo;
            }
        });
    }

    /**
     * 发送验证码
     * @param SMSType 短信类型：forgot, bindPhone, register...
     */
    public void requestVerifyCode(UserInfo userInfo, String SMSType, UnionCallBack callBack) {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.TEL_NUM, userInfo.getTelNum());
        // SMSType is formatted into the URL, so it picks the endpoint path, not a form field.
        HttpUtil.getInstance().post(String.format(Url.REQUEST_SMS_CODE_URL, SMSType), params, callBack);
    }

    /**
     * 忘记密码：手机号 + 验证码 + 新密码
     */
    public void forgetPassword(UserInfo userInfo, UnionCallBack callBack) {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.TEL_NUM, userInfo.getTelNum());
        params.put(ServerParams.VERIFY_CODE, userInfo.getVerifyCode());
        params.put(ServerParams.UNION_NEW_PASSWORD, userInfo.getNewPassword());
        HttpUtil.getInstance().post(Url.FORGET_PASSWORD_URL, params, callBack);
    }

    /**
     * 获取用户资料
     */
    public void getUserInfo(String uid, String accessToken, UnionCallBack<UserCenter> callBack) {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.USER_ID, uid);
        params.put(ServerParams.ACCESS_TOKEN, accessToken);
        HttpUtil.getInstance().post(Url.GET_USER_INFO_URL, params, new Result<UserCenter>(callBack) {
            @Override
            UserCenter onData(JSONObject data) throws JSONException {
                UserCenter userCenter = new UserCenter();
                userCenter.username = data.getString(ServerParams.UNION_USER_ACCOUNT);
                // Phone is optional and comes back as an empty string when absent. Username is
                // required.
                userCenter.phone = data.optString(ServerParams.TEL_NUM);
                return userCenter;
            }
        });
    }

    /**
     * 是否已绑定手机
     */
    public void isBindPhone(UnionUserInfo userInfo, UnionCallBack<Boolean> callBack) {
        HttpUtil.getInstance().post(Url.CHECK_BIND_TEL_URL, userParams(userInfo), new Result<Boolean>(callBack) {
            @Override
            Boolean onData(JSONObject data) throws JSONException {
                // getBoolean also accepts the strings "true" and "false". Any other value fails as
                // a parse error.
                return data.getBoolean("is_bind_phone");
            }
        });
    }

    /**
     * 绑定手机：手机号 + 验证码
     */
    public void bindPhone(UnionUserInfo userInfo, String phone, String code, UnionCallBack callBack) {
        Map<String, Object> params = userParams(userInfo);
        params.put(ServerParams.TEL_NUM, phone);
        params.put(ServerParams.VERIFY_CODE, code);
        HttpUtil.getInstance().post(Url.BIND_TEL_URL, params, callBack);
    }

    /**
     * Public params plus the user id and access token, as needed by calls made for a logged-in
     * user.
     */
    private static Map<String, Object> userParams(UnionUserInfo userInfo) {
        Map<String, Object> params = ServiceInfo.getServerPublicParams();
        params.put(ServerParams.USER_ID, userInfo.getUnion_user_id());
        params.put(ServerParams.ACCESS_TOKEN, userInfo.getAccess_token());
        return params;
    }

    /**
     * 把服务器 data 转成回调需要的结果，数据不对时回调失败
     */
    private abstract static class Result<T> implements UnionCallBack<JSONObject> {
        /**
         * The wrapped callback receives either the converted value or one failure, never both.
         */
        private final UnionCallBack<T> callBack;

        Result(UnionCallBack<T> callBack) {
            this.callBack = callBack;
        }

        /**
         * Throw JSONException for unusable data. It becomes the failure message below instead of a
         * crash.
         */
        abstract T onData(JSONObject data) throws JSONException;

        @Override
        public String onSuccess(JSONObject data) {
            T result;
            try {
                result = onData(data);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the wrapped callback gets onFailure and this returns null.
                callBack.onFailure("数据解释错误");
                return null;
            }
            // Whatever the wrapped callback returns is passed back unchanged.
            return callBack.onSuccess(result);
        }

        @Override
        public void onFailure(String error) {
            callBack.onFailure(error);
        }
    }
}
