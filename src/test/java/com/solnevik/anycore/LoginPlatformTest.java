package com.solnevik.anycore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnevik.anycore.common.constants.Url;
import com.solnevik.anycore.ui.AnyShowKFActivity;
import com.solnevik.core.UnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPlatformTest extends ScreenFixture {

    private View platformDialog(int kefu) throws Exception {
        // The kefu setting must be in place before init.
        server.setKefu(kefu);
        initOk();
        // Without this grant the dialog is not shown. The last test covers that path.
        app().grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AnyChannelInterface.showLoginPlatform(activity, new AnyCb<Object>());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aChoiceStartsTheChannelLogin() throws Exception {
        View dialog = platformDialog(1);
        // Cleared first, so the non-null check proves the click set it.
        UnionSDK.sLoginInnerCallback = null;
        view(dialog, "ll_login_WX").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull("the channel's login screen was asked for", UnionSDK.sLoginInnerCallback);
    }

    @Test
    public void theKefuLinkOpensTheKefuPage() throws Exception {
        view(platformDialog(1), "tvAnyTokefu").performClick();
        AnyShowKFActivity kefu = open(AnyShowKFActivity.class);
        // The kefu page's WebView is the first child of the content view.
        WebView page = (WebView) ((ViewGroup) kefu.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Url.KEFU, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theKefuLinkIsHiddenWhenTheServerHasNoKefu() throws Exception {
        assertEquals(View.GONE, view(platformDialog(0), "tvAnyTokefu").getVisibility());
    }

    @Test
    public void withoutThePermissionItSaysSoAndOpensTheSettings() throws Exception {
        // No permission is granted here.
        initOk();
        AnyChannelInterface.showLoginPlatform(activity, new AnyCb<Object>());
        settle();
        assertEquals("没有权限，请在设置中心打开获取手机信息权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app().getNextStartedActivity().getAction());
    }
}
