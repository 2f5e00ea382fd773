/*
 * Adapts the X5 com.tencent.smtt.sdk.WebView to the same IWebview methods as the system-backed
 * class, with the null returns reversed. getX5WebView and getHitTestResult2X5 return this view's
 * objects, while getWebView and getHitTestResult2 return null. Code that goes through IWebview
 * must check which getter is non-null before using it.
 */
package com.miterix.qfwebview.customx5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import webview.IWebview;
import webview.WebviewBuilder;

/**
 * A web view drawn by the X5 engine (which falls back to the system WebView where its kernel is
 * missing).
 */
public class CustomWebviewX5 extends WebView implements IWebview {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    public CustomWebviewX5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        // Always null, because this view is an X5 view and not an android.webkit.WebView.
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder builder) {
        // Passes this view to the builder's build method, the same as the system-backed class.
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
        // Reads getWebScrollY, not getScrollY, so the value comes from the X5 view's page scroll.
        return getWebScrollY();
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        // Changes only this view's X5 settings.
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Uses the X5 CookieManager rather than android.webkit's, so the setting applies within
        // the X5 engine for this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Always null here; use getHitTestResult2X5 for this view.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }
}
