package com.solnevik.core.server.account;

/**
 * 个人中心的用户资料（/profile/overview）
 */
public class UserCenter {

    String id;
    String username;
    String phone;
    boolean isBindIdentity;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isBindIdentity() {
        return isBindIdentity;
    }
}
