/*
 * Handles the "mymeetgift" host by opening DatingGiftActivity for a logged-in user or the login
 * page otherwise. Both paths start their screen here, so the method returns null either way.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.DatingGiftActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

class MyMeetGiftRoute : HostRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "mymeetgift"
}
