/*
 * Handles the meet_visitor host. Logged-out users go through NavigationUtils.openLoginPage and get
 * null; logged-in users get an Intent for DatingFootprintActivity carrying the URL's type
 * parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import user.UserManager
import com.zallalix.forum.activity.My.DatingFootprintActivity
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

class MeetVisitorRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
     parameters: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
        } else {
            val type = Uri.parse(url).getQueryParameter("type")
            val intent = Intent(
                context,
                DatingFootprintActivity::class.java
            )
            // type is stored as a String extra and is null when the URL has none. For example, a
            // URL ending in ?type=2 stores the String "2", not a number.
            intent.putExtra("type", type)
            return intent
        }
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "meet_visitor" == host
        return canHandle
    }
}
