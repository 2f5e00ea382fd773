package webview;

import android.view.View;

import java.util.Map;

/**
 * One web view of the app, drawn either by the system WebView (getX5WebView() is null) or by the
 * X5 engine (getX5WebView() is the view). Screens configure it once through
 * setWebviewBuilderWithBuild and then load pages through it.
 */
public interface IWebview {

    /** The view to put in a layout. */
    View getIView();

    /** The system WebView, or null in an X5 web view. */
    android.webkit.WebView getWebView();

    /** The X5 WebView, or null in a system web view. */
    com.tencent.smtt.sdk.WebView getX5WebView();

    /** Applies the builder's settings, JS interfaces, clients and listeners to this web view. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    String getUrl2();

    String getTitle2();

    int getScrollY2();

    String getUserAgentString();

    void setUserAgentString(String userAgent);

    void setAcceptThirdPartyCookies(boolean accept);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    boolean canGoBack();

    void goBack();

    void reload();

    void destroy();
}
