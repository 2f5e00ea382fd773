/*
 * Handles the "chatgrouplist" host by opening MyGroupActivity for a logged-in user or the login
 * page otherwise. It starts either screen itself.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.Chat.MyGroupActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

class ChatGroupListRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
        } else {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        // Null in both branches, since the screen has already been started here.
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "chatgrouplist"
}
