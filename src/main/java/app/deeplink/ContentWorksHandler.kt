/*
 * Handles the contentWorks host by opening PersonArticleActivity for the uid given in the link's
 * query.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.HostRouteHandler
import com.zallalix.forum.activity.My.PersonArticleActivity

/**
 * 查看用户作品
 */
class ContentWorksHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "contentWorks"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Without a non-empty uid nothing opens. Either way null is returned, because the activity
        // is started here and not from a returned intent.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
