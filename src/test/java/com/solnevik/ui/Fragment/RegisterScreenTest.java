package com.solnevik.ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.solnevik.core.db.UserDao;
import com.solnevik.ui.ScreenFixture;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest extends ScreenFixture {

    /**
     * agreed sets the agreement box, and registration must not be sent without it.
     */
    private View registerTab(FragmentContainerActivity screen, boolean agreed) {
        click(screen.getWindow().getDecorView(), "dalan_rbtn_tab_register");
        View tab = tab(screen);
        type(tab, "dalan_etx_register_account", "newbie1");
        type(tab, "dalan_etx_register_password", "secret1");
        ((CheckBox) view(tab, "dalan_chk_agreement")).setChecked(agreed);
        click(tab, "dalan_btn_register");
        return tab;
    }

    /** The login screen with its controller, to destroy it as the system does once the user has left. */
    private ActivityController<FragmentContainerActivity> leavableLogin() throws Exception {
        // startedWithController keeps the controller so a test can destroy the screen itself.
        initOk();
        api.login(activity, host, null);
        return startedWithController(activity, FragmentContainerActivity.class);
    }

    private static View generated(FragmentContainerActivity screen) throws Exception {
        final View tab = tab(screen);
        // The one-key tab fills in its generated account asynchronously.
        waitUntil("the generated account", () -> !text(tab, "dalan_tx_one_key_register_account").isEmpty());
        return tab;
    }

    private String uid(int n) throws Exception {
        // n counts answers given to the host, and the uid comes from that answer's extra JSON.
        return new JSONObject(answers.get(n).getString("extra")).getString("uid");
    }

    @Test
    public void registerTabRegistersAndLogsIn() throws Exception {
        FragmentContainerActivity screen = openLogin();
        registerTab(screen, true);
        assertEquals(0, hostCode(1));
        assertEquals("newbie1", uid(0));
        assertEquals("secret1", server.requests("/account/register").get(0).get("password"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerWithoutTheAgreementSendsNothing() throws Exception {
        FragmentContainerActivity screen = openLogin();
        registerTab(screen, false);
        // Settling lets any request be sent before the test checks that none was.
        settle();
        assertTrue(server.requests("/account/register").isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void oneKeyRegisterShowsTheNewAccountRegistersAndSavesTheScreenShot() throws Exception {
        View tab = generated(openLogin());
        String account = text(tab, "dalan_tx_one_key_register_account");
        assertFalse(text(tab, "dalan_etx_one_key_register_password").isEmpty());
        assertEquals(View.VISIBLE, view(tab, "dalan_tv_register_instruction").getVisibility());
        click(tab, "dalan_btn_at_once_register");
        assertEquals(0, hostCode(1));
        assertEquals(account, uid(0));
        // The one-key registration leaves exactly one screenshot in Pictures, named with the
        // oneKeyRegisterAccount_ prefix.
        File[] shots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().startsWith("oneKeyRegisterAccount_"));
    }

    @Test
    public void oneKeyRegisterWithNoDelayRegistersByItself() throws Exception {
        // With a delay of 0, opening the screen alone registers the generated account and logs it
        // in.
        server.setAutoRegistSec(0);
        openLogin();
        assertEquals(0, hostCode(1));
        assertEquals(1, server.requests("/account/register").size());
    }

    @Test
    public void refreshingTheOneKeyAccountLeavesOneCountdown() throws Exception {
        final View tab = generated(openLogin());
        final String first = text(tab, "dalan_tx_one_key_register_account");
        // Refreshing generates a new account and restarts the countdown.
        click(tab, "dalan_imgBtn_account_fresh");
        waitUntil("the new account", () -> !first.equals(text(tab, "dalan_tx_one_key_register_account")));
        // Six seconds of looper time let any countdown run out, and exactly one register request
        // shows that the first account's countdown was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, hostCode(1));
        assertEquals(1, server.requests("/account/register").size());
    }

    @Test
    public void aCountdownLeftRunningByADestroyedScreenRegistersNothing() throws Exception {
        ActivityController<FragmentContainerActivity> screen = leavableLogin();
        generated(screen.get());
        // Destroyed as the system does once the user has left, while the countdown is still
        // pending.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Settling lets any late request be sent before the test checks that none was.
        settle();
        assertTrue(server.requests("/account/register").isEmpty());
    }

    @Test
    public void aOneKeyRegistrationAnsweredAfterTheScreenIsGoneStillLogsIn() throws Exception {
        ActivityController<FragmentContainerActivity> screen = leavableLogin();
        view(generated(screen.get()), "dalan_btn_at_once_register").performClick();
        // The request is already in flight when the screen is destroyed, and the host must still
        // get its answer.
        screen.pause().stop().destroy();
        assertEquals(0, hostCode(1));
    }

    @Test
    public void aRegistrationRefusedAfterTheScreenIsGoneStillSaysWhy() throws Exception {
        register("taken1", "secret1");
        ActivityController<FragmentContainerActivity> screen = leavableLogin();
        click(screen.get().getWindow().getDecorView(), "dalan_rbtn_tab_register");
        View tab = tab(screen.get());
        type(tab, "dalan_etx_register_account", "taken1");
        type(tab, "dalan_etx_register_password", "secret1");
        ((CheckBox) view(tab, "dalan_chk_agreement")).setChecked(true);
        view(tab, "dalan_btn_register").performClick();
        // The refusal comes after the destroy, and its toast must still appear.
        screen.pause().stop().destroy();
        waitUntil("the server's answer", () -> "该账号已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oneKeyLoginDropsTheSavedAccountsDownAndLogsInTheChosenOne() throws Exception {
        register("saved1", "secret1");
        register("saved2", "secret2");
        // Logging both in saves both, and the last one logged in is shown first.
        login("saved1", "secret1");
        login("saved2", "secret2");
        FragmentContainerActivity screen = openLogin();
        View tab = tab(screen);
        assertEquals("saved2", text(tab, "dalan_tx_one_key_login_account"));
        click(tab, "dalan_llyt_one_key_login_account");
        // The saved accounts are listed in a popup below the account line.
        ListView list = view(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView(), "zk_lv_account");
        assertEquals(2, list.getAdapter().getCount());
        // The list order is not fixed, so saved1's row is looked up.
        int saved1 = "saved1".equals(list.getAdapter().getItem(0)) ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(saved1, null, list), saved1, saved1);
        assertEquals("saved1", text(tab, "dalan_tx_one_key_login_account"));
        click(tab, "dalan_btn_enter_game");
        assertEquals(0, hostCode(1));
        assertEquals("saved1", uid(0));
        // The two earlier logins made the first two authorize requests, and this third one sends
        // saved1's saved password.
        assertEquals("secret1", server.requests("/account/authorize").get(2).get("password"));
    }

    @Test
    public void aFailedOneKeyLoginMovesToTheLoginTabWithTheAccount() throws Exception {
        register("saved3", "secret3");
        login("saved3", "secret3");
        // Changing the saved password makes the one-key login fail.
        UserDao.getInstance(activity).update("saved3", "changed");
        FragmentContainerActivity screen = openLogin();
        click(tab(screen), "dalan_btn_enter_game");
        waitUntil("the server's answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failure moves to the login tab with the account already filled in.
        assertEquals("saved3", text(tab(screen), "dalan_etx_login_account"));
        assertTrue(codes.isEmpty());
    }
}
