/*
 * Handles the wjdailyapp scheme by first checking whether any installed activity can view the
 * link, then asking the user before acting. If one resolves, a two-button dialog confirms leaving
 * this app, and its OK button starts the view intent. Otherwise a dialog offers a market page for
 * a fixed package. In both cases the work happens inside button listeners, so createIntent always
 * returns null.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.route.SchemeRouteHandler
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.zallalix.forum.R
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.ResUtils

class AppLeaveDialogHandler: SchemeRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when nothing on the device can handle the view intent, and
        // that result picks between the leave prompt and the download prompt.
        if (intent.resolveActivity(context.packageManager) != null) {
            val dialog = Custom2btnDialog(ActivityStackUtils.getCurrentActivity())
            dialog.showInfo("即将离开" + ResUtils.getString(R.string.app_name) + "，前往其他应用程序", "允许", "取消")
            dialog.getOkButton()
                .setOnClickListener { v ->
                    context.startActivity(intent)
                    dialog.dismiss()
                }
            dialog.getCancelButton()
                .setOnClickListener { v -> dialog.dismiss() }
        } else {
            // 此处跳转到应用市场
            val dialog =
                Custom2btnDialog(context)
            dialog.showInfo("暂未安装示例App，是否跳转到下载页面？", "允许", "取消")
            dialog.getOkButton()
                .setOnClickListener { v ->
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.example.partnerapp")
                    )
                    // If the market page fails to launch, the error is only logged and the dialog
                    // stays open.
                    try {
                        context.startActivity(marketIntent)
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            dialog.getCancelButton()
                .setOnClickListener { v -> dialog.dismiss() }
        }

        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return "wjdailyapp" == scheme
    }
}
