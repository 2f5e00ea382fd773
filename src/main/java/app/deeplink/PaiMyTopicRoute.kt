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
        // Without a non-empty "uid", nothing opens and the link is silently ignored.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // A non-numeric uid makes toInt throw a NumberFormatException, which this route does
            // not catch.
            intent.putExtra("uid", uri.getQueryParameter("uid")?.toInt())
            context.startActivity(intent)
        }
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "paimytopic"
}
