package com.solnevik.ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solnevik.core.common.bean.SdkInfo;
import com.solnevik.ui.ScreenFixture;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends ScreenFixture {

    /**
     * Switches to the login tab, fills both fields and taps enter, and returns the tab for later
     * checks.
     */
    private View loginTab(FragmentContainerActivity screen, String account, String password) {
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_login");
        View tab = tab(screen);
        type(tab, "dalan_etx_login_account", account);
        type(tab, "dalan_etx_login_password", password);
        click(tab, "dalan_btn_enter_game");
        return tab;
    }

    @Test
    public void loginTabLogsInClosesTheScreenAndTellsTheHost() throws Exception {
        register("player1", "secret1");
        FragmentContainerActivity screen = openLogin();
        loginTab(screen, "player1", "secret1");
        // hostCode(1) waits for one answer to the host and returns its code.
        assertEquals(0, hostCode(1));
        JSONObject extra = new JSONObject(answers.get(0).getString("extra"));
        assertEquals("player1", extra.getString("uid"));
        assertEquals("800", extra.getString("junior_id"));
        assertEquals("80001", extra.getString("junior_app_id"));
        assertTrue(screen.isFinishing());
        // the saved account and password stay in the app's own database folder
        assertTrue(screen.getDatabasePath("zk_user_" + SdkInfo.getInstance().getAppId() + ".db").exists());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() throws Exception {
        FragmentContainerActivity screen = openLogin();
        // Each empty field is refused with its own toast.
        loginTab(screen, "", "secret1");
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        loginTab(screen, "player1", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reaches the server.
        assertTrue(server.requests("/account/authorize").isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheScreenStays() throws Exception {
        register("player2", "secret2");
        FragmentContainerActivity screen = openLogin();
        loginTab(screen, "player2", "wrong22");
        // The refusal arrives asynchronously, so the test waits for the request and then for the
        // toast.
        awaitRequests("/account/authorize", 1);
        waitUntil("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The host is told nothing about a failed login.
        assertTrue(codes.isEmpty());
    }
}
