/*
 * Handles links whose host is privacyuser by opening AnonymousPersonHomeActivity with the
 * username, avatar and gender taken from the link's query; it starts the activity itself and
 * returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.My.AnonymousPersonHomeActivity
import deeplink.DeepLinkHandler

/** privacyuser */
class AnonymousHomeRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "privacyuser"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java).apply {
            // Concatenating with an empty string keeps the extra a non-null String even when the
            // parameter is absent.
            putExtra("username", "" + uri.getQueryParameter("username"))
            putExtra("avatar", "" + uri.getQueryParameter("avatar"))
            // The gender is handed on as a number, 0 when absent.
            putExtra("gender", uri.getQueryParameter("gender")?.toIntOrNull() ?: 0)
        }
        context.startActivity(intent)
        return null
    }

    constructor(i: Int) : this()
}
