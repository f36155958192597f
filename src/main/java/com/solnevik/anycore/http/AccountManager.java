/*
 * Builds account requests by taking the server's public parameter map and adding the fields each
 * call needs, such as access token, user id, phone and verification code. It then passes the map
 * with the caller's callback to the AccountHttpHelper singleton. Results reach the caller only
 * through that callback; nothing is returned or stored here.
 */
package com.solnevik.anycore.http;

import com.solnevik.anycore.bean.ServiceInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.interfaces.AnyCallBack;

import java.util.Map;

public class AccountManager {

    public void getUserInfo(String access_token, String id, AnyCallBack<UserInfo> callback) {
        Map<String, Object> signParams = ServiceInfo.getServerPublicParams();
        signParams.put("access_token", access_token);
        signParams.put("id", id);
        AccountHttpHelper.getInstance().getUserInfo(signParams, callback);
    }

    //发送验证码
    public void requestVerifyCode(UserInfo userInfo, String SMSType, AnyCallBack callBack) {
        Map<String, Object> signParams = ServiceInfo.getServerPublicParams();
        signParams.put("phone", userInfo.getTelNum());
        signParams.put("access_token", userInfo.getToken());
        // The caller's SMSType is sent unchanged as the request type.
        signParams.put("type", SMSType);
        signParams.put("id", userInfo.getUid());
        AccountHttpHelper.getInstance().requestSMSCode(signParams, callBack);
    }

    //绑定手机
    public void bindTel(UserInfo userInfo, AnyCallBack callBack) {
        Map<String, Object> signParams = ServiceInfo.getServerPublicParams();
        signParams.put("phone", userInfo.getTelNum());
        signParams.put("code", userInfo.getVerifyCode());
        signParams.put("access_token", userInfo.getToken());
        signParams.put("id", userInfo.getUid());
        // Apart from this type value, the request matches the unbind request below, and both go
        // through the same helper method.
        signParams.put("type", "bindPhone");
        AccountHttpHelper.getInstance().unBindTel(signParams, callBack);
    }

    //解绑手机
    public void unBindTel(UserInfo userInfo, AnyCallBack callBack) {
        Map<String, Object> signParams = ServiceInfo.getServerPublicParams();
        signParams.put("phone", userInfo.getTelNum());
        signParams.put("code", userInfo.getVerifyCode());
        signParams.put("access_token", userInfo.getToken());
        signParams.put("id", userInfo.getUid());
        signParams.put("type", "unbindPhone");
        AccountHttpHelper.getInstance().unBindTel(signParams, callBack);
    }


}
