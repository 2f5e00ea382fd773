/*
 * Maps the meetprofile deep-link host to DatingHomeActivity, copying the uid query parameter into
 * the user_id extra.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.DatingHomeActivity
import deeplink.DeepLinkHandler

/**
 * # meetprofile?uid=xxx
 * */
class DatingProfileHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "meetprofile" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, DatingHomeActivity::class.java)
        val id = uri.getQueryParameter("uid")
        // String concatenation keeps the extra a String, so a missing uid becomes the text "null"
        // rather than an absent extra.
        intent.putExtra("user_id", "" + id)
        return intent
    }
}
