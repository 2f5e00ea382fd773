/*
 * Handles the "mini_video" host by returning an intent for QuavomexFullVideoActivity. The link's
 * query and the bundle are ignored, and no login is required.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.quavomex.QuavomexFullVideoActivity

class MiniVideoRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? = Intent(context, QuavomexFullVideoActivity::class.java)

    override fun canHandleHost(context: Context, host: String): Boolean = host == "mini_video"
}
