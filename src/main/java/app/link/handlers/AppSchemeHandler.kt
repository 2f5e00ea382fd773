/*
 * Recognises a fixed set of other apps' URL schemes. For any of them it shows the shared leave-app
 * dialog with that app's display name and the full URL, and returns no Intent.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.SchemeRouteHandler
import com.zallalix.forum.util.NavigationUtils

class AppSchemeHandler:SchemeRouteHandler() {

    /**
     * Keys are URL schemes and values are the names shown in the dialog; canHandleScheme accepts
     * exactly these keys.
     */
    private val appNames = HashMap<String, String>()

    init {
        appNames["openapp.jdmobile"] = "京东"
        appNames["imeituan"] = "美团"
        appNames["pinduoduo"] = "拼多多"
        appNames["tbopen"] = "淘宝"
        appNames["taobaolite"] = "淘特"
        appNames["snssdk1128"] = "抖音"
        appNames["snssdk32"] = "西瓜视频"
        appNames["snssdk141"] = "今日头条"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        NavigationUtils.showLeaveAppDialog(appNames[scheme], url)
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return appNames.keys.contains(scheme)
    }
}
