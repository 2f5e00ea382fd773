/*
 * Builds the live room intent from the live_id and id query parameters unless the floating window
 * player service reports that it is running, in which case it shows a toast and returns null. It
 * also marks launches that come from the web live list page.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.route.HostRouteHandler
import com.zallalix.forum.activity.live.LookLiveActivity
import com.zallalix.forum.service.FloatViewService
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import com.miterix.utilslibrary.ActivityStackUtils
import kotlin.text.endsWith

/**
 * 直播跳转路由处理器
 *
 * 路由：live?live_id=xxx&id=xxx
 */
class LiveRouteHandler : HostRouteHandler() {

    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "live"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val data = Uri.parse(url)
        val liveId = data.getQueryParameter("live_id")
        val roomId = data.getQueryParameter("id")

        // 检查是否正在播放悬浮窗
        if (!FloatViewService.running) {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // A missing live_id is sent as "-1", while a missing id is put as a null roomId extra.
            intent.putExtra("liveId", liveId ?: "-1")

            // 从直播列表来的
            if (ActivityStackUtils.getTopActivity() is SystemWebviewActivity) {
                // The top activity is fetched again for the cast; the is check above only holds if
                // the stack has not changed between the two calls.
                val currentActivity = ActivityStackUtils.getTopActivity() as SystemWebviewActivity
                // This local url shadows the deep link parameter, so from here on url is the web
                // page's address.
                val url = currentActivity.url
                // Only an address that ends exactly in store-view/live/list sets the flag; an
                // address with a query string after list does not match.
                if (url.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
            return null
        }
    }
}
