package com.solnevik.core.common.bean;

import java.io.Serializable;

/**
 * 账号信息（登录、注册、找回密码时使用）
 */
public class UserInfo implements Serializable {

    /**
     * Account and password default to empty strings. The other fields stay null until set.
     */
    private String userAccount = "";
    /**
     * Login treats a password equal to AccountManager's placeholder as "use the saved password".
     */
    private String password = "";
    private String telNum;
    private String newPassword;
    private String verifyCode;
    // 短信事件，如 forgot_password
    private String unionEvent;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * unionEvent has only a setter.
     */
    public void setUnionEvent(String unionEvent) {
        this.unionEvent = unionEvent;
    }
}
