package com.solnevik.anycore.ui;

/**
 * 支付页面：在WebView中打开 pay_url
 * 子类（core 的 PayActivity）在 initListener 中给 mWebView 加上 JS 接口
 */
public class PayActivity extends CustomWebActivity {

    /**
     * pay_url is read as a Serializable and cast, so it must be put into the intent as a String.
     */
    @Override
    protected void initVariable() {
        mWebView.loadUrl((String) getIntent().getSerializableExtra("pay_url"));
    }
}
