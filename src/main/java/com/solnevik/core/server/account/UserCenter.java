package com.solnevik.core.server.account;

/**
 * 个人中心的用户资料（/profile/overview）
 */
public class UserCenter {

    /**
     * Package-private so AccountManager can fill the fields directly. Phone is empty when the
     * server sends none.
     */
    String username;
    String phone;

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }
}
