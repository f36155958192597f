package com.solnevik.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;

import com.solnevik.anycore.usercenter.widget.FloatView;
import com.solnevik.anycore.usercenter.widget.FloatViewService;
import com.solnevik.ui.ScreenFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class UnionSDKFloatWindowTest extends ScreenFixture {

    private FloatView button() {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View view : windows.getViews()) {
            if (view instanceof FloatView) {
                return (FloatView) view;
            }
        }
        throw new AssertionError("no float button");
    }

    @Test
    public void showOrHideFloatWindowShowsAndHidesTheButton() throws Exception {
        initOk();
        UnionSDK.getInstance().showOrHideFloatWindow(true);
        idle();
        // the system connects the float button's service that the first call bound
        shadowOf(activity.getApplication()).getBoundServiceConnections().get(0).onServiceConnected(
                new ComponentName(activity, FloatViewService.class),
                Robolectric.setupService(FloatViewService.class).onBind(null));
        UnionSDK.getInstance().showOrHideFloatWindow(true);
        idle();
        assertEquals(View.VISIBLE, button().getVisibility());
        UnionSDK.getInstance().showOrHideFloatWindow(false);
        idle();
        assertEquals(View.GONE, button().getVisibility());
    }
}
