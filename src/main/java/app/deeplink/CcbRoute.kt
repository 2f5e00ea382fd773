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
            // Appends "?uid=" without checking for an existing query, so a URL that already has
            // "?a=1" becomes "...?a=1?uid=42".
            val finalUrl = "$url?uid=" + UserManager.getInstance().uid
            // The rewritten URL goes through the default factory rather than a fixed activity.
            return UrlDispatcher.DefaultIntentFactory.createIntent(context, finalUrl, bundle)
        } else {
            NavigationUtils.openLoginPage(context)
            return null
        }
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "ccb"
}
