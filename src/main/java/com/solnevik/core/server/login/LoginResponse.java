package com.solnevik.core.server.login;

/**
 * 登录返回数据
 */
public class LoginResponse {

    /**
     * All four fields are filled from required keys in toLoginResponse: id, username,
     * authorize_code and access_token.
     */
    private String authorizeCode;
    private String unionUserAccount;
    private String unionUserId;
    private String accessToken;

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getUnionUserAccount() {
        return unionUserAccount;
    }

    public void setUnionUserAccount(String unionUserAccount) {
        this.unionUserAccount = unionUserAccount;
    }

    public String getUnionUserId() {
        return unionUserId;
    }

    public void setUnionUserId(String unionUserId) {
        this.unionUserId = unionUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
