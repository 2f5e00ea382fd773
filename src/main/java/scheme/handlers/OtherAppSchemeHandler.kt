/*
 * Accepts every scheme except the app's own, as compared with R.string.app_name_pinyin. If the
 * extras carry "scan" set to true, it opens the URL in SystemWebviewActivity. Otherwise it shows
 * NavigationUtils' leave-app dialog. It always returns null.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.R
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import deeplink.SchemeResolver

class OtherAppSchemeHandler : SchemeResolver() {
    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        var scan = false
        // Null extras, or extras without a "scan" entry, count as not scanning.
        if (extras != null) {
            scan = extras.getBoolean("scan", false)
        }
        if (scan) {
            SystemWebviewActivity.jump(context, url, "scan", false, false, false, 0, false, "")
        } else {
            NavigationUtils.showLeaveAppDialog("其他应用", url)

        }
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = (context.getString(R.string.app_name_pinyin) != scheme)
}
