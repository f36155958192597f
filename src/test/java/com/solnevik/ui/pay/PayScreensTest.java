package com.solnevik.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevik.core.common.constants.Url;
import com.solnevik.ui.Fragment.FragmentContainerActivity;
import com.solnevik.ui.Js.PayJsInterface;
import com.solnevik.ui.ScreenFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends ScreenFixture {

    /** Logs in on the login screen, then the game buys 600 (cents) worth. */
    private void loginAndBuy() throws Exception {
        register("buyer1", "secret1");
        FragmentContainerActivity screen = openLogin();
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_login");
        type(tab(screen), "dalan_etx_login_account", "buyer1");
        type(tab(screen), "dalan_etx_login_password", "secret1");
        click(tab(screen), "dalan_btn_enter_game");
        // Callback 1 is the login result (0). Every pay outcome below is therefore callback 2.
        assertEquals(0, hostCode(1));
        // Quantity 1 at 600 cents. The order amount checked later is this 600.
        api.buy(activity, "game-order-1", "r1", "勇者", "10", "s1", "一区", "宝石", "p1", "60宝石", 1, 600,
                "http://game.example/notify", "ext1", host);
    }

    private View realNameDialog() throws Exception {
        // The account has no identity bound, so buying shows the real-name dialog before the
        // cashier.
        waitUntil("the real-name dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, "zk_float_btn_account_real_name_name", "张三");
        return dialog;
    }

    /** Buys, binds the identity in the real-name dialog, and gets the cashier. */
    private PayActivity cashier() throws Exception {
        loginAndBuy();
        View dialog = realNameDialog();
        // 17 digits and an X check digit: an 18-character number the server accepts.
        type(dialog, "zk_float_btn_account_real_name_number", "11010119900101123X");
        click(dialog, "dalan_btn_pay_continue");
        return started(activity, PayActivity.class);
    }

    private static WebView page(PayActivity cashier) {
        // The cashier's WebView has no id and is the first child of the content view.
        return (WebView) ((ViewGroup) cashier.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static PayJsInterface bridge(PayActivity cashier) {
        return (PayJsInterface) shadowOf(page(cashier)).getJavascriptInterface(PayJsInterface.INTERFACE_NAME);
    }

    @Test
    public void buyBindsTheIdentityShowsTheCashierAndItsOrderOpensThePayPage() throws Exception {
        PayActivity cashier = cashier();
        assertEquals("11010119900101123X", server.requests("/profile/bindIdentity").get(0).get("id_card"));
        assertEquals(Url.SHOW_PAY_UI, shadowOf(page(cashier)).getLastLoadedUrl());

        // Type 2 leads to the /pay/wechatOrder request checked below.
        bridge(cashier).invokeType(2, "");
        PayRedirectActivity redirect = started(cashier, PayRedirectActivity.class);
        Map<String, String> order = server.requests("/pay/wechatOrder").get(0);
        // The game's order number reaches the server as out_trade_no, and the 600 cents reaches it
        // as total_charge.
        assertEquals("game-order-1", server.requests("/any/pay/order").get(0).get("out_trade_no"));
        assertEquals("600", order.get("total_charge"));
        assertNotNull(order.get("access_token"));
        String payUrl = shadowOf((WebView) view(redirect, "webview")).getLastLoadedUrl();
        // The redirect page loads the pay_url the server returned for the order.
        assertTrue(payUrl, payUrl.startsWith(server.url() + "/paypage?order_no="));

        bridge(cashier).backToGameWithSuccess();
        // Success reports 0, and failure (below) reports 4.
        assertEquals(0, hostCode(2));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void backToGameWithFailureGivesTheHostFour() throws Exception {
        PayActivity cashier = cashier();
        bridge(cashier).backToGameWithFailure();
        assertEquals(4, hostCode(2));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void leavingThroughTheQuitDialogReportsFailure() throws Exception {
        PayActivity cashier = cashier();
        bridge(cashier).showQuitDialog();
        idle();
        Dialog quit = ShadowDialog.getLatestDialog();
        // Continue only closes the quit dialog and keeps the cashier open. Cancel on the second
        // dialog leaves it.
        click(quit.getWindow().getDecorView(), "dalan_btn_pay_continue");
        assertFalse(quit.isShowing());
        assertFalse(cashier.isFinishing());
        bridge(cashier).showQuitDialog();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dalan_btn_pay_cancel");
        assertEquals(4, hostCode(2));
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void anEmptyNameIsRefusedAndClosingTheDialogFailsThePayment() throws Exception {
        loginAndBuy();
        View dialog = realNameDialog();
        // Clears the name that realNameDialog typed.
        type(dialog, "zk_float_btn_account_real_name_name", "");
        click(dialog, "dalan_btn_pay_continue");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        click(dialog, "dalan_btn_pay_cancel");
        assertEquals(4, hostCode(2));
        // The empty name is refused on the device, so no identity request ever reaches the server.
        assertTrue(server.requests("/profile/bindIdentity").isEmpty());
    }

    @Test
    public void thePayPageHandsAppLinksToTheAppAndKeepsWebLinks() throws Exception {
        initOk();
        PayRedirectActivity redirect = Robolectric.buildActivity(PayRedirectActivity.class,
                new Intent().putExtra("h5_pay_url", server.url() + "/paypage?order_no=x")).setup().get();
        WebView page = view(redirect, "webview");
        WebViewClient client = shadowOf(page).getWebViewClient();
        // false means the WebView loads http(s) links itself. true means an app scheme is handed
        // to an ACTION_VIEW intent instead.
        assertFalse(client.shouldOverrideUrlLoading(page, server.url() + "/next"));
        assertTrue(client.shouldOverrideUrlLoading(page, "alipays://platformapi/startapp?appId=1"));
        Intent app = shadowOf(redirect).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("alipays://platformapi/startapp?appId=1", app.getDataString());
    }
}
