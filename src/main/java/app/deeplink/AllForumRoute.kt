/*
 * Handles the "allforum" host by reading the "pagettitle" query parameter from the link and
 * passing it to NavigationUtils, which builds the intent that is returned; each call is logged
 * first.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.util.NavigationUtils
import com.miterix.utilslibrary.LogUtil

class AllForumRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        LogUtil.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")

        // A link without this parameter gives a null title, which is passed on unchanged.
        val title = Uri.parse(url).getQueryParameter("pagettitle")
        return NavigationUtils.createForumAllIntent(title)

    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "allforum"
}
