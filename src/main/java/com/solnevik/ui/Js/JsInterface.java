/*
 * Contract letting a bridge receive the BaseWebView it serves.
 */
package com.solnevik.ui.Js;

import com.solnevik.anycore.ui.BaseWebView;

public interface JsInterface {
    void setWebView(BaseWebView webView);
}
