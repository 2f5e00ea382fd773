/*
 * Resolves the thread host to a post detail intent, choosing the screen by a global flag. In
 * base-function mode only tid is used; otherwise tid, replyid and toComment are handed to a shared
 * helper that builds the intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import app.config2.AppGlobals
import com.zallalix.forum.activity.basefunction.BaseFunctionPostActivity
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.LogUtil

/**
 * 跳转到主题详情页
 */
class ThreadRouteHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "thread"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val data = Uri.parse(url)
        val intent: Intent?
        if (AppGlobals.useBaseFunctionMode) {
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            // A missing tid becomes the string "null" through concatenation.
            intent.putExtra("tid", "" + data.getQueryParameter("tid"))
        } else {
            LogUtil.e("UtilsUtils", "执行了thread")
            // These parameters are passed as they come, so any absent one stays null.
            intent = NavigationUtils.createPostIntent(
                data.getQueryParameter("tid"),
                data.getQueryParameter("replyid"),
                data.getQueryParameter("toComment")
            )
        }
        return intent
    }
}
