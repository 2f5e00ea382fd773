/*
 * Handles the "myencounter" host. Logged-out users are sent to the login page and get null, while
 * logged-in users get an intent for MyMeetActivity.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.My.MyMeetActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

class MyEncounterRoute : HostRouteHandler() {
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
        val intent = Intent(context, MyMeetActivity::class.java)
        // The "type" query parameter is forwarded as a String extra, which is null when the link
        // has none.
        intent.putExtra("type", type)
        return intent

    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "myencounter"
}
