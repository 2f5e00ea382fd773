/*
 * Handles the video_list host by returning an Intent for QuavomexGridVideoActivity with no extras,
 * ignoring the URL and parameters.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.QuavomexGridVideoActivity
import deeplink.DeepLinkHandler

class VideoListRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
     parameters: Bundle?
    ): Intent? {
        val i = Intent(context, QuavomexGridVideoActivity::class.java)
        return i
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        return "video_list" == host
    }
}
