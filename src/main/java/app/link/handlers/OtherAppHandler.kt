/*
 * Accepts every scheme except the app's own pinyin scheme and treats such links as leading out of
 * the app. When the bundle's scan flag is true, the URL opens in the in-app web view instead.
 * Otherwise the generic leave-app dialog is shown, and null is returned either way.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.SchemeRouteHandler
import com.zallalix.forum.R
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity

class OtherAppHandler: SchemeRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        // 当作一个页面打开
        if (bundle != null && bundle.getBoolean("scan", false)) {
            SystemWebviewActivity.jump(
                context,
                url,
                "scan",
                false,
                false,
                false,
                0,
                false,
                ""
            )
            return null
        }

        val appName = "其他应用"
        NavigationUtils.showLeaveAppDialog(appName, url)
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return scheme != context.getString(R.string.app_name_pinyin)
    }
}
