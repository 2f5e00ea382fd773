/*
 * Handles the "blackList" host, matched case-sensitively, by starting BlackListActivity directly
 * from the given context and returning null, so the caller has no intent left to launch.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.My.BlackListActivity

class BlackListRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "blackList"
}
