/*
 * Handles the "paimytopic" host by starting PaiMyTopicActivity itself for the user named in the
 * link's "uid" query parameter. It always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.HostRouteHandler
import com.zallalix.forum.activity.Pai.PaiMyTopicActivity

class PaiMyTopicRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val uri = Uri.parse(url)
        // A link with no uid, or an empty one, opens nothing and just returns null.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // A non-numeric uid is passed on as null rather than being parsed as a number.
            intent.putExtra("uid", uri.getQueryParameter("uid")?.toIntOrNull())
            context.startActivity(intent)
        }
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "paimytopic"
}
