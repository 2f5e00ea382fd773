/*
 * Collects a web view's settings, JavaScript interfaces, listeners and callback clients through
 * chained setters, then copies them onto one system or X5 web view in build. Each engine gets its
 * own pair of private adapter classes. These forward engine callbacks to the matching client set
 * here and fall back to a refusing or default answer where none is set. The adapters read the
 * builder's fields when a callback fires, so the builder remains referenced by the web view after
 * build. Each setter returns the builder itself so calls can be chained before build.
 */
package webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

import sysclient.SystemChromeClient;
import sysclient.SystemFileChooserListener;
import sysclient.SystemResourceInterceptor;
import sysclient.SystemViewClient;
import webcore.ScrollChangedListener;
import x5client.X5ChromeClient;
import x5client.X5FileChooserListener;
import x5client.X5ResourceInterceptor;
import x5client.X5ViewClient;

/**
 * The settings, JS interfaces, clients and listeners of a web view, applied to it by
 * IWebview.setWebviewBuilderWithBuild. A system web view answers through the system clients, an X5
 * web view through the X5 ones.
 */
public class WebviewBuilder {

    public Context context;
    /**
     * Has no setter; when true, build switches on web contents debugging through the engine's
     * static method, which is not per view.
     */
    public boolean debugMode;
    public String userAgent;
    /** Text size factor, 1.0 standard. */
    public float fontScale = 1f;
    /** Names the screen that owns the web view. */
    public String webTag;
    public int webviewType;
    /**
     * Used only while enableCache is true; otherwise build forces LOAD_NO_CACHE whatever this
     * holds.
     */
    public int cacheMode = WebSettings.LOAD_DEFAULT;
    /** When false, pages are always loaded from the network. */
    public boolean enableCache = true;
    public boolean allowFileAccess;
    public boolean javaScriptEnabled = true;
    public boolean domStorageEnabled = true;
    /**
     * Has no setter; it turns on both zoom support and built-in pinch zoom, while build keeps the
     * on-screen zoom buttons hidden either way.
     */
    public boolean zoomEnabled;
    public boolean x5Enabled;

    /**
     * Keyed by the window name: adding a second object under a name replaces the first but keeps
     * its place, and build registers the entries in insertion order.
     */
    private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
    /**
     * System and X5 clients are kept apart: building a system view reads only the system ones and
     * building an X5 view only the X5 ones, so a client of the wrong kind leaves those callbacks
     * on their fallbacks.
     */
    private ScrollChangedListener scrollListener;
    private SystemFileChooserListener fileChooser;
    private SystemChromeClient chromeClient;
    private SystemViewClient viewClient;
    private SystemResourceInterceptor resourceInterceptor;
    private X5FileChooserListener x5FileChooser;
    private X5ChromeClient x5ChromeClient;
    private X5ViewClient x5ViewClient;
    private X5ResourceInterceptor x5Interceptor;

    public WebviewBuilder setContext(Context context) { this.context = context; return this; }

    public WebviewBuilder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }

    public WebviewBuilder setFontScale(float fontScale) { this.fontScale = fontScale; return this; }

    public WebviewBuilder setWebTag(String webTag) { this.webTag = webTag; return this; }

    public WebviewBuilder setCacheMode(int cacheMode) { this.cacheMode = cacheMode; return this; }

    public WebviewBuilder setFlag(int webviewType) { this.webviewType = webviewType; return this; }

    public WebviewBuilder setCacheEnabled(boolean enableCache) { this.enableCache = enableCache; return this; }

    public WebviewBuilder setAllowFileAccess(boolean allowFileAccess) { this.allowFileAccess = allowFileAccess; return this; }

    public WebviewBuilder setJavaScriptEnabled(boolean enabled) { this.javaScriptEnabled = enabled; return this; }

    public WebviewBuilder setDomStorageEnabled(boolean enabled) { this.domStorageEnabled = enabled; return this; }

    public WebviewBuilder setX5Enabled(boolean x5Enabled) { this.x5Enabled = x5Enabled; return this; }

    /** Makes object's @JavascriptInterface methods callable from the page as window.name. */
    public WebviewBuilder addJsInterface(Object object, String name) { jsInterfaces.put(name, object); return this; }

    public WebviewBuilder setScrollListener(ScrollChangedListener listener) { scrollListener = listener; return this; }

    public WebviewBuilder setFileChooser(SystemFileChooserListener listener) { fileChooser = listener; return this; }

    public WebviewBuilder setChromeClient(SystemChromeClient client) { chromeClient = client; return this; }

    public WebviewBuilder setViewClient(SystemViewClient client) { viewClient = client; return this; }

    public WebviewBuilder setResourceInterceptor(SystemResourceInterceptor interceptor) { resourceInterceptor = interceptor; return this; }

    public WebviewBuilder setX5FileChooser(X5FileChooserListener listener) { x5FileChooser = listener; return this; }

    public WebviewBuilder setX5ChromeClient(X5ChromeClient client) { x5ChromeClient = client; return this; }

    public WebviewBuilder setX5ViewClient(X5ViewClient client) { x5ViewClient = client; return this; }

    public WebviewBuilder setX5Interceptor(X5ResourceInterceptor interceptor) { x5Interceptor = interceptor; return this; }

    /** Applies everything to a system web view. */
    public void build(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(domStorageEnabled);
        settings.setAllowFileAccess(allowFileAccess);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setDisplayZoomControls(false);
        // Example: enableCache false with cacheMode LOAD_CACHE_ELSE_NETWORK still yields
        // LOAD_NO_CACHE.
        settings.setCacheMode(enableCache ? cacheMode : WebSettings.LOAD_NO_CACHE);
        // Text zoom is a percentage: fontScale 1.15 gives 115, and 0.875 gives 87.5, rounded to
        // 88.
        settings.setTextZoom(Math.round(fontScale * 100));
        // A null or empty agent leaves the engine's default user agent in place.
        if (!TextUtils.isEmpty(userAgent)) {
            settings.setUserAgentString(userAgent);
        }
        if (debugMode) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Injected objects only become visible to JavaScript on the next page load, so build has
        // to run before the first loadUrl.
        for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
            view.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        if (scrollListener != null) {
            // Replaces any scroll listener already on the view; the platform's x, y, oldX, oldY
            // map onto the listener's l, t, oldl, oldt.
            view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrollListener.onScrollChanged(x, y, oldX, oldY));
        }
        // The adapters are inner classes that read viewClient, chromeClient and the others at
        // callback time, so a client set on the builder after build is still used.
        view.setWebViewClient(new Client());
        view.setWebChromeClient(new Chrome());
        // The view carries webTag as its tag, so code holding only the view can tell which screen
        // owns it.
        view.setTag(webTag);
    }

    /** Applies everything to an X5 web view (the X5 settings have the system ones' values). */
    public void build(com.tencent.smtt.sdk.WebView view) {
        com.tencent.smtt.sdk.WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(domStorageEnabled);
        settings.setAllowFileAccess(allowFileAccess);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(enableCache ? cacheMode : WebSettings.LOAD_NO_CACHE);
        settings.setTextZoom(Math.round(fontScale * 100));
        if (!TextUtils.isEmpty(userAgent)) {
            settings.setUserAgentString(userAgent);
        }
        if (debugMode) {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
        }
        for (Map.Entry<String, Object> entry : jsInterfaces.entrySet()) {
            view.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        if (scrollListener != null) {
            // The listener goes on the inner view returned by getView(), not on the X5 web view
            // object itself.
            view.getView().setOnScrollChangeListener((v, x, y, oldX, oldY) -> scrollListener.onScrollChanged(x, y, oldX, oldY));
        }
        // As for the system view, these adapters look up the X5 clients at callback time.
        view.setWebViewClient(new X5Client());
        view.setWebChromeClient(new X5Chrome());
        view.setTag(webTag);
    }

    /**
     * Forwards system engine load callbacks; page start, page finish and certificate errors go to
     * the chrome client, not the view client.
     */
    private class Client extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Without a view client every link stays in the web view; SystemViewClient by default
            // forwards this request form to its URL form.
            return viewClient != null && viewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Null lets the network answer the request.
            return resourceInterceptor == null ? null : resourceInterceptor.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (chromeClient != null) {
                chromeClient.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (chromeClient != null) {
                chromeClient.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Without a chrome client the load is cancelled, the same answer SystemChromeClient
            // gives by default.
            if (chromeClient != null) {
                chromeClient.onReceivedSslError(handler, error);
            } else {
                handler.cancel();
            }
        }
    }

    private class Chrome extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (chromeClient != null) {
                chromeClient.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (chromeClient != null) {
                chromeClient.onReceivedTitle(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (chromeClient != null) {
                chromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (chromeClient != null) {
                chromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // False lets the web view show its own alert dialog; true means the chrome client owns
            // the JsResult and must confirm or cancel it, which its default does at once.
            if (chromeClient == null) {
                return false;
            }
            chromeClient.onJsAlert(url, message, result);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (chromeClient != null) {
                chromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // Denies the origin and asks the engine not to remember the answer, so the page
                // can ask again.
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (chromeClient != null) {
                chromeClient.onPermissionRequest(request);
            } else {
                request.deny();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // True only when a listener takes the request, and that listener must then answer
            // filePathCallback; false reports that no chooser was shown.
            return fileChooser != null && fileChooser.onShowFileChooser(filePathCallback, fileChooserParams);
        }
    }

    /**
     * Same forwarding as Client for the X5 engine, except that both URL and request forms of link
     * and request handling are overridden, each going to the matching X5 client method.
     */
    private class X5Client extends com.tencent.smtt.sdk.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // Without an X5 view client the link loads in the web view itself.
            return x5ViewClient != null && x5ViewClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
            return x5ViewClient != null && x5ViewClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
            // Null, with or without an interceptor, lets the network answer.
            return x5Interceptor == null ? null : x5Interceptor.shouldInterceptRequest(view, url);
        }

        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
            return x5Interceptor == null ? null : x5Interceptor.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
            if (x5ChromeClient != null) {
                x5ChromeClient.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
            if (x5ChromeClient != null) {
                x5ChromeClient.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
            // Without an X5 chrome client the certificate error cancels the load.
            if (x5ChromeClient != null) {
                x5ChromeClient.onReceivedSslError(handler, error);
            } else {
                handler.cancel();
            }
        }
    }

    private class X5Chrome extends com.tencent.smtt.sdk.WebChromeClient {

        @Override
        public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            if (x5ChromeClient != null) {
                x5ChromeClient.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
            if (x5ChromeClient != null) {
                x5ChromeClient.onReceivedTitle(title);
            }
        }

        @Override
        public void onShowCustomView(View view, com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback callback) {
            if (x5ChromeClient != null) {
                x5ChromeClient.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (x5ChromeClient != null) {
                x5ChromeClient.onHideCustomView();
            }
        }

        @Override
        public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
            // As in the system adapter, returning true hands the JsResult to the X5 chrome client,
            // which must then close it.
            if (x5ChromeClient == null) {
                return false;
            }
            x5ChromeClient.onJsAlert(url, message, result);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback callback) {
            if (x5ChromeClient != null) {
                x5ChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                // Denies without remembering, as in the system adapter.
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public void onPermissionRequest(com.tencent.smtt.export.external.interfaces.PermissionRequest request) {
            if (x5ChromeClient != null) {
                // The X5 chrome client decides; with none the request is denied.
                x5ChromeClient.onPermissionRequest(request);
            } else {
                request.deny();
            }
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // True only when an X5 file chooser takes the request and commits to answering
            // filePathCallback.
            return x5FileChooser != null && x5FileChooser.onShowFileChooser(filePathCallback, fileChooserParams);
        }
    }
}
