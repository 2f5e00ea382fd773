/*
 * Handles the "yun_info" host by returning an intent for ArticleActivity with its "type" extra set
 * to ArticleActivity.TabType.SINGLE_TAB. The link itself is not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.quavomex.ArticleActivity

class YunInfoRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "yun_info"
}
