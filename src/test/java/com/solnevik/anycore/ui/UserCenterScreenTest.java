package com.solnevik.anycore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solnevik.anycore.ScreenFixture;
import com.solnevik.anycore.db.DbNotifacationDao;
import com.solnevik.anycore.usercenter.widget.FloatView;
import com.solnevik.anycore.usercenter.widget.FloatViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Covers the user centre reached from the float button: phone bind and unbind, and the notice
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterScreenTest extends ScreenFixture {

    private static final String PHONE = "13800000001";

    /** 个人中心 opened from the float button that onLoginRsp binds. */
    private AccountActivity openCentre() throws Exception {
        initOk();
        loginRsp("player1");
        // onLoginRsp only binds the float button's service; connecting it here is what puts the
        // button's window up.
        bind(FloatViewService.class);
        window(FloatView.class).performClick();
        return open(AccountActivity.class);
    }

    /** On the bind / unbind screen: phone, SMS code button, then the code and 提交. */
    private CommonFragmentContainerActivity phoneScreen(Activity centre, String entry) throws Exception {
        view(centre, entry).performClick();
        CommonFragmentContainerActivity screen = open(CommonFragmentContainerActivity.class);
        ((EditText) view(screen, "any_float_btn_account_bind_phone_number")).setText(PHONE);
        // The send count is taken before the click, so the wait below is for this click's request
        // and not for one from an earlier bind.
        final int sent = server.requests("/any/sms/send").size();
        view(screen, "any_float_btn_account_bind_phone_get_code").performClick();
        awaitRequests("/any/sms/send", sent + 1);
        return screen;
    }

    /**
     * The submit button's id has a different prefix from the other ids on this screen.
     */
    private void submit(Activity screen, String code) {
        ((EditText) view(screen, "any_float_btn_account_bind_phone_code")).setText(code);
        view(screen, "zk_float_btn_account_bind_phone_send").performClick();
    }

    /**
     * The centre's phone line changes only after a server answer, so it is polled rather than read
     * once.
     */
    private void waitForPhone(final Activity centre, final String shown) throws Exception {
        waitUntil("the centre to show " + shown, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(centre.getWindow().getDecorView(), "zk_float_btn_account_item_bindPhone").equals(shown);
            }
        });
    }

    @Test
    public void theFloatButtonOpensTheCentreWhereAPhoneIsBoundAndUnbound() throws Exception {
        AccountActivity centre = openCentre();
        assertEquals("个人中心", text(centre.getWindow().getDecorView(), "zk_float_btn_account_title"));
        assertEquals("您的账号：player1", text(centre.getWindow().getDecorView(), "zk_float_btn_account_user_name"));
        assertEquals(View.GONE, view(centre, "any_usercenter_unbind").getVisibility());

        CommonFragmentContainerActivity bind = phoneScreen(centre, "any_usercenter_bind");
        assertEquals("绑定手机", text(bind.getWindow().getDecorView(), "zk_float_btn_account_title"));
        // A wrong code first: the server refuses it, and the same screen is reused for the right
        // code.
        submit(bind, "000000");
        waitUntil("the server's refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // codeFor gives the code the test server sent to PHONE.
        submit(bind, server.codeFor(PHONE));
        waitForPhone(centre, "绑定手机：" + PHONE);
        // A successful bind closes the bind screen and hides the centre's bind entry.
        assertTrue(bind.isFinishing());
        assertEquals(View.GONE, view(centre, "any_usercenter_bind").getVisibility());

        // opened again by the host, the centre asks the server for the bound phone
        api.openUserCenter(activity, null);
        AccountActivity again = open(AccountActivity.class);
        waitForPhone(again, "绑定手机：" + PHONE);
        CommonFragmentContainerActivity unbind = phoneScreen(again, "any_usercenter_unbind");
        submit(unbind, server.codeFor(PHONE));
        // After the unbind, the same line shows that no phone is bound.
        waitForPhone(again, "绑定手机：未绑定");
    }

    @Test
    public void theNoticeCentreListsTheRecordedNotices() throws Exception {
        AccountActivity centre = openCentre();
        // The notice is added after the centre is open, and the list still shows it when its own
        // screen opens.
        DbNotifacationDao.getInstance(activity).add("5", "停服公告", "今晚维护");
        view(centre, "any_usercenter_notice").performClick();
        AnyNotifacationListActivity notices = open(AnyNotifacationListActivity.class);
        ListView list = view(notices, "any_float_btn_notifacation_listView");
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("停服公告", text(row, "zk_float_btn_noti_item_name"));
        assertEquals("今晚维护", text(row, "zk_float_btn_not_item_content"));
    }
}
