/*
 * Sends the allforum host to the all-forums list. canHandleHost accepts only that exact host, and
 * resolveIntent returns the Intent built by NavigationUtils.createForumAllIntent from the URL's
 * title parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.LogUtils
import deeplink.DeepLinkHandler

/**
 * 跳转所有板块列表
 */
class AllForumRouteHandler : DeepLinkHandler() {

    override fun resolveIntent(
        context: Context,
        url: String,
        parameters: Bundle?,
    ): Intent? {
        LogUtils.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        val parse = Uri.parse(url)
        // Is null when the URL has no pagettitle parameter, and that null is passed to the intent
        // builder unchanged.
        val title = parse.getQueryParameter("pagettitle")
        val intent = NavigationUtils.createForumAllIntent(title)
        return intent
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "allforum" == host
        return canHandle
    }
}
