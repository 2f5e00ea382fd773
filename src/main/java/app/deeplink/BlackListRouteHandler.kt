/*
 * Handles the blackList host by starting BlackListActivity directly through ActivityLauncher
 * instead of returning an Intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.ActivityLauncher
import com.zallalix.forum.activity.My.BlackListActivity
import deeplink.DeepLinkHandler

class BlackListRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
        parameters: Bundle?,
    ): Intent? {
        ActivityLauncher.start(context, BlackListActivity::class.java)
        // Null is returned because the screen was already started above; the URL and parameters
        // are not read.
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        // The match is exact and case-sensitive, so a host written as blacklist is not accepted.
        val canHandle: Boolean = "blackList" == host
        return canHandle
    }
}
