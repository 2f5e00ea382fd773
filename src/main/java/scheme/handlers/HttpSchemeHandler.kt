/*
 * Sends http and https URLs, matched by exact lowercase scheme, to NavigationUtils.createWebIntent
 * together with the extras, and returns whatever intent it builds.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import deeplink.SchemeResolver

class HttpSchemeHandler : SchemeResolver() {
    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return NavigationUtils.createWebIntent(context, url, extras)
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = ("http" == scheme || "https" == scheme)
}
