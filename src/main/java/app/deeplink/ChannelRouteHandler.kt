/*
 * Rewrites an incoming URL as a channel link of the form <app_name_pinyin>://channel?cid=N and
 * opens it through UrlRouter.openLinkWithLogin. N is chosen from the host alone, and resolveIntent
 * always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.R
import com.zallalix.forum.util.UrlRouter
import deeplink.DeepLinkHandler

/**
 * 将 forum、localhome、usercenter 转为 channel 页面跳转
 */
class ChannelRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
        parameters: Bundle?
    ): Intent? {
        val parse = Uri.parse(url)
        val s = parse.host
        var channel = "?cid="
        // Only the host is read, so the original query string is dropped. For example, a forum URL
        // gives ?cid=5, and a host outside the three gives cid=0.
        channel += when (s) {
            "localhome" -> 1
            "usercenter" -> 4
            "forum" -> 5
            else -> 0
        }
        UrlRouter.openLinkWithLogin(
            context,
            context.getString(R.string.app_name_pinyin) + "://channel" + channel,
            false
        )
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean =
            "forum" == host || "localhome" == host || "usercenter" == host
        return canHandle
    }
}
