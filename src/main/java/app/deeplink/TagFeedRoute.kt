/*
 * Starts TagDetailActivity for tagFeed links and returns null, passing tag_id and type as String
 * extras.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.TagDetailActivity
import deeplink.DeepLinkHandler

/** tagFeed */
class TagFeedRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "tagFeed"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java).apply {
            // Both values get a "0" prefix, so tag_id=12 arrives as "012", and the extras are
            // always Strings.
            putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
            putExtra("type", "0" + uri.getQueryParameter("type"))
        }
        context.startActivity(intent)
        return null
    }

    constructor(i: Int) : this()
}
