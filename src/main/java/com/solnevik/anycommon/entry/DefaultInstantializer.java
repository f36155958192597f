package com.solnevik.anycommon.entry;

import com.solnevik.anycore.AnyApi;

/**
 * anyYybApiType 为 true 时加载的入口，同样是 UnionSDK 渠道
 */
public class DefaultInstantializer {

    /**
     * Gives the same result as Instantializer.instantialize: a new instance on every call.
     */
    public static AnyApi DefaultInstantializer() {
        return Instantializer.instantialize();
    }
}
