/*
 * Handles the novel host by returning a bare Intent for NovelActivity; nothing from the URL or
 * parameters is read and no login is required.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.NovelActivity
import deeplink.DeepLinkHandler

class NovelRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
        parameters: Bundle?
    ): Intent? {
        val i = Intent(context, NovelActivity::class.java)
        return i
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        return "novel" == host
    }
}
