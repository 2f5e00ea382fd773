/*
 * Handles the powerfulsearch host according to the configured searchMode.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import app.link.handlers.UrlDispatcher
import com.zallalix.forum.activity.Forum.ForumSearchActivity
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.util.basesetting.BaseSettingUtils

class PowerfulSearchHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "powerfulsearch"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Mode 1 starts ForumSearchActivity directly, and mode 3 opens the configured search URL
        // through UrlRouter with login. Both return null. Any other mode hands the original url to
        // UrlDispatcher and returns whatever intent it builds.
        return when (BaseSettingUtils.getInstance().searchMode) {
            1 -> {
                val search = Intent(context, ForumSearchActivity::class.java)
                context.startActivity(search)
                null
            }
            3 -> {
                UrlRouter.openLinkWithLogin(context, BaseSettingUtils.getInstance().searchUrlString, false)
                null
            }
            else -> {
                UrlDispatcher.createIntent(context, url, bundle)
            }
        }
    }
}
