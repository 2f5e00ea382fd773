/*
 * Turns thread links into a post screen, choosing the target by the AppGlobals.useBaseFunctionMode
 * flag.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.basefunction.BaseFunctionPostActivity
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.LogUtils
import deeplink.DeepLinkHandler
import app.config2.AppGlobals

/**
 * # thread?tid=xx&replyid=xx&toComment=xx
 * */
class ThreadLinkHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        return if (AppGlobals.useBaseFunctionMode) {
            // In base-function mode only tid is forwarded, as a String that reads "null" when the
            // parameter is missing, and replyid and toComment are dropped.
            val intentBase = Intent(context, BaseFunctionPostActivity::class.java)
            intentBase.putExtra("tid", "" + uri.getQueryParameter("tid"))
            intentBase
        } else {
            LogUtils.e("UtilsUtils", "执行了thread");
            // Otherwise all three parameters, each possibly null, go to
            // NavigationUtils.createPostIntent, and its intent is returned unchanged.
            NavigationUtils.createPostIntent(uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"), uri.getQueryParameter("toComment"))
        }
    }
}
