package com.solnevik.ui.Js;

import com.solnevik.ui.base.BaseWebView;

public interface JsInterface {
    void setWebView(BaseWebView webView);
}
