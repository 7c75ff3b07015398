/*
 * Stand-in for com.tencent.smtt.sdk.WebViewClient of the Tencent X5 browser SDK, which no registry
 * serves. Written here from its callers: only the members the app uses.
 */
package com.tencent.smtt.sdk;

/**
 * Told of navigations in a com.tencent.smtt.sdk.WebView.
 */
public class WebViewClient {

    /**
     * Called before the WebView navigates to url. Returning true means the client handled it and
     * the WebView does not navigate; the default lets the WebView load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
