/*
 * Matches URL schemes belonging to a fixed set of external apps. Instead of building an intent, it
 * shows NavigationUtils' leave-app dialog labelled with that app's display name. appNames maps
 * each scheme to its display name and doubles as the set of accepted schemes.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.util.NavigationUtils
import deeplink.SchemeResolver

class ThirdPartyAppSchemeHandler : SchemeResolver() {
    private val appNames: MutableMap<String, String> = HashMap()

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

    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val scheme = Uri.parse(url).scheme
        // The lookup is exact and case-sensitive. For a scheme that is not in the map, appNames
        // returns null, and that null is passed as the name.
        NavigationUtils.showLeaveAppDialog(appNames[scheme], url)
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = (appNames.keys.contains(scheme))
}
