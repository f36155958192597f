package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnevik.core.common.bean.PayInfo;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.server.login.FastLoginResponse;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.core.utils.PreferenceUtil;
import com.solnevik.server.SdkServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnionSDKTest {

    private SdkServer server;
    private Context context;
    private final UnionSDK sdk = UnionSDK.getInstance();

    @Before
    public void setUp() throws IOException {
        server = new SdkServer().start();
        System.setProperty("sdk.server", server.url());
        context = RuntimeEnvironment.getApplication();
        // 单例在测试之间保留：从未登录、无注销回调开始
        sdk.setLogoutCallBack(null);
        UserManager.getInstance().setUserInfo(null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("sdk.server");
    }

    private UserInfo user(String account, String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserAccount(account);
        userInfo.setPassword(password);
        return userInfo;
    }

    /** Registers through UnionSDK.regist and logs in; UserManager then holds the user. */
    private LoginResponse registAndLogin(String account) {
        TestCallBack<Object> registered = new TestCallBack<>();
        sdk.regist(user(account, "pass1234"), registered);
        registered.ok();
        TestCallBack<LoginResponse> login = new TestCallBack<>();
        new AccountManager().login(context, user(account, "pass1234"), login);
        return login.ok();
    }

    @Test
    public void initStoresConfigFlags() {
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
        server.stop();
        TestCallBack<JSONObject> init = new TestCallBack<>();
        sdk.init(context, init);
        assertEquals("网络错误～", init.fail());
        assertEquals("", PreferenceUtil.getString(context, "wx"));
    }

    @Test
    public void logoutRunsGivenAndRegisteredCallbacksThenClearsUser() {
        registAndLogin("sdklogout1");
        PreferenceUtil.putBoolean(context, "is_login", true);
        TestCallBack<Object> registered = new TestCallBack<>();
        TestCallBack<Object> given = new TestCallBack<>();
        sdk.setLogoutCallBack(registered);
        sdk.logout(context, given);
        assertEquals(1, given.calls);
        assertEquals(1, registered.calls);
        assertNull(UserManager.getInstance().getUserInfo());
        assertFalse(PreferenceUtil.getBoolean(context, "is_login"));
    }

    @Test
    public void boundPhoneShowsInUserInfo() {
        LoginResponse login = registAndLogin("sdkphone1");
        UserInfo phone = new UserInfo();
        phone.setTelNum("13900000001");
        TestCallBack<Object> sent = new TestCallBack<>();
        new AccountManager().requestVerifyCode(phone, "bindPhone", sent);
        sent.ok();
        TestCallBack<Object> bound = new TestCallBack<>();
        sdk.onCheckBindPhone("13900000001", server.codeFor("13900000001"), bound, context);
        bound.ok();

        TestCallBack<UserCenter> info = new TestCallBack<>();
        sdk.getUserInfo(login.getUnionUserId(), info, context);
        UserCenter userCenter = info.ok();
        assertEquals("sdkphone1", userCenter.getUsername());
        assertEquals("13900000001", userCenter.getPhone());
    }

    @Test
    public void fastLoginUsesTheSavedCurrentAccount() {
        registAndLogin("sdkfast1");
        TestCallBack<FastLoginResponse> fast = new TestCallBack<>();
        sdk.fastLogin(context, fast);
        assertEquals("sdkfast1", fast.ok().getUnionUserAccount());
        List<Map<String, String>> sent = server.requests("/account/quick");
        assertEquals("pass1234", sent.get(0).get("password"));
    }

    @Test
    public void payBeforeLoginFails() {
        TestCallBack<Object> pay = new TestCallBack<>();
        sdk.pay(context, new PayInfo(), pay);
        assertEquals("请先登录", pay.fail());
        assertTrue(server.requests("/profile/isBindIdentity").isEmpty());
    }
}
