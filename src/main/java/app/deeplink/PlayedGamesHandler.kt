/*
 * Maps the played_games host to a CloudGameActivity intent that the handler returns without
 * starting.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.quavomex.CloudGameActivity

/**
 * 玩过的游戏
 */
class PlayedGamesHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "played_games"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CloudGameActivity::class.java).apply {
            // The history extra of 1 distinguishes this entry from other launches of the same
            // activity.
            putExtra("history", 1)
        }
    }
}
