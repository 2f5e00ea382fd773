/*
 * Handles the "videoDetail" host by passing the link's "videoId" query parameter, or null if it is
 * absent, to PayContentVideoDetailActivity's own launcher. It returns null because that call
 * navigates by itself.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity

class VideoDetailRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val videoId  = Uri.parse(url).getQueryParameter("videoId")
        PayContentVideoDetailActivity.naveToActivity(context, videoId)
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "videoDetail"
}
