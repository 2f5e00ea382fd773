/*
 * Opens DatingCharmListActivity for the meetcharmrank host, passing the logged-in user's uid.
 * Logged-out users are sent to the login page and null is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.DatingCharmListActivity
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler
import user.UserManager

/**
 * # meetcharmrank
 * */
class MeetCharmRankHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "meetcharmrank" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        return Intent(context, DatingCharmListActivity::class.java).apply {
            // The uid comes from UserManager, not from the link, so the list always opens for the
            // current user.
            putExtra("uid", UserManager.getInstance().getUid())
        }
    }
}
