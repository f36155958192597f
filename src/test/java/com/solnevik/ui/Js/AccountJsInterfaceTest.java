package com.solnevik.ui.Js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.solnevik.anycore.ui.BaseWebView;
import com.solnevik.core.common.bean.UnionUserInfo;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.ui.Fragment.FragmentContainerActivity;
import com.solnevik.ui.ScreenFixture;
import com.solnevik.ui.activity.BindTelInstructionActivity;
import com.solnevik.ui.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The H5 bridge called as a page would; the page's WebView records what is pushed to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJsInterfaceTest extends ScreenFixture {
    /**
     * A copy-on-write list lets pushedTo stream over the pushes while a callback adds one.
     */
    private final List<String> pushed = new CopyOnWriteArrayList<>();
    private AccountJsInterface bridge;

    @Before
    public void openPage() {
        // loadUrl records each push instead of loading it.
        BaseWebView page = new BaseWebView(activity) {
            @Override
            public void loadUrl(String url) {
                pushed.add(url);
            }
        };
        bridge = new AccountJsInterface(activity);
        bridge.setWebView(page);
    }

    /** What was pushed to window.<callback>(...). */
    private JSONObject pushedTo(String callback) throws Exception {
        final String call = "javascript:window." + callback + "(";
        waitUntil(callback, () -> pushed.stream().anyMatch(url -> url.startsWith(call)));
        String url = pushed.stream().filter(u -> u.startsWith(call)).findFirst().get();
        // Strips the prefix and the final parenthesis, so "javascript:window.onInit({...})" gives
        // "{...}".
        return new JSONObject(url.substring(call.length(), url.length() - 1));
    }

    /** The data of a successful answer. */
    private JSONObject answer(String callback) throws Exception {
        JSONObject answer = pushedTo(callback);
        // A state of 1 marks success; failures are read through pushedTo instead.
        assertEquals(1, answer.getInt("state"));
        return answer.getJSONObject("data");
    }

    /** Inits through the page, registers the account with password secret1, then types the given password on the login screen. */
    private void logInOnThePage(String account, String password) throws Exception {
        bridge.sdkInit("{\"callback\":\"onInit\"}");
        answer("onInit");
        register(account, "secret1");
        bridge.login("{\"callback\":\"onLogin\"}");
        // login opens the same login screen that the native flow uses.
        FragmentContainerActivity screen = started(activity, FragmentContainerActivity.class);
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_login");
        type(tab(screen), "dalan_etx_login_account", account);
        type(tab(screen), "dalan_etx_login_password", password);
        click(tab(screen), "dalan_btn_enter_game");
    }

    @Test
    public void sdkInitLoginOnLoginRspAndLogoutAnswerThePage() throws Exception {
        logInOnThePage("h5user", "secret1");
        assertFalse(answer("onLogin").getString("authorize_code").isEmpty());

        // the game's server answers the page with the account; the page hands it back
        UnionUserInfo user = UserManager.getInstance().getUserInfo();
        // The page sends the id as a number, parsed from the user's union_user_id.
        bridge.onLoginRsp(new JSONObject().put("callback", "onRsp").put("id", Integer.parseInt(user.getUnion_user_id()))
                .put("access_token", user.getAccess_token()).put("username", "h5user").toString());
        assertEquals("h5user", answer("onRsp").getString("username"));
        // onLoginRsp also opens the bind-phone instruction screen.
        started(activity, BindTelInstructionActivity.class);

        assertTrue(new JSONObject(bridge.getSdkInfo()).length() > 0);
        assertFalse(bridge.getSign("{\"time\":\"1700000000\",\"scope\":\"base\"}").isEmpty());

        bridge.logout("{\"callback\":\"onLogout\"}");
        assertEquals("h5user", answer("onLogout").getString("username"));
        // Logout also pushes BYh5gameFloatLogout to the page with state 1.
        answer("BYh5gameFloatLogout");
    }

    @Test
    public void aFailedLoginAnswersThePageWithState0() throws Exception {
        logInOnThePage("h5fail", "wrong11");
        assertEquals(0, pushedTo("onLogin").getInt("state"));
    }

    @Test
    public void aFailedInitAfterGetSdkInfoAnswersThePageWithState0() throws Exception {
        // getSdkInfo is called before init, and init after it must still answer the page on
        // failure.
        bridge.getSdkInfo();
        server.stop();
        bridge.sdkInit("{\"callback\":\"onInit\"}");
        assertEquals(0, pushedTo("onInit").getInt("state"));
    }

    @Test
    public void bootPaysAndAnswersThePage() throws Exception {
        bridge.sdkInit("{\"callback\":\"onInit\"}");
        register("h5pay", "secret1");
        login("h5pay", "secret1");
        // an order that lacks its fields is not paid
        bridge.boot("{\"callback\":\"onBoot\",\"out_trade_no\":\"h5-order-0\"}");
        // Settling gives the order time to reach the identity check before the test checks it did
        // not.
        settle();
        assertTrue(server.requests("/profile/isBindIdentity").isEmpty());
        bridge.boot(new JSONObject().put("callback", "onBoot").put("out_trade_no", "h5-order-1").put("game_coin", 60)
                .put("server_id", "s1").put("role_id", "r1").put("role_name", "勇者").put("product_id", "p1")
                .put("total_fee", 600).put("product_name", "宝石").put("extend", "e1").toString());
        // The full order first asks for a real name, and only continuing it opens the cashier.
        waitUntil("the real-name dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, "zk_float_btn_account_real_name_name", "李四");
        type(dialog, "zk_float_btn_account_real_name_number", "110101199001011234");
        click(dialog, "dalan_btn_pay_continue");
        PayActivity cashier = started(activity, PayActivity.class);
        View page = ((ViewGroup) cashier.findViewById(android.R.id.content)).getChildAt(0);
        ((PayJsInterface) shadowOf((android.webkit.WebView) page).getJavascriptInterface(PayJsInterface.INTERFACE_NAME))
                .backToGameWithSuccess();
        assertTrue(answer("onBoot").has("order_no"));
        // The refused order added none, so both identity checks belong to the paid order.
        assertEquals(2, server.requests("/profile/isBindIdentity").size());
    }
}
