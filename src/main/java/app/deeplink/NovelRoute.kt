/*
 * Handles the "novel" host by returning an intent for NovelActivity, with no login check and no
 * use of the link's query or the bundle.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.quavomex.NovelActivity

class NovelRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? = Intent(context, NovelActivity::class.java)

    override fun canHandleHost(context: Context, host: String): Boolean = host == "novel"
}
