package com.solnevik.core.usercenter;

import com.solnevik.core.common.bean.UnionUserInfo;

/**
 * 当前登录用户
 */
public class UserManager {

    /**
     * Lazily created and not synchronized.
     */
    private static UserManager sInstance;
    private UnionUserInfo mUserInfo;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
        }
        return sInstance;
    }

    /**
     * Null until a user has been set, for example by a successful login.
     */
    public UnionUserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UnionUserInfo userInfo) {
        this.mUserInfo = userInfo;
    }
}
