package com.solnevik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.sdk.invoke.InvokeUi;
import com.solnevik.core.TestCallBack;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.common.bean.UserInfo;
import com.solnevik.core.common.constants.Url;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.ui.Fragment.FragmentContainerActivity;
import com.solnevik.ui.Js.ServiceJsInterface;
import com.solnevik.ui.ScreenFixture;
import com.solnevik.ui.floatview.CommonFragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest extends ScreenFixture {

    private void bindPhone(String phone) throws Exception {
        UserInfo user = new UserInfo();
        user.setTelNum(phone);
        // The code is sent asynchronously, so the test polls the server for it instead of reading
        // it at once.
        new AccountManager().requestVerifyCode(user, "bindPhone", new TestCallBack<>());
        waitUntil("the SMS code", () -> server.codeFor(phone) != null);
        TestCallBack<Object> bound = new TestCallBack<>();
        // The reset below looks the account up by phone, so the phone has to be bound first.
        UnionSDK.getInstance().onCheckBindPhone(phone, server.codeFor(phone), bound, activity);
        bound.ok();
    }

    private static void assertKefuPage(View root) {
        WebView page = view(root, "dalan_wv_service");
        // Both the page address and the JS bridge it depends on must be present.
        assertEquals(Url.SERVICE_UI, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface(ServiceJsInterface.INTERFACE_NAME) instanceof ServiceJsInterface);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        register("player3", "secret3");
        login("player3", "secret3");
        bindPhone("13800000003");
        FragmentContainerActivity screen = openLogin();
        // The login tab is selected first, so tab() returns the fragment that holds the link.
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_login");
        click(tab(screen), "dalan_tv_forget_password");
        NewUIFindPswActivity reset = started(screen, NewUIFindPswActivity.class);
        View page = reset.getWindow().getDecorView();
        type(page, "newui_etx_phone_account", "13800000003");
        click(page, "newui_textview_verify");
        // A code exists on the server for the phone only after this request.
        awaitRequests("/sms/forgot", 1);
        type(page, "newui_etx_find_psw_verify", server.codeFor("13800000003"));
        type(page, "newui_etx_login_password", "newpass3");
        click(page, "newui_btn_find_psw");
        waitUntil("the reset", reset::isFinishing);
        assertEquals("修改密码成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves the reset changed it on the server.
        login("player3", "newpass3");
    }

    @Test
    public void theForgottenAccountLinkAndInvokeServiceShowTheKefuPage() throws Exception {
        FragmentContainerActivity screen = openLogin();
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_login");
        click(tab(screen), "dalan_tv_forget_account");
        // The forgotten-account link replaces the shown fragment in the same screen. No Activity
        // is started.
        assertKefuPage(tab(screen));

        // Started from the host activity, the service page opens in its own container with a title
        // and a back button.
        new InvokeUi().invokeService(activity);
        CommonFragmentContainerActivity service = started(activity, CommonFragmentContainerActivity.class);
        View page = service.getWindow().getDecorView();
        assertEquals("客服中心", text(page, "zk_float_btn_account_title"));
        assertKefuPage(page);
        click(page, "zk_float_btn_account_back");
        assertTrue(service.isFinishing());
    }

    @Test
    public void contactCopiesTheWechatName() throws Exception {
        initOk();
        // Built directly rather than started by a screen. initOk() must run first so the SDK holds
        // the config.
        NewUIContactActivity contact = Robolectric.buildActivity(NewUIContactActivity.class).setup().get();
        click(contact.getWindow().getDecorView(), "newui_ui_contact");
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The name is the server's wx setting, which defaults to "solnevik_kefu".
        assertEquals("solnevik_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        // Besides the toast, a popup repeats the copied name.
        View hint = shadowOf(contact.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(text(hint, "tv_newui_ex_hint").contains("solnevik_kefu"));
    }

    @Test
    public void theAgreementLinkOpensTheProtocol() throws Exception {
        FragmentContainerActivity screen = openLogin();
        // The protocol link sits on the register tab, not the login tab.
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_register");
        click(tab(screen), "dalan_tv_protocol");
        ProtocolActivity protocol = started(screen, ProtocolActivity.class);
        click(protocol.getWindow().getDecorView(), "dalan_close");
        assertTrue(protocol.isFinishing());
    }
}
