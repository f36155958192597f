package com.solnevik.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class HttpUtilTest {

    @After
    public void tearDown() {
        System.clearProperty("sdk.server");
    }

    @Test
    public void sdkServerReplacesOnlySchemeHostAndPort() {
        String url = "https://api.paygate.example/pay/alipayOrder?from=sdk";
        assertEquals(url, HttpUtil.serverUrl(url));
        System.setProperty("sdk.server", "http://127.0.0.1:18080");
        assertEquals("http://127.0.0.1:18080/pay/alipayOrder?from=sdk", HttpUtil.serverUrl(url));
    }
}
