package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

/**
 * 支付页面：在WebView中打开 pay_url
 */
public class PayActivity extends BaseActivity {

    // 子类（core 的 PayActivity）在 initListener 中给它加上 JS 接口
    protected BaseWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // 先设置好WebView再加载页面
        initListener();
        initVariable();
    }

    @Override
    protected void initView() {
        mWebView = new BaseWebView(this);
        setContentView(mWebView);
    }

    @Override
    protected void initVariable() {
        mWebView.loadUrl((String) getIntent().getSerializableExtra("pay_url"));
    }

    @Override
    protected void initListener() {
        // 页面内跳转留在当前WebView
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new BaseWebChromeClient());
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
