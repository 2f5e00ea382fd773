/*
 * Builds the Intent for the webview host from the parsed URL via
 * NavigationUtils.createWebIntentFromUri, with no login check.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

/**
 * 执行webview
 */
class WebViewRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
      parameters: Bundle?
    ): Intent? {
        val intent = NavigationUtils.createWebIntentFromUri(Uri.parse(url))
        return intent
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        // A host written with a trailing slash, webview/, is matched as well as plain webview.
        return "webview" == host || "webview/" == host
    }
}
