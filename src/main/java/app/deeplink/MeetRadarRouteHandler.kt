/*
 * Handles the meetradar host by returning a plain Intent for DatingRadarActivity; the URL and
 * parameters are ignored and no login check is made.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.DatingRadarActivity
import deeplink.DeepLinkHandler

class MeetRadarRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
        parameters: Bundle?
    ): Intent? {
        val intent = Intent(context, DatingRadarActivity::class.java)
        return intent
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "meetradar" == host
        return canHandle
    }
}
