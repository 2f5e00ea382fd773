/*
 * Handles the "wjdailyapp" scheme by asking the user before leaving the app. If some installed app
 * resolves the URL, a two-button dialog on the current activity launches that app on confirm.
 * Otherwise a second dialog offers to open a store listing. resolveIntent always returns null,
 * because any navigation happens later in the dialogs' click listeners.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.zallalix.forum.R
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.ResUtils
import deeplink.SchemeResolver

class DailyAppSchemeHandler : SchemeResolver() {
    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val componentName = intent.resolveActivity(context.packageManager)
        if (componentName != null) {// 有安装目标app
            // The dialog for an installed target is built on ActivityStackUtils' current activity,
            // while the not-installed dialog uses the passed context.
            val dialog1 = Custom2btnDialog(ActivityStackUtils.getCurrentActivity())
            dialog1.showInfo("即将离开" + ResUtils.getString(R.string.app_name) + "，前往其他应用程序", "允许", "取消")
            dialog1.confirmButton.setOnClickListener { v -> launchIntent(context, intent, dialog1, v) }
            dialog1.cancelButton.setOnClickListener { v -> dismissDialog(dialog1, v) }
        } else {
            val dialog2 = Custom2btnDialog(context)
            dialog2.showInfo("暂未安装今吴江App，是否跳转到下载页面？", "允许", "取消")
            dialog2.confirmButton.setOnClickListener { v -> openMarket(context, dialog2, v) }
            dialog2.cancelButton.setOnClickListener { v -> cancelDialog(dialog2, v) }
        }
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = ("wjdailyapp" == scheme)

    private fun dismissDialog(dialog: Custom2btnDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * The dialog is dismissed only after startActivity returns. If startActivity throws, the
     * dialog stays open.
     */
    private fun launchIntent(context: Context, intent: Intent, dialog: Custom2btnDialog, v: View) {
        context.startActivity(intent)
        dialog.dismiss()
    }

    private fun openMarket(context: Context, dialog: Custom2btnDialog, v: View) {
        val uri = Uri.parse("market://details?id=net.duohuo.magapp.wjdaily")
        val intentMarket = Intent(Intent.ACTION_VIEW, uri)
        // Without a store app, startActivity throws ActivityNotFoundException. The exception is
        // caught and ignored, and the dialog stays open.
        try {
            context.startActivity(intentMarket)
            dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }

    private fun cancelDialog(dialog: Custom2btnDialog, v: View) {
        dialog.dismiss()
    }

}
