/*
 * Handles the "meetradar" host by returning an intent for DatingRadarActivity, ignoring the link's
 * query and the bundle, with no login check.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.DatingRadarActivity

class DatingRadarRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? = Intent(context, DatingRadarActivity::class.java)

    override fun canHandleHost(context: Context, host: String): Boolean = host == "meetradar"
}
