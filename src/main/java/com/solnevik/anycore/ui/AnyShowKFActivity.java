package com.solnevik.anycore.ui;

import com.solnevik.anycore.common.constants.Url;

/**
 * 客服中心：在WebView中打开客服页面
 */
public class AnyShowKFActivity extends CustomWebActivity {

    /**
     * Overrides the base class, so any h5Url extra is ignored and the fixed service page loads.
     */
    @Override
    protected void initVariable() {
        mWebView.loadUrl(Url.KEFU);
    }
}
