/*
 * Handles the "webview" host, also accepting a trailing slash, by parsing the link and letting
 * NavigationUtils build the web intent from it.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.util.NavigationUtils

class WebViewRoute : HostRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?) =
        NavigationUtils.createWebIntentFromUri(Uri.parse(url))

    override fun canHandleHost(context: Context, host: String): Boolean = host == "webview" || host == "webview/"
}
