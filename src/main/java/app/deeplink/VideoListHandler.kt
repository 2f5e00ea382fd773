/*
 * Handles the videoList host by letting PayVideoListActivity start itself, and returns no intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.PayVideoListActivity

/**
 * 点播视频全部
 */
class VideoListHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "videoList"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
