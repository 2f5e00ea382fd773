/*
 * Claims http and https links and hands them, with the bundle, to NavigationUtils.createWebIntent,
 * returning whatever Intent that builds.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.SchemeRouteHandler
import com.zallalix.forum.util.NavigationUtils

class WebUrlHandler: SchemeRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return NavigationUtils.createWebIntent(context, url, bundle)
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return "http" == scheme || "https" == scheme
    }
}
