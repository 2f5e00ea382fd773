package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.My.AnonymousPersonHomeActivity

class PrivacyUserHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "privacyuser"

    /**
     * Builds the anonymous profile screen from query parameters only; no lookup is done.
     */
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java).apply {
            // String concatenation makes each extra a String even when the parameter is absent.
            // The gender is handed on as a number, 0 when absent.
            putExtra("username", "" + uri.getQueryParameter("username"))
            putExtra("avatar", "" + uri.getQueryParameter("avatar"))
            putExtra("gender", uri.getQueryParameter("gender")?.toIntOrNull() ?: 0)
        }
        context.startActivity(intent)
        return null
    }
}
