/*
 * Builds an intent for CloudGameActivity from hot_games links without starting it, with history
 * fixed at 0 and show_type derived from the type query parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallalix.forum.activity.quavomex.CloudGameActivity
import deeplink.DeepLinkHandler

/** hot_games */
class HotGamesRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "hot_games"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CloudGameActivity::class.java).apply {
            putExtra("history", 0)
            val uri = Uri.parse(url)
            var showType = "0"
            try {
                // When type is absent the !! throws, the catch swallows it, and showType keeps its
                // default "0".
                showType = uri.getQueryParameter("type")!!
            } catch (e: Exception) {
                // ignore
            }
            // An empty type gives 1, while a missing type gives 0. A non-numeric type also gives
            // 0.
            putExtra("show_type", if (!TextUtils.isEmpty(showType)) {
                // For example, type=2 gives 2 and type=abc gives 0.
                showType.toIntOrNull() ?: 0
            } else {
                1
            })
        }
    }

    constructor(i: Int) : this()
}
