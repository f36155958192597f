package com.solnevik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solnevik.core.TestCallBack;
import com.solnevik.core.UnionSDK;
import com.solnevik.core.server.account.UserCenter;
import com.solnevik.core.usercenter.UserManager;
import com.solnevik.ui.Fragment.FragmentContainerActivity;
import com.solnevik.ui.ScreenFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndBindScreensTest extends ScreenFixture {

    @Test
    public void exitGivesTheHostCode25WithContent32() throws Exception {
        initOk();
        api.exit(activity, host);
        ExitActivity exit = started(activity, ExitActivity.class);
        // The exit button reports to the host through the callback passed to api.exit.
        click(exit.getWindow().getDecorView(), "dalan_btn_exit_game");
        assertEquals(25, hostCode(1));
        assertEquals(32, answers.get(0).getInt("content"));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void continueGivesNothingAndBackOnTheLoginScreenAsksTheSame() throws Exception {
        FragmentContainerActivity screen = openLogin();
        api.exit(activity, host);
        ExitActivity exit = started(activity, ExitActivity.class);
        // Continue only closes the exit screen and gives the host no callback.
        click(exit.getWindow().getDecorView(), "dalan_btn_continue_game");
        assertTrue(exit.isFinishing());

        // Back on the login screen starts the exit screen from that screen, not from the host
        // activity.
        screen.onBackPressed();
        exit = started(screen, ExitActivity.class);
        click(exit.getWindow().getDecorView(), "dalan_btn_continue_game");
        settle();
        assertTrue(exit.isFinishing());
        assertFalse(screen.isFinishing());
        // Neither continue, from the host nor from the login screen, reached the host callback.
        assertTrue(codes.isEmpty());
    }

    /** onLoginRsp for an account without a phone opens the bind-phone instruction. */
    private BindTelInstructionActivity bindScreen(String name) throws Exception {
        initOk();
        register(name, "secret1");
        login(name, "secret1");
        // The freshly registered account has no phone, which is why the login answer leads to the
        // bind-phone instruction.
        UnionSDK.getInstance().onLoginRsp(activity, UserManager.getInstance().getUserInfo());
        return started(activity, BindTelInstructionActivity.class);
    }

    @Test
    public void bindTelInstructionBindsThePhoneWithTheSmsCode() throws Exception {
        BindTelInstructionActivity bind = bindScreen("phone1");
        View page = bind.getWindow().getDecorView();
        type(page, "dalan_etx_bind_tel_tel", "13900000001");
        click(page, "dalan_btn_bind_tel_get_verification_code");
        // The server holds a code for this phone only once this SMS request has arrived.
        awaitRequests("/sms/bindPhone", 1);
        // The server sends codes from 100000 upward, so this one never matches and the first bind
        // must fail.
        type(page, "dalan_etx_bind_tel_verification_code", "000000");
        click(page, "dalan_btn_at_once_bind");
        waitUntil("the server's answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code does not use up the one sent, so the real code still binds after the
        // failure.
        type(page, "dalan_etx_bind_tel_verification_code", server.codeFor("13900000001"));
        click(page, "dalan_btn_at_once_bind");
        waitUntil("the binding", () -> "绑定手机号码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        TestCallBack<UserCenter> profile = new TestCallBack<>();
        UnionSDK.getInstance().getUserInfo(null, profile, activity);
        assertEquals("13900000001", profile.ok().getPhone());
    }

    @Test
    public void notNowClosesTheBindTelInstruction() throws Exception {
        BindTelInstructionActivity bind = bindScreen("phone2");
        click(bind.getWindow().getDecorView(), "dalan_tv_not_bind_tel");
        assertTrue(bind.isFinishing());
        // Checks the bind path, not the SMS one: leaving without binding must send no bind
        // request.
        assertTrue(server.requests("/code/bindPhone").isEmpty());
    }
}
