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

@RunWith(RobolectricTestRunner.class)
public class UnionSDKFloatWindowTest extends ScreenFixture {

    @Test
    public void showOrHideFloatWindowShowsAndHidesTheButton() throws Exception {
        initOk();
        // The first call only binds the float button's service, and nothing can show until that
        // service is connected.
        UnionSDK.getInstance().showOrHideFloatWindow(true);
        // idle() runs the main-thread work posted by the call.
        idle();
        // the system connects the float button's service that the first call bound
        shadowOf(activity.getApplication()).getBoundServiceConnections().get(0).onServiceConnected(
                new ComponentName(activity, FloatViewService.class),
                Robolectric.setupService(FloatViewService.class).onBind(null));
        // Now that the service is connected, the second call shows the button.
        UnionSDK.getInstance().showOrHideFloatWindow(true);
        idle();
        assertEquals(View.VISIBLE, window(FloatView.class).getVisibility());
        UnionSDK.getInstance().showOrHideFloatWindow(false);
        idle();
        assertEquals(View.GONE, window(FloatView.class).getVisibility());
    }
}
