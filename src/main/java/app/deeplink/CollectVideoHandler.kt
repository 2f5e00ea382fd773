/*
 * Maps the collect_video host to an intent for UserCollectVideoActivity. The intent is returned
 * rather than started here.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.quavomex.UserCollectVideoActivity

class CollectVideoHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "collect_video"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
