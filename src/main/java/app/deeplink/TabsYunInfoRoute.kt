/*
 * Returns an unstarted intent for ArticleActivity with type set to TabType.MULTI_TAB for
 * tabs_yun_info links; the url and bundle are not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.ArticleActivity
import deeplink.DeepLinkHandler

/** tabs_yun_info */
class TabsYunInfoRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "tabs_yun_info"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, ArticleActivity::class.java).apply {
            putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        }
    }

    constructor(i: Int) : this()
}
