package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

/**
 * 推送通知打开的网页，地址在 h5Url 中
 */
public class CustomWebActivity extends BaseActivity {

    // 子类（客服页、支付页）只换加载的地址
    protected BaseWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because the other two use the mWebView created here.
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
        mWebView.loadUrl(getIntent().getStringExtra("h5Url"));
    }

    @Override
    protected void initListener() {
        // 页面内跳转留在当前WebView
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new BaseWebChromeClient());
    }
}
