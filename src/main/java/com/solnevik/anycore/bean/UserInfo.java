package com.solnevik.anycore.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    /**
     * Serializable, so renaming or retyping fields breaks reading instances written earlier.
     */
    private String uid;
    private String token;
    private String userAccount;
    /**
     * AnyUserDao stores this per account and fills it back in on every query.
     */
    private String hashcode;
    private String nickname;
    /**
     * Filled from the mark column by AnyUserDao.
     */
    private int mark;
    /**
     * Filled from the byapi_type column by AnyUserDao; accounts added there start at 0.
     */
    private int byapi_LoginType;
    private String telNum;
    private String verifyCode;
    private boolean showBindPhone;
    // 渠道登录信息
    private String access_token;
    private String openId;
    /**
     * payToken and channelLoginType have setters but no getters here.
     */
    private String payToken;
    private int channelLoginType;
    private String pf;
    private String pfkey;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHashcode() {
        return hashcode;
    }

    public void setHashcode(String hashcode) {
        this.hashcode = hashcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getByapi_LoginType() {
        return byapi_LoginType;
    }

    public void setByapi_LoginType(int byapi_LoginType) {
        this.byapi_LoginType = byapi_LoginType;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isShowBindPhone() {
        return showBindPhone;
    }

    public void setShowBindPhone(boolean showBindPhone) {
        this.showBindPhone = showBindPhone;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setChannelLoginType(int channelLoginType) {
        this.channelLoginType = channelLoginType;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }
}
