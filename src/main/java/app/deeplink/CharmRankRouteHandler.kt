/*
 * Resolves the meetcharmrank host into an intent for the charm list screen, but only for a
 * logged-in user; otherwise it opens the login page and returns null instead of an intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.DatingCharmListActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

/**
 * 魅力榜路由处理器
 */
class CharmRankRouteHandler : HostRouteHandler() {

    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "meetcharmrank"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }

        val intent = Intent(context, DatingCharmListActivity::class.java)
        // The current user's uid travels as the "uid" extra.
        intent.putExtra("uid", UserManager.getInstance().getUid())
        return intent
    }
}
