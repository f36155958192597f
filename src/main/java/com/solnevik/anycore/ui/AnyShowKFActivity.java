package com.solnevik.anycore.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.solnevik.anycore.common.constants.Url;

/**
 * 客服中心：在WebView中打开客服页面
 */
public class AnyShowKFActivity extends BaseActivity {

    private BaseWebView mWebView;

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
        mWebView.loadUrl(Url.KEFU);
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
