/*
 * Adapts the system android.webkit.WebView to IWebview. Each interface method forwards to the
 * matching WebView, WebSettings or CookieManager call under its own name. Callers that work
 * through IWebview can tell the engine by which getter returns a view. getWebView returns this
 * view, while getX5WebView and getHitTestResult2X5 return null.
 */
package com.miterix.qfwebview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import webview.IWebview;
import webview.WebviewBuilder;

/**
 * A web view drawn by the system WebView.
 */
public class CustomWebview extends WebView implements IWebview {

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        // Always null here, because this view is not an X5 view; callers must check for null
        // before using it.
        return null;
    }

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder builder) {
        // Passes this view to the builder's build method; any setup done there is the builder's
        // own.
        builder.build(this);
    }

    @Override
    public String getUrl2() {
        return getUrl();
    }

    @Override
    public String getTitle2() {
        return getTitle();
    }

    @Override
    public int getScrollY2() {
        // Returns the view's own vertical scroll offset, whereas the X5 class reads getWebScrollY
        // for the same method.
        return getScrollY();
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        // Changes this view's WebSettings only, so other WebView instances keep their own user
        // agent.
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Applies the third-party cookie choice to this one view through the app-wide
        // CookieManager instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        // Always null here; use getHitTestResult2 for this view.
        return null;
    }
}
