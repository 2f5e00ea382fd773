/*
 * Maps the "localhome", "forum" and "usercenter" hosts to a channel id and reopens the link as a
 * "channel" URL through UrlRouter's login-aware opener. The route returns null because that call
 * navigates by itself.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.R
import com.zallalix.forum.util.UrlRouter

class ChannelRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        // For example, a "forum" link gives cid 5, so the rebuilt URL ends in "channel?cid=5".
        val cid = when (Uri.parse(url).host) {
            "localhome" -> 1
            "forum" -> 5
            "usercenter" -> 4
            else -> 0
        }
        val urlN =
            context.getString(R.string.app_name_pinyin) + "://" + "channel" + "?cid=" + cid
        UrlRouter.openLinkWithLogin(context, urlN, false);
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean =
        "forum" == host || "localhome" == host || "usercenter" == host
}
