package com.solnevik.anycore.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnevik.anycore.ScreenFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvokeUiTest extends ScreenFixture {

    @Test
    public void invokePayOpensThePayPageOnTheGivenUrl() throws Exception {
        String url = server.url() + "/any/h5/pay/?order_no=A1";
        new InvokeUi().invokePay(activity, null, null, url);
        PayActivity pay = open(PayActivity.class);
        WebView page = (WebView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void invokeUserCenterAndInvokeNotificationOpenTheirScreens() throws Exception {
        server.setNotice("9", "新版本公告", "欢迎回来");
        initOk();
        new InvokeUi().invokeUserCenter(activity);
        assertEquals("个人中心", text(open(AccountActivity.class).getWindow().getDecorView(), "zk_float_btn_account_title"));
        new InvokeUi().invokeNotification(activity);
        assertEquals("新版本公告", text(open(LoginNotifacationActivity.class).getWindow().getDecorView(), "tv_by_noti_title"));
    }
}
