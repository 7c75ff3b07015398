/*
 * Stand-in for com.tencent.smtt.sdk.WebSettings of the Tencent X5 browser SDK, which no registry
 * serves. Written here from its callers: only the members the app uses, backed by the platform
 * android.webkit.WebSettings.
 */
package com.tencent.smtt.sdk;

/**
 * Settings of a com.tencent.smtt.sdk.WebView, applied to the platform WebView it holds.
 */
public class WebSettings {

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }
}
