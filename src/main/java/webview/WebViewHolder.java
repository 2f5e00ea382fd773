package webview;

/**
 * Holds the web view a screen chose (system or X5) for the screen's lifetime.
 */
public class WebViewHolder {

    private final IWebview webview;

    public WebViewHolder(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }
}
