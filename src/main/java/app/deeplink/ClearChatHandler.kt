/*
 * Handles the clearallrecords host. A logged-in user gets a confirmation dialog that cannot be
 * dismissed by back or outside taps, and its positive button wipes the chat caches and message
 * store. A logged-out user is sent to the login page. No intent is ever returned, because all the
 * work happens inside createIntent.
 */
package app.deeplink

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.MyApplication
import com.zallalix.forum.util.NavigationUtils
import com.quadalio.qfim.core.ImMessageStore
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import user.UserManager
import im.cache.ImMessageCache

/**
 * 清空所有聊天记录
 */
class ClearChatHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "clearallrecords"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("\u5c06\u6e05\u7a7a\u6240\u6709\u804a\u5929\u8bb0\u5f55")
            builder.setPositiveButton("\u6e05\u7a7a") { dialog, _ ->
                ImMessageCache.clearConversations()
                ImMessageCache.clearMessages()
                ImMessageStore.clearAll()
                MyApplication.getBus().post(RefreshChatEvent())
                dialog.dismiss()
            }
            builder.setNegativeButton("\u53d6\u6d88", null)
            builder.setCancelable(false)
            builder.create().show()
        } else {
            NavigationUtils.openLoginPage(context)
        }
        return null
    }
}
