/*
 * Handles the "iyibin" scheme. For a logged-in user it appends the wap token as a dayibintoken
 * query parameter, and it logs the URL with the token masked. It then starts the URL restricted to
 * one fixed external package. If that package cannot handle the URL, a two-button dialog offers to
 * open an app store page for it instead. resolveIntent always returns null, because it starts
 * activities itself.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LogUtils
import deeplink.SchemeResolver
import user.UserManager

class IyibinSchemeHandler : SchemeResolver() {
    private fun dismissDialog(dialog: Custom2btnDialog, v: View) {
        dialog.dismiss()
    }

    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        var tmpUrl = ""
        // The parameter is shadowed by a var so the token can be appended to it.
        var url = url
        if (UserManager.getInstance().isLogin()) {
            tmpUrl = tmpUrl + BaseSettingUtils.getInstance().getWapToken()
        }
        if (tmpUrl.length > 0) {
            url += if (url.contains("?")) {
                "&"
            } else {
                "?"
            }
            url += "dayibintoken=$tmpUrl"
        }
        // The token is masked so it does not end up in the log
        LogUtils.log("IYiBinSchemeHandler", "url==>" + if (tmpUrl.isNotEmpty()) url.replace(tmpUrl, "***") else url)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // setPackage limits resolution to that one package. resolveActivity therefore returns null
        // when the package is absent or does not handle this URL.
        intent.setPackage("com.sjsk.ret")
        val componentName = intent.resolveActivity(context.packageManager)
        if (componentName != null) {
            // When the target can handle the URL, it is started directly with no confirmation
            // dialog.
            context.startActivity(intent)
        } else {
            val dialog1 = Custom2btnDialog(context)
            dialog1.showInfo("暂未安装i宜宾App，是否跳转到下载页面？", "允许", "取消")
            dialog1.confirmButton.setOnClickListener { v -> openAppStore(context, dialog1, v) }
            dialog1.cancelButton.setOnClickListener { v -> dismissDialog(dialog1, v) }
        }
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = "iyibin" == scheme

    private fun openAppStore(context: Context, dialog: Custom2btnDialog, v: View) {
        // When DensityUtils.isXiaomi() is true, the code first targets the vendor's store app by
        // its package name. If that start throws, it opens the store's web page instead.
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
        if (DensityUtils.isXiaomi()) {
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("mimarket://appdetails?packageName=com.sjsk.ret")
                intent.setPackage("com.xiaomi.market")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (localActivityNotFoundException: Exception) {
                val intent = Intent("android.intent.action.VIEW", Uri.parse("https://app.mi.com/details?id=com.sjsk.ret"))
                context.startActivity(intent)
            }
        } else {
            // On other devices the generic market link is used, and the dialog is dismissed only
            // after that start succeeds.
            val uri = Uri.parse("market://details?id=com.sjsk.ret")
            val mIntent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(mIntent)
                dialog.dismiss()
            } catch (e: Exception) {
                // 手机没有安装应用市场
            }
        }
    }
}
