/*
 * Handles the chat host by checking login first. Logged-in users get the Intent that
 * CompositeSchemeHandler builds from the unchanged URL and parameters; otherwise openLoginPage is
 * called and null is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import user.UserManager
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler
import scheme.handlers.CompositeSchemeHandler

/**
 * 打开私信
 */
class ChatRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
      parameters: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
        } else {
            return CompositeSchemeHandler.Companion
                .createIntent(context, url, parameters)
        }
        // Reached only in the logged-out branch.
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "chat" == host
        return canHandle
    }
}
