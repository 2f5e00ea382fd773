/*
 * Handles powerfulsearch by the configured searchMode. 1 starts ForumSearchActivity, 3 opens
 * searchUrlString through UrlRouter.openLinkWithLogin, and any other value hands the same url and
 * bundle to CompositeSchemeHandler and returns its Intent. The first two start screens directly
 * and return null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.ActivityLauncher
import com.zallalix.forum.activity.Forum.ForumSearchActivity
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import deeplink.DeepLinkHandler
import scheme.handlers.CompositeSchemeHandler

class PowerfulSearchRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().searchMode == 1) {
            ActivityLauncher.start(context, ForumSearchActivity::class.java)
        } else if (BaseSettingUtils.getInstance().searchMode == 3) {
            UrlRouter.openLinkWithLogin(
                context,
                BaseSettingUtils.getInstance().searchUrlString,
                false
            )
        } else {
            // For example, searchMode 0 or 2 reaches this branch.
            return CompositeSchemeHandler.createIntent(context, url, bundle)
        }
        return null
    }
}
