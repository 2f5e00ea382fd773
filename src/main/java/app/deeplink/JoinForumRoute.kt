/*
 * Opens JoinBoardActivity with the uid from joinForum links. A missing or empty uid opens nothing,
 * and the method returns null either way.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallalix.forum.activity.My.JoinBoardActivity
import deeplink.DeepLinkHandler

/** joinForum */
class JoinForumRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "joinForum"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java).apply {
                // The uid stays a String here and is not checked to be numeric.
                putExtra("uid", uri.getQueryParameter("uid"))
            }
            context.startActivity(intent)
        }
        return null
    }

    constructor(i: Int) : this()
}
