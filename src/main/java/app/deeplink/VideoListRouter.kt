/*
 * Handles videoList by calling PayVideoListActivity.naveToActivity with the context, then returns
 * null, so the caller launches nothing itself.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.PayVideoListActivity
import deeplink.DeepLinkHandler

class VideoListRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
