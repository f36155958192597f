package com.solnevik.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnevik.anycore.ui.BaseWebView;
import com.solnevik.core.res.UIManager;
import com.solnevik.core.utils.LogUtil;
import com.solnevik.core.utils.UiUtil;

/**
 * 支付拦截：打开下单返回的支付链接，非网页链接（支付宝、微信）交给对应的应用
 */
public class PayRedirectActivity extends Activity {

    private BaseWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉Activity上面的标题
        setContentView(UIManager.getLayout(this, "activity_webview"));
        mWebView = (BaseWebView) findViewById(UIManager.getID(this, "webview"));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("PayRedirectActivity url = " + url);
                // http and https links stay in the web view, since returning false lets it load
                // them.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    // Other schemes go to whichever app handles them. With none installed,
                    // startActivity throws and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    UiUtil.showShortToast(PayRedirectActivity.this, "请先安装对应的支付应用");
                }
                // Returning true stops the web view from trying to load the scheme itself.
                return true;
            }
        });
        String url = getIntent().getStringExtra("h5_pay_url");
        // Without the extra, the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
