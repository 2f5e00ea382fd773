/*
 * Handles the mini_video host by returning an Intent for QuavomexFullVideoActivity with no extras;
 * the URL and parameters are not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.QuavomexFullVideoActivity
import deeplink.DeepLinkHandler

class MiniVideoRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
       parameters: Bundle?
    ): Intent? {
        val i = Intent(context, QuavomexFullVideoActivity::class.java)
        return i
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        return "mini_video" == host
    }
}
