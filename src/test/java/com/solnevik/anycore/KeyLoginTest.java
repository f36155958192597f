package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.solnevik.anycore.db.AnyUserDao;
import com.solnevik.anycore.ui.AnyShowBYLoginNewUiActivity;
import com.solnevik.anycore.ui.InvokeUi;
import com.solnevik.core.UnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class KeyLoginTest extends ScreenFixture {

    private Dispatch login;
    private View page;
    private AnyShowBYLoginNewUiActivity screen;

    /** Key accounts saved by earlier logins; the game logs in again and opens the key-login screen. */
    @Before
    public void keyLoginScreen() throws Exception {
        // Two logins save two key accounts. player1 logs in last, so it is the one shown on the
        // screen.
        initOk();
        loginRsp("player0");
        loginRsp("player1");
        login = new Dispatch();
        // A pending login makes the screen's result arrive at this Dispatch.
        api.login(activity, login, null);
        new InvokeUi().invokeBYApiLoginNewUIFragment(activity, true);
        screen = open(AnyShowBYLoginNewUiActivity.class);
        page = screen.getWindow().getDecorView();
    }

    /** The account of the token ("<code>~1,<account>,<key>") the game's server trades for what the host's login callback got. */
    private String loggedInAccount() throws Exception {
        JSONObject json = login.await(1).data.get(0);
        assertEquals(Integer.valueOf(0), login.codes.get(0));
        String uid = new JSONObject(json.getString("extra")).getString("uid");
        // For "c~1,player0,k", splitting on "~" gives "1,player0,k", and index 1 after splitting
        // on "," is "player0".
        return changeToken(json.getString("session_id"), uid).getString("token").split("~")[1].split(",")[1];
    }

    @Test
    public void theSavedAccountsAreListedAndOneLogsInByKey() throws Exception {
        assertEquals(View.VISIBLE, view(page, "ll_login_QQ").getVisibility());
        assertEquals(View.GONE, view(page, "ll_login_WX").getVisibility());
        assertEquals("player1", text(page, "tv_yyb_newui_qqnickname"));
        view(page, "iv_any_qq_drop").performClick();
        ListView accounts = view(app().getLatestPopupWindow().getContentView(), "lv_yyb_newUI_account");
        assertEquals(2, accounts.getAdapter().getCount());
        // player1 sits at position 0, and the earlier login, player0, sits at position 1.
        View player0 = accounts.getAdapter().getView(1, null, accounts);
        assertEquals("player0", text(player0, "tv_any_newui_nickname"));
        view(player0, "tv_any_newui_nickname").performClick();
        assertEquals("player0", loggedInAccount());
        assertEquals("player0", server.requests("/any/account/hash").get(0).get("account"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void toBYLoginOpensTheChannelLoginWithTheGamesCallback() throws Exception {
        // Cleared first, so the non-null check proves this click set it.
        UnionSDK.sLoginInnerCallback = null;
        view(page, "tvAnyToBYLogin").performClick();
        assertNotNull("the channel's login screen was asked for", UnionSDK.sLoginInnerCallback);
        assertTrue(screen.isFinishing());
        UnionSDK.sLoginInnerCallback.onSuccess(accountLogin("player2"));
        assertEquals(Integer.valueOf(0), login.await(1).codes.get(0));
    }

    @Test
    public void aStaleKeyIsRefusedWithTheServersMessage() throws Exception {
        // player1's stored key is replaced, then the screen is reopened to show the changed
        // account.
        AnyUserDao.getInstance(activity).update("player1", "stale");
        screen.finish();
        new InvokeUi().invokeBYApiLoginNewUIFragment(activity, true);
        final View again = open(AnyShowBYLoginNewUiActivity.class).getWindow().getDecorView();
        view(again, "tv_yyb_newui_qqnickname").performClick();
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "秘钥已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refused key never reaches the game's login callback.
        assertTrue(login.codes.isEmpty());
    }
}
