/*
 * Resolves the live host to LookLiveActivity, passing the id and live_id query parameters as
 * roomId and liveId. When FloatViewService reports that it is running, no intent is built, and a
 * short toast is shown and null returned instead.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.zallalix.forum.activity.live.LookLiveActivity
import com.zallalix.forum.service.FloatViewService
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import com.miterix.utilslibrary.ActivityStackUtils
import deeplink.DeepLinkHandler

/**
 * # live?live_id=xxx&id=xxx
 * */
class LiveLinkHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "live" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.running) {
            val intentLook = Intent(context, LookLiveActivity::class.java)
            intentLook.putExtra("roomId", roomId)
            // liveId falls back to "-1" when the live_id parameter is absent, while roomId is
            // passed as it is and may be null.
            intentLook.putExtra("liveId", liveId ?: "-1")
            val curTopAct = ActivityStackUtils.getTopActivity()
            // isFromLiveList is set only when the foreground web view's url ends with
            // store-view/live/list.
            if (curTopAct is SystemWebviewActivity) {
                val sysWebviewAct = ActivityStackUtils.getCurrentActivity() as SystemWebviewActivity
                val url = sysWebviewAct.url
                if (url.endsWith("store-view/live/list")) {
                    intentLook.putExtra("isFromLiveList", true)
                }
            }
            return intentLook
        } else {
            Toast.makeText(
                context,
                "当前正在悬浮窗播放",
                Toast.LENGTH_SHORT
            ).show()
        }
        return null
    }
}
