/*
 * Routes encounter, friend and myencounter links. When the enterprise setting equals 1 it shows a
 * long toast and returns null. Otherwise it hands the url and bundle to CompositeSchemeHandler and
 * returns whatever intent that builds.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zallalix.forum.R
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import deeplink.DeepLinkHandler
import scheme.handlers.CompositeSchemeHandler

/** encounter / friend / myencounter */
class EncounterRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean =
        host == "encounter" || host == "friend" || host == "myencounter"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().isEnterprise == 1) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message),
                Toast.LENGTH_LONG
            ).show()
            return null
        }
        return CompositeSchemeHandler.Companion.createIntent(context, url, bundle)
    }

    /**
     * The Int argument is ignored, so this builds the same handler as the no-argument constructor.
     */
    constructor(i: Int) : this()
}
