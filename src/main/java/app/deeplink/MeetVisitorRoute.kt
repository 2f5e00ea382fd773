/*
 * Handles the "meet_visitor" host. Logged-out users are sent to the login page and get null.
 * Logged-in users get an intent for DatingFootprintActivity carrying the link's "type" query
 * parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.My.DatingFootprintActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

class MeetVisitorRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
            return null
        }

        val type = Uri.parse(url).getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        // The type is put in as a raw String, or null when absent, without any conversion.
        intent.putExtra("type", type)
        return intent

    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "meet_visitor"
}
