/*
 * Plain mutable holder for an authorize code and a union user account string, with getters and
 * setters, no validation and null defaults.
 */
package com.solnevik.anycore.bean;

public class LoginResponse {

    private String authorizeCode;
    private String unionUserAccount;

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
}
