package sysclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Decides which links the web view opens itself (false) and which the app takes over (true).
 */
public abstract class SystemViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
