/*
 * Handles the encounter, friend and myencounter hosts. When the base setting marks the app as
 * enterprise, it shows a message and stops. Otherwise it delegates to the default intent factory.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.route.HostRouteHandler
import com.zallalix.forum.R
import app.link.handlers.UrlDispatcher
import com.cyrofen.base.util.basesetting.BaseSettingUtils

class EncounterHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean =
            host == "encounter" || host == "friend" || host == "myencounter"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only the value 1 blocks the hosts. The toast replaces navigation and null is returned.
        if (BaseSettingUtils.getInstance().isEnterprise == 1) {
            Toast.makeText(context, context.resources.getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show()
            return null
        }
        return UrlDispatcher.DefaultIntentFactory.createIntent(context, url, bundle)
    }
}
