/*
 * Handles contentWorks by starting PersonArticleActivity itself when the URL has a non-empty uid.
 * Otherwise it does nothing, and it returns null either way.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallalix.forum.activity.My.PersonArticleActivity
import deeplink.DeepLinkHandler

class PersonArticleRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            Intent(context, PersonArticleActivity::class.java).apply {
                // uid is passed as the raw string, whereas PaiMyTopicRouter parses it to an Int.
                putExtra("uid", uri.getQueryParameter("uid"))
                context.startActivity(this)
            }
        }
        return null
    }
}
