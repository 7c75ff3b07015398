/*
 * Stand-in for com.tencent.smtt.sdk.WebView of the Tencent X5 browser SDK, which no registry
 * serves. Written here from its callers (FragmentSitElevator, FragmentSitElevatorDetail and their
 * view bindings): only the members the app uses, backed by the platform android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

/**
 * A view usable from layout XML that holds a platform WebView filling it, and forwards loading,
 * settings and navigation callbacks to it.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;
    private final WebSettings settings;
    private WebViewClient webViewClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
        webView.setWebViewClient(new ForwardingClient());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public WebSettings getSettings() {
        return settings;
    }

    /**
     * client decides about each navigation; null lets the WebView follow links itself.
     */
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
    }

    /**
     * Passes the platform's navigation callbacks on to this view's WebViewClient, with this view
     * as the WebView.
     */
    private class ForwardingClient extends android.webkit.WebViewClient {

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return webViewClient != null && webViewClient.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }
}
