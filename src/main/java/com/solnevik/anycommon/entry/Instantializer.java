package com.solnevik.anycommon.entry;

import com.solnevik.anycore.AnyApi;
import com.solnevik.anycore.SingleSDKChannelAPI;

/**
 * AnyChannelInterface.loadChannelImp 按名称加载的渠道入口
 */
public class Instantializer extends SingleSDKChannelAPI.SingleSDKInstantializer<UnionSingleSDK> {

    public Instantializer(UnionSingleSDK imp) {
        super(imp);
    }

    /**
     * Builds a new UnionSingleSDK on every call; nothing is cached.
     */
    public static AnyApi instantialize() {
        return new Instantializer(new UnionSingleSDK());
    }
}
