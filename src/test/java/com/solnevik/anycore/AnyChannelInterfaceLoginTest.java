package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.View;

import com.solnevik.anycore.bean.SdkInfo;
import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.db.AnyUserDao;
import com.solnevik.anycore.usercenter.widget.FloatView;
import com.solnevik.anycore.usercenter.widget.FloatViewService;
import com.solnevik.anycore.utils.PreferenceUtil;
import com.solnevik.core.TestCallBack;
import com.solnevik.core.server.account.AccountManager;
import com.solnevik.core.server.login.LoginResponse;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.ui.activity.BindTelInstructionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * These tests cover the login answer, token change, the bind-phone prompt and the float button's
 * lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class AnyChannelInterfaceLoginTest extends ScreenFixture {

    private String jpushAlias() {
        // Returns null until a push alias has been stored.
        return activity.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    /** Whether the bind-phone instruction was started since the last look, once the phone check is answered. */
    private boolean bindInstructionStarted(int phoneChecks) throws Exception {
        awaitRequests("/profile/isBindPhone", phoneChecks);
        settle();
        boolean started = false;
        // Every started intent is drained, so the next call sees only activities started after
        // this one.
        for (Intent next; (next = app().getNextStartedActivity()) != null; ) {
            started |= next.getComponent().getClassName().equals(BindTelInstructionActivity.class.getName());
        }
        return started;
    }

    @Test
    public void onLoginRspKeepsTheAccountPrivatelySetsTheAliasAndBindsTheFloatButton() throws Exception {
        initOk();
        String token = loginRsp("player1").getString("token");
        // The key is the third comma-separated part after the first "~". For "a~b,c,k,d" it is
        // "k".
        String key = token.split("~")[1].split(",")[2];
        List<UserInfo> users = AnyUserDao.getInstance(activity).findAllByTimeOrder();
        // The user database is per channel, named after the game channel id.
        assertTrue(activity.getDatabasePath("any_user_" + SdkInfo.getInstance().getGameChannelId() + ".db").exists());
        assertEquals("player1", users.get(0).getUserAccount());
        assertEquals(key, users.get(0).getHashcode());
        // A token carrying a key stores mark 1. The keyless case below stores -99.
        assertEquals(1, users.get(0).getMark());
        assertEquals("player1", PreferenceUtil.getString(activity, "uid"));
        assertEquals(token, PreferenceUtil.getString(activity, "access_token"));
        // The alias is set in the background, so the test polls until it reads "a_" plus the uid.
        waitUntil("the push alias", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "a_player1".equals(jpushAlias());
            }
        });
        // A keyed login binds the float button service exactly once.
        assertEquals(1, app().getBoundServiceConnections().size());
    }

    @Test
    public void aTokenWithoutKeyKeepsTheUidOnly() throws Exception {
        initOk();
        // loginInfo is a JSON string nested in JSON, hence the double escaping. The token has no
        // "~", so it carries no key.
        api.onLoginRsp("{\"loginInfo\":\"{\\\"token\\\":\\\"plain\\\",\\\"uid\\\":\\\"42\\\"}\"}");
        UserInfo user = AnyUserDao.getInstance(activity).findAllByTimeOrder().get(0);
        assertEquals("42", user.getUserAccount());
        assertEquals(-99, user.getMark());
        assertEquals("42", PreferenceUtil.getString(activity, "uid"));
        // Without a key, no float button service is bound.
        assertTrue(app().getBoundServiceConnections().isEmpty());
    }

    @Test
    public void changeTokenWithAWrongKeyFailsWithTheServersMessage() throws Exception {
        initOk();
        LoginResponse login = accountLogin("player3");
        // A wrong signing key makes the server reject the change, and its message reaches fail()
        // unchanged.
        AnyChannelInterface.setDebugTokenKey("not-the-key");
        AnyCb<Object> cb = new AnyCb<>();
        AnyChannelInterface.changeToken(activity, login.getAuthorizeCode(), login.getUnionUserAccount(), cb);
        assertEquals("签名错误", cb.fail());
    }

    @Test
    public void onlyAnAccountWithoutAPhoneIsAskedToBindOne() throws Exception {
        initOk();
        JSONObject answer = loginRsp("player4");
        // The first login finds no phone, so after one phone check the bind instruction is
        // started.
        assertTrue(bindInstructionStarted(1));

        com.solnevik.core.common.bean.UserInfo phone = new com.solnevik.core.common.bean.UserInfo();
        phone.setTelNum("13900000004");
        TestCallBack<Object> sms = new TestCallBack<>();
        // The code is requested under "bindPhone", and server.codeFor returns that code for the
        // binding.
        new AccountManager().requestVerifyCode(phone, "bindPhone", sms);
        sms.ok();
        TestCallBack<Object> bound = new TestCallBack<>();
        new AccountManager().bindPhone(UserManager.getInstance().getUserInfo(), "13900000004",
                server.codeFor("13900000004"), bound);
        bound.ok();
        // The same login answer triggers a second phone check, this time with the phone bound.
        api.onLoginRsp(new JSONObject().put("loginInfo", answer.toString()).toString());
        assertFalse(bindInstructionStarted(2));
    }

    @Test
    public void lifecycleCallsReachTheChannelAndDriveTheFloatButton() throws Exception {
        initOk();
        loginRsp("player2");
        // the system connects the bound service: it shows its button on the game's window
        ServiceConnection connection = app().getBoundServiceConnections().get(0);
        FloatViewService service = Robolectric.setupService(FloatViewService.class);
        connection.onServiceConnected(new ComponentName(activity, FloatViewService.class),
                service.onBind(new Intent(activity, FloatViewService.class)));
        // The button is added to the game's window and is visible at once.
        FloatView button = window(FloatView.class);
        assertEquals(View.VISIBLE, button.getVisibility());

        // onPause hides the button and onResume shows it again. The later calls are only checked
        // not to throw.
        api.onPause(activity);
        assertEquals(View.GONE, button.getVisibility());
        api.onResume(activity, null);
        assertEquals(View.VISIBLE, button.getVisibility());
        api.onStop(activity);
        api.onRestart(activity);
        api.onNewIntent(activity, new Intent());
        api.onActivityResult(activity, 1, 0, null);
        api.onWindowFocusChanged(activity, true, null);
        api.onDestroy(activity);
        settle();
        // onDestroy unbinds the very connection made at login.
        assertTrue(app().getUnboundServiceConnections().contains(connection));
    }
}
