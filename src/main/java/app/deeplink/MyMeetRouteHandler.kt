/*
 * Handles the myencounter host, which opens MyMeetActivity for logged-in users with the URL's type
 * query parameter attached. Logged-out users are routed to NavigationUtils.openLoginPage, and null
 * is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import user.UserManager
import com.zallalix.forum.activity.My.MyMeetActivity
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

class MyMeetRouteHandler : DeepLinkHandler() {

    override fun resolveIntent(
        context: Context,
        url: String,
        parameters: Bundle?,
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
        } else {
            val type = Uri.parse(url).getQueryParameter("type")
            val intent = Intent(
                context,
                MyMeetActivity::class.java
            )
            // The extra is a nullable String copied straight from the query with no parsing or
            // default, so a URL without type gives a null extra.
            intent.putExtra("type", type)
            return intent
        }
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "myencounter" == host
        return canHandle
    }
}
