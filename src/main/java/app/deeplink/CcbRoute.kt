/*
 * Handles the "ccb" host. For a logged-in user, the link gets their uid appended as a query
 * parameter and is turned into an intent by UrlDispatcher's default factory. A logged-out user is
 * sent to the login page instead, and null is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.link.handlers.UrlDispatcher
import app.route.HostRouteHandler
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

class CcbRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (UserManager.getInstance().isLogin) {
            // Appends the uid with "?", or with "&" when the URL already has a query string.
            val finalUrl = url + (if (url.contains("?")) "&" else "?") + "uid=" + UserManager.getInstance().uid
            return UrlDispatcher.DefaultIntentFactory.createIntent(context, finalUrl, bundle)
        } else {
            NavigationUtils.openLoginPage(context)
            return null
        }
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "ccb"
}
