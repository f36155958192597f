package com.solnevik.core.server.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.solnevik.core.TestCallBack;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.db.UserDao;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.server.SdkServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private SdkServer server;
    private Context context;
    private UserDao dao;
    private final AccountManager manager = new AccountManager();

    @Before
    public void setUp() throws IOException {
        server = new SdkServer().start();
        System.setProperty("sdk.server", server.url());
        context = RuntimeEnvironment.getApplication();
        dao = UserDao.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("sdk.server");
    }

    static UserInfo user(String account, String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserAccount(account);
        userInfo.setPassword(password);
        return userInfo;
    }

    static String newAccount() {
        return "acc" + (100000 + new Random().nextInt(900000));
    }

    /** Registers the account and logs in with it; returns the login answer. */
    static LoginResponse registerAndLogin(Context context, String account, String password) {
        AccountManager manager = new AccountManager();
        TestCallBack<Object> registered = new TestCallBack<>();
        manager.register(user(account, password), registered);
        registered.ok();
        TestCallBack<LoginResponse> login = new TestCallBack<>();
        manager.login(context, user(account, password), login);
        return login.ok();
    }

    private TestCallBack<LoginResponse> login(String account, String password) {
        TestCallBack<LoginResponse> callBack = new TestCallBack<>();
        manager.login(context, user(account, password), callBack);
        return callBack.await();
    }

    @Test
    public void registerThenLoginStoresPasswordAndCurrentAccount() {
        String account = newAccount();
        LoginResponse response = registerAndLogin(context, account, "pass1234");
        assertEquals(account, response.getUnionUserAccount());
        assertFalse(response.getAuthorizeCode().isEmpty());
        assertEquals("pass1234", dao.findPassword(account));
        assertEquals(account, dao.findPassword(UserDao.CUR_ACCOUNT));
    }

    @Test
    public void wrongPasswordGivesServerMessageAndStoresNothing() {
        String account = newAccount();
        TestCallBack<Object> registered = new TestCallBack<>();
        manager.register(user(account, "pass1234"), registered);
        registered.ok();
        String current = dao.findPassword(UserDao.CUR_ACCOUNT);

        String error = login(account, "wrong999").fail();
        assertEquals("密码错误", error);
        assertFalse(dao.findUserAccount(account));
        assertEquals(current, dao.findPassword(UserDao.CUR_ACCOUNT));
    }

    @Test
    public void oneKeyLoginSendsTheSavedPassword() {
        String account = newAccount();
        registerAndLogin(context, account, "pass1234");
        assertEquals(account, login(account, "★★★★★★").ok().getUnionUserAccount());
        List<Map<String, String>> requests = server.requests("/account/authorize");
        assertEquals("pass1234", requests.get(requests.size() - 1).get("password"));
    }

    @Test
    public void quickAccountCanBeRegisteredThenUsed() {
        TestCallBack<UserInfo> info = new TestCallBack<>();
        manager.getRegisterInfo(info);
        UserInfo quick = info.ok();
        assertFalse(quick.getUserAccount().isEmpty());
        assertFalse(quick.getPassword().isEmpty());
        registerAndLogin(context, quick.getUserAccount(), quick.getPassword());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        String account = newAccount();
        String phone = "138" + account.substring(3) + "12";
        registerAndLogin(context, account, "pass1234");
        // 先绑定手机，找回密码按手机号进行
        requestCode(phone, "bindPhone");
        TestCallBack<Object> bound = new TestCallBack<>();
        UnionSDK.getInstance().onCheckBindPhone(phone, server.codeFor(phone), bound, context);
        bound.ok();

        String code = requestCode(phone, "forgot");
        String wrong = code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0");
        assertNotEquals("", forget(phone, wrong, "newpass1").fail());
        forget(phone, code, "newpass1").ok();

        login(account, "pass1234").fail();
        login(account, "newpass1").ok();
    }

    private String requestCode(String phone, String type) {
        UserInfo userInfo = new UserInfo();
        userInfo.setTelNum(phone);
        TestCallBack<Object> sent = new TestCallBack<>();
        manager.requestVerifyCode(userInfo, type, sent);
        sent.ok();
        return server.codeFor(phone);
    }

    private TestCallBack<Object> forget(String phone, String code, String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setTelNum(phone);
        userInfo.setVerifyCode(code);
        userInfo.setNewPassword(password);
        TestCallBack<Object> callBack = new TestCallBack<>();
        manager.forgetPassword(userInfo, callBack);
        return callBack.await();
    }
}
