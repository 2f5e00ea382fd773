/*
 * Handles the ccb host only for logged-in users: it adds the current uid to the URL and lets
 * CompositeSchemeHandler build the Intent. Otherwise it calls NavigationUtils.openLoginPage and
 * returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import user.UserManager
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler
import scheme.handlers.CompositeSchemeHandler

class CcbRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
       parameters: Bundle?
    ): Intent? {
        if (UserManager.getInstance().isLogin) {
            var newUrl = url
            // The uid is appended with "?", or with "&" when the URL already has a query
            // string.
            newUrl += (if (url.contains("?")) "&" else "?") + "uid=" + UserManager.getInstance().uid
            return CompositeSchemeHandler.Companion
                .createIntent(context, newUrl, parameters)
        } else {
            NavigationUtils.openLoginPage(context)
        }
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "ccb" == host
        return canHandle
    }
}
