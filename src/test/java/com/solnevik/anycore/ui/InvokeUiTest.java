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
        // The pay page must load the given URL unchanged, and the two nulls do not stop it from
        // opening.
        String url = server.url() + "/any/h5/pay/?order_no=A1";
        new InvokeUi().invokePay(activity, null, null, url);
        PayActivity pay = open(PayActivity.class);
        WebView page = (WebView) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
