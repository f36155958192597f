/*
 * Empty WebChromeClient subclass that keeps all of the default behavior.
 */
package com.solnevik.anycore.ui;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
