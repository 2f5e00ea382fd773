/*
 * Handles the videoDetail host by reading the videoId query parameter and letting
 * PayContentVideoDetailActivity.naveToActivity open the screen, then returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity
import deeplink.DeepLinkHandler

/**
 * 跳转短视频详情
 */
class VideoDetailRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
       parameters: Bundle?
    ): Intent? {
        val parse = Uri.parse(url)
        // videoId stays a String and is null when the URL lacks it; it is passed on without a
        // check.
        val videoId = parse.getQueryParameter("videoId")
        PayContentVideoDetailActivity.naveToActivity(context, videoId)
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "videoDetail" == host
        return canHandle
    }
}
