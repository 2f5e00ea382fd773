/*
 * Handles tel links by starting a view intent for the URL from the current activity right away,
 * with no prompt, and returns null.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.SchemeRouteHandler
import com.miterix.utilslibrary.ActivityStackUtils

class DialerHandler: SchemeRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        // Any launch failure, such as no app being able to handle the number, is caught and only
        // logged.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
            ActivityStackUtils.getCurrentActivity().startActivity(intent)
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return "tel" == scheme
    }
}
