package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnevik.anycore.HostFixture;
import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.PreferenceUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calls UnionSDK directly against the test server, without any screens.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionSDKTest extends HostFixture {

    private Context context;
    private final UnionSDK sdk = UnionSDK.getInstance();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // 单例在测试之间保留：从未登录、无注销回调开始
        sdk.setLogoutCallBack(null);
        UserManager.getInstance().setUserInfo(null);
    }

    @Test
    public void initStoresConfigFlags() {
        // kefu 0 and logo 1 are stored as booleans under by_kefu and logo, so false and true are
        // expected.
        server.setKefu(0);
        server.setLogo(1);
        server.setAutoRegistSec(3);
        server.setWx("demo_wx");
        TestCallBack<JSONObject> init = new TestCallBack<>();
        sdk.init(context, init);
        init.ok();
        assertFalse(PreferenceUtil.getBoolean(context, "by_kefu"));
        assertTrue(PreferenceUtil.getBoolean(context, "logo"));
        assertEquals(3, PreferenceUtil.getInt(context, "autoRegistSec"));
        assertEquals("demo_wx", PreferenceUtil.getString(context, "wx"));
        assertTrue(sdk.isInited());
    }

    @Test
    public void initWithoutServerFailsAndStoresNothing() {
        // With no server, init fails with the network error text.
        server.stop();
        TestCallBack<JSONObject> init = new TestCallBack<>();
        sdk.init(context, init);
        assertEquals("网络错误～", init.fail());
        // A failed init stores no wx.
        assertEquals("", PreferenceUtil.getString(context, "wx"));
    }

    @Test
    public void logoutRunsGivenAndRegisteredCallbacksThenClearsUser() {
        accountLogin("sdklogout1");
        // is_login is set first so that logout's clearing of it can be seen.
        PreferenceUtil.putBoolean(context, "is_login", true);
        TestCallBack<Object> registered = new TestCallBack<>();
        TestCallBack<Object> given = new TestCallBack<>();
        sdk.setLogoutCallBack(registered);
        sdk.logout(context, given);
        // Logout runs the given callback and the registered one exactly once each.
        assertEquals(1, given.calls);
        assertEquals(1, registered.calls);
        assertNull(UserManager.getInstance().getUserInfo());
        assertFalse(PreferenceUtil.getBoolean(context, "is_login"));
    }

    @Test
    public void fastLoginUsesTheSavedCurrentAccount() {
        // accountLogin saves sdkfast1 as the current account with the password pwsdkfast1.
        accountLogin("sdkfast1");
        TestCallBack<FastLoginResponse> fast = new TestCallBack<>();
        sdk.fastLogin(context, fast);
        assertEquals("sdkfast1", fast.ok().getUnionUserAccount());
        List<Map<String, String>> sent = server.requests("/account/quick");
        // The quick login sends the saved password, not one typed in.
        assertEquals("pwsdkfast1", sent.get(0).get("password"));
    }

    @Test
    public void payBeforeLoginFails() {
        TestCallBack<Object> pay = new TestCallBack<>();
        sdk.pay(context, new PayInfo(), pay);
        assertEquals("请先登录", pay.fail());
        // Pay before login stops before any identity check reaches the server.
        assertTrue(server.requests("/profile/isBindIdentity").isEmpty());
    }
}
