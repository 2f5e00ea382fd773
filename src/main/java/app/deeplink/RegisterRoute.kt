/*
 * Delegates register links to NavigationUtils.openRegister and returns null, so no intent is
 * handed back; the url and bundle are not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

/** register */
class RegisterRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "register"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        NavigationUtils.openRegister(context)
        return null
    }

    constructor(i: Int) : this()
}
