package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.solnevik.anycore.bean.UserInfo;
import com.solnevik.anycore.http.AccountManager;
import com.solnevik.anycore.ui.LoginNotifacationActivity;
import com.solnevik.core.server.login.LoginResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginNoticeTest extends ScreenFixture {

    @Before
    public void notice() throws Exception {
        // The notice is set before init.
        server.setNotice("7", "停服公告", "今晚维护");
        initOk();
    }

    /** Waits until the account info of the n-th login was answered, then looks for a notice screen. */
    private Intent noticeAfterLogin(final int logins) throws Exception {
        awaitRequests("/any/account/info", logins);
        // The notice screen is started after the info answer arrives, so background work gets time
        // to start it.
        settle();
        Intent next;
        // Every started screen is drained. The first notice screen found is returned, or null if
        // there is none.
        while ((next = app().getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(LoginNotifacationActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void anUnseenNoticeIsShownOnceToAnAccountWithoutPhone() throws Exception {
        loginRsp("player1");
        LoginNotifacationActivity screen = open(LoginNotifacationActivity.class);
        View page = screen.getWindow().getDecorView();
        assertEquals("停服公告", text(page, "tv_by_noti_title"));
        assertEquals("今晚维护", text(page, "tv_by_noti_content"));

        // A second account logging in after the notice was shown gets no notice.
        loginRsp("player3");
        assertNull(noticeAfterLogin(2));
    }

    @Test
    public void anAccountWithABoundPhoneGetsNoNotice() throws Exception {
        // The phone is bound through a verify code before the login result reaches the plug-in.
        LoginResponse login = accountLogin("player2");
        UserInfo user = new UserInfo();
        user.setUid("player2");
        user.setTelNum("13800000002");
        AnyCb<Object> sms = new AnyCb<>();
        new AccountManager().requestVerifyCode(user, "bindPhone", sms);
        sms.ok();
        user.setVerifyCode(server.codeFor("13800000002"));
        AnyCb<Object> bind = new AnyCb<>();
        new AccountManager().bindTel(user, bind);
        bind.ok();

        JSONObject answer = changeToken(login.getAuthorizeCode(), login.getUnionUserAccount());
        api.onLoginRsp(new JSONObject().put("loginInfo", answer.toString()).toString());
        assertNull(noticeAfterLogin(1));
    }
}
