package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalan.union.dl_base.interfaces.IAccountActionListener;
import com.solnevik.anycore.bean.RoleInfo;
import com.solnevik.anycore.utils.SignUtils;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.server.pay.PayManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SolneVikChannelTest extends HostFixture {

    private static JSONObject role(int action) throws Exception {
        // role(n) gets roleID "r" + n, e.g. role(3) gives "r3", so each request can be matched to
        // its action.
        return new JSONObject().put("action", action).put("serverID", "s1").put("serverName", "一区")
                .put("roleID", "r" + action).put("roleName", "勇者").put("roleLevel", "10").put("vipLevel", "2")
                .put("balance", "6.5").put("partyName", "公会").put("role_create_time", "1700000000")
                .put("role_update_time", "1700000100");
    }

    private static RoleInfo prop() {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setAction(RoleInfo.ActionCode.UPDATE_ROLE);
        roleInfo.setServer_id("s1");
        roleInfo.setRole_id("r1");
        return roleInfo;
    }

    @Test
    public void uploadUserDataSendsActionsOneToThreeAndSkipsFourAndAnEmptyBalance() throws Exception {
        initOk();
        // Role "r0" has an empty balance and must not appear in what was sent.
        api.uploadUserData(activity, role(1).put("roleID", "r0").put("balance", ""));
        // Actions go from 4 down to 1. Comparing as a set ignores the order requests arrive in.
        for (int action = 4; action >= 1; action--) {
            api.uploadUserData(activity, role(action));
        }
        awaitRequests("/any/role/update", 3);
        // The settle after three requests lets a fourth one show up if it were sent.
        settle();
        // role "r<n>" was uploaded with action n
        Set<String> sent = new HashSet<>();
        for (Map<String, String> request : server.requests("/any/role/update")) {
            sent.add(request.get("role_id") + ":" + request.get("action"));
        }
        assertEquals(new HashSet<>(Arrays.asList("r1:1", "r2:2", "r3:3")), sent);
    }

    @Test
    public void uploadPropDataReachesTheServerAndTheChannel() throws Exception {
        initOk();
        RoleInfo roleInfo = prop();
        // Every amount is distinct, so a swapped field changes the joined "600/60/5400/40".
        roleInfo.setCoin(600);
        roleInfo.setBind_coin(60);
        roleInfo.setRemain_coin(5400);
        roleInfo.setRemain_bind_coin(40);
        roleInfo.setItem_count(2);
        roleInfo.setItem_name("宝石");
        roleInfo.setItem_desc("60宝石");
        AnyCb<Object> cb = new AnyCb<>();
        AnyChannelInterface.uploadPropData(activity, roleInfo, cb);
        // Success hands back the same RoleInfo that was uploaded.
        assertEquals(roleInfo, cb.ok());
        Map<String, String> sent = server.requests("/any/role/prop").get(0);
        assertEquals("3", sent.get("action"));
        assertEquals("600/60/5400/40", sent.get("coin") + "/" + sent.get("bind_coin") + "/"
                + sent.get("remain_coin") + "/" + sent.get("remain_bind_coin"));
        assertEquals("2 宝石 60宝石", sent.get("item_count") + " " + sent.get("item_name") + " " + sent.get("item_desc"));
    }

    @Test
    public void nothingIsUploadedWhenTheServerTurnsRoleUpdatesOff() throws Exception {
        // The switch is set before init.
        server.setUpdateRole(0);
        initOk();
        api.uploadUserData(activity, role(1));
        AnyChannelInterface.uploadPropData(activity, prop(), new AnyCb<>());
        settle();
        assertTrue(server.requests("/any/role/update").isEmpty());
        assertTrue(server.requests("/any/role/prop").isEmpty());
    }

    @Test
    public void logoutWithACallbackReportsCode22() throws Exception {
        initOk();
        Dispatch cb = new Dispatch();
        api.logout(activity, cb);
        assertEquals(Integer.valueOf(22), cb.await(1).codes.get(0));
    }

    @Test
    public void aLogoutFromTheSdkReachesTheAccountListener() throws Exception {
        initOk();
        final boolean[] loggedOut = {false};
        api.login(activity, new Dispatch(), new IAccountActionListener() {
            @Override
            public void onAccountLogout() {
                loggedOut[0] = true;
            }
        });
        UnionSDK.getInstance().logout(activity);
        // No wait comes before this assertion, so the listener must run inside logout.
        assertTrue(loggedOut[0]);
    }

    @Test
    public void huaweigetSignReturnsTheServersSign() throws Exception {
        String json = "{\"productId\":\"gem_60\"}";
        AnyCb<Object> cb = new AnyCb<>();
        AnyChannelInterface.huaweigetSign(json, cb);
        // The expected sign is md5 of the JSON, "&", and the token key.
        assertEquals(SignUtils.md5(json + "&" + server.tokenKey()), cb.ok());
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void loginAndBuyGoThroughTheAccountSdk() throws Exception {
        initOk();
        Dispatch loginCb = new Dispatch();
        api.login(activity, loginCb, null);
        // the login screen hands its result to UnionSDK
        LoginResponse login = accountLogin("payer");
        // This call stands in for the channel's login screen.
        UnionSDK.sLoginInnerCallback.onSuccess(login);
        JSONObject json = loginCb.await(1).data.get(0);
        assertEquals(Integer.valueOf(0), loginCb.codes.get(0));
        assertEquals(login.getAuthorizeCode(), json.getString("session_id"));
        assertEquals("payer", new JSONObject(json.getString("extra")).getString("uid"));

        PayManager.getInstance().init(null, null);
        // Amount 600 must arrive as total_fee "600" at the server and as total_charge 600 at
        // UnionSDK.
        api.buy(activity, "G-1001", "r1", "勇者", "10", "s1", "一区", "宝石", "gem_60", "60宝石", 1, 600,
                "https://game.example/notify", "ext-9", new Dispatch());
        waitUntil("the payment at UnionSDK", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PayManager.getInstance().getPaymentInfo() != null;
            }
        });
        Object payInfo = PayManager.getInstance().getPaymentInfo();
        Map<String, String> order = server.requests("/any/pay/order").get(0);
        assertEquals("G-1001", order.get("out_trade_no"));
        assertEquals("600", order.get("total_fee"));
        // UnionSDK's order number starts with "SV" and is not the game's "G-1001".
        assertTrue(((String) field(payInfo, "out_trade_no")).startsWith("SV"));
        assertEquals(600, field(payInfo, "total_charge"));
        assertEquals("gem_60", field(payInfo, "product_id"));
        assertEquals(1, field(payInfo, "product_amount"));
        assertEquals("60宝石", field(payInfo, "product_desc"));
        assertEquals("r1", field(payInfo, "role_id"));
        assertEquals("勇者", field(payInfo, "role_name"));
        assertEquals("s1", field(payInfo, "server_id"));
        assertEquals("ext-9", field(payInfo, "extend"));
    }
}
