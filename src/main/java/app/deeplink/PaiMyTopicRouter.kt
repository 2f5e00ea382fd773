package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallalix.forum.activity.Pai.PaiMyTopicActivity
import deeplink.DeepLinkHandler

/**
 * Handles the "paimytopic" host. It opens the screen itself and always returns null, so the caller
 * gets no intent to launch.
 */
class PaiMyTopicRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            Intent(context, PaiMyTopicActivity::class.java).apply {
                // toIntOrNull yields null on a non-numeric uid such as "abc". The
                // isEmpty check above only rules out a missing or empty value.
                putExtra("uid", uri.getQueryParameter("uid")?.toIntOrNull())
                context.startActivity(this)
            }
        }
        return null
    }
}
