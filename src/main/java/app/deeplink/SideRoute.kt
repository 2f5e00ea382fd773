/*
 * Parses side links and returns the detail intent built by NavigationUtils.createPaiDetailIntent
 * from sid, reply_id, scenario, pagettitle and toComment.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.LogUtils
import deeplink.DeepLinkHandler

/** side */
class SideRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "side"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtils.e("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val replyId = uri.getQueryParameter("reply_id")
        val statistics = uri.queryParameterNames
        // isShowNot is true whenever a scenario parameter is present at all, even with an empty
        // value, so ?sid=7&scenario= still gives true.
        val isShowNot = statistics.size > 0 && statistics.contains("scenario")
        return NavigationUtils.createPaiDetailIntent(
            sid, replyId, uri.getQueryParameter("scenario"),
            isShowNot, uri.getQueryParameter("pagettitle"), uri.getQueryParameter("toComment")
        )
    }

    constructor(i: Int) : this()
}
