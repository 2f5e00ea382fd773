/*
 * Handles the "video_list" host by returning an intent for QuavomexGridVideoActivity. It ignores
 * the link's query and the bundle and requires no login.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.quavomex.QuavomexGridVideoActivity

class VideoListRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? = Intent(context, QuavomexGridVideoActivity::class.java)

    override fun canHandleHost(context: Context, host: String): Boolean = host == "video_list"
}
