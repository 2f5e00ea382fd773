/*
 * Contract for handlers that accept a URL host and build an Intent, possibly null, for it.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class HostRouteHandler {
    abstract fun canHandleHost(context: Context, host: String): Boolean
    abstract fun createIntent(context: Context, url: String, bundle: Bundle?): Intent?
}
