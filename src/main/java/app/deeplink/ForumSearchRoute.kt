/*
 * Opens a search for forumsearch links and chooses the destination from the searchMode setting. A
 * value of 2 starts PowerfulSearchActivity with the keyword, and 3 opens the configured search URL
 * through UrlRouter.openLinkWithLogin. Any other value falls through to the default URL factory.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.powerfusearch.activity.PowerfulSearchActivity
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import deeplink.DeepLinkHandler
import app.link.handlers.UrlDispatcher

/** forumsearch */
class ForumSearchRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "forumsearch"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (BaseSettingUtils.getInstance().searchMode == 2) {
            // 强大搜索
            val intent = Intent(context, PowerfulSearchActivity::class.java).apply {
                // The keyword may be null when the link has none, and it is passed on as is.
                putExtra("keyword", uri.getQueryParameter("keyword"))
            }
            context.startActivity(intent)
            return null
        } else if (BaseSettingUtils.getInstance().searchMode == 3) {
            UrlRouter.openLinkWithLogin(context, BaseSettingUtils.getInstance().searchUrlString, false)
            return null
        }
        return UrlDispatcher.DefaultIntentFactory.createIntent(context, url, bundle)
    }

    constructor(i: Int) : this()
}
