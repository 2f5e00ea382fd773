package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * One link in UrlRouter's chain. The first handler that accepts a scheme builds the intent, so
 * canHandleScheme must reject schemes the handler cannot serve.
 */
abstract class SchemeRouteHandler {
    /**
     * Determine whether the handler can process urls with the given scheme
     *
     * @param context  required for some scheme
     * @param scheme   the scheme of the url to be handled
     * @return whether the handler can handle the scheme
     */
    abstract fun canHandleScheme(context: Context, scheme: String): Boolean

    /**
     * Create an intent for the given url
     *
     * @param context  required for some scheme
     * @param url      the url to be handled
     * @param bundle   the parameters for the intent, nullable
     * @return the created intent, such as using `[Activity.startActivity]`
     */
    abstract fun createIntent(context: Context, url: String, bundle: Bundle?): Intent?
}
