/*
 * Handles gominiprogram links by launching a mini program through MentionHelper. When the top
 * activity is the push or start screen, the link is instead saved to preferences under
 * gominiprogram and miniprogram. openMiniProgram rebuilds the program path by folding the extra
 * query parameters into it.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.MiPushActivity
import com.zallalix.forum.activity.StartActivity
import com.cyrofen.base.util.MentionHelper
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtils
import deeplink.DeepLinkHandler
import preference.PreferenceHelper

/** gominiprogram */
class MiniProgramRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "gominiprogram"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // 栈顶为推送页或启动页时只保存跳转信息
        val topActivity: Activity = ActivityStackUtils.getTopActivity()
        if (topActivity is MiPushActivity || topActivity is StartActivity) {
            // Nothing is launched on this branch; the saved flag and url are the only record kept
            // of the link.
            PreferenceHelper.getInstance().putBoolean("gominiprogram", true)
            PreferenceHelper.getInstance().putString("miniprogram", url)
        } else {
            openMiniProgram(uri)
        }
        return null
    }

    /**
     * Everything except pid, path and appid is appended as &key=value, in the order
     * queryParameterNames yields. For example, path=pages/home&from=share&appid=w gives
     * "pages/home&from=share".
     */
    fun openMiniProgram(uri: Uri) {
        val queryNames = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        // A missing path defaults to an empty string.
        val path = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtils.debug("parseMiniProgram", "path before-->$path")
        for (key in queryNames) {
            LogUtils.debug("parseMiniProgram", "params name:$key")
            if ("pid" != key && "path" != key && "appid" != key) {
                // Values come back decoded from getQueryParameter and are appended without being
                // encoded again.
                path.append("&").append(key).append("=").append(uri.getQueryParameter(key))
            }
        }
        LogUtils.debug("parseMiniProgram", "pid-->$pid")
        LogUtils.debug("parseMiniProgram", "path-->$path")
        MentionHelper.launchMiniProgram(pid, path.toString())
    }

    constructor(i: Int) : this()
}
