/*
 * X5 is chosen only when the global setting is on and this IWebview holds an X5 view; otherwise
 * callers use the system WebView.
 */
package web.bridge;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import webview.IWebview;

public class WebViewSelector {

    /**
     * 根据X5开关决定使用哪个WebView
     */
    public static boolean isX5Enabled(IWebview iwebview) {
        return iwebview != null && BaseSettingUtils.getInstance().isUseX5Core() && iwebview.getX5WebView() != null;
    }

}
