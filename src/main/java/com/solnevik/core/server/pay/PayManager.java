package com.solnevik.core.server.pay;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UnionUserInfo;

/**
 * 保存当前支付的用户和支付信息，供H5支付页面读取
 */
public class PayManager {

    /**
     * Lazily created and not synchronized.
     */
    private static PayManager sInstance;
    private UnionUserInfo mUnionUserInfo;
    private PayInfo mPayInfo;

    private PayManager() {
    }

    public static PayManager getInstance() {
        if (sInstance == null) {
            sInstance = new PayManager();
        }
        return sInstance;
    }

    /**
     * Replaces both values together. The getters return null until this has run.
     */
    public void init(UnionUserInfo unionUserInfo, PayInfo payInfo) {
        this.mUnionUserInfo = unionUserInfo;
        this.mPayInfo = payInfo;
    }

    public PayInfo getPaymentInfo() {
        return mPayInfo;
    }

    public UnionUserInfo getUnionUserInfo() {
        return mUnionUserInfo;
    }
}
