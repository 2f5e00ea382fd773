/*
 * Handles the chatgrouplist host. A logged-out user goes through NavigationUtils.openLoginPage,
 * and a logged-in one gets MyGroupActivity started directly via ActivityLauncher.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import user.UserManager
import com.zallalix.forum.activity.ActivityLauncher
import com.zallalix.forum.activity.Chat.MyGroupActivity
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

class ChatGroupListRouteHandler : DeepLinkHandler() {

    override fun resolveIntent(
        context: Context,
        url: String,
     parameters: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
        } else {
            ActivityLauncher.start(context, MyGroupActivity::class.java)
        }
        // Both branches start their own screen, so null is always returned and the URL and
        // parameters are ignored.
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "chatgrouplist" == host
        return canHandle
    }
}
