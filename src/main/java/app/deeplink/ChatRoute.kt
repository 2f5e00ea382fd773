/*
 * Handles the "chat" host and requires login. A logged-out user is sent to the login page and gets
 * null. A logged-in user's link is passed unchanged to UrlDispatcher's default intent factory.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.link.handlers.UrlDispatcher
import app.route.HostRouteHandler
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

class ChatRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
            return null
        } else {
            return UrlDispatcher.DefaultIntentFactory.createIntent(context, url, bundle)
        }
    }

    override fun canHandleHost(context: Context, host: String) = host == "chat"
}
