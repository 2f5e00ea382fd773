/*
 * Maps the collect_video host to an Intent for UserCollectVideoActivity without a login check or
 * any URL parsing, and leaves it to the caller to start.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.UserCollectVideoActivity
import deeplink.DeepLinkHandler

class CollectVideoRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
