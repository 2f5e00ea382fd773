/*
 * Maps the played_games host to an Intent for CloudGameActivity with the extra history set to 1.
 * It does no login check and leaves the caller to start the Intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.quavomex.CloudGameActivity
import deeplink.DeepLinkHandler

class PlayedGamesRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CloudGameActivity::class.java).apply {
            putExtra("history", 1)
        }
    }
}
