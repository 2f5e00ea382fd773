/*
 * Handles the clearallrecords host by asking a logged-in user to confirm wiping all chat history,
 * and sends a logged-out user to the login page. The wipe runs only from the dialog's positive
 * button, and resolveIntent returns null on both paths.
 */
package app.deeplink

import user.UserManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.MyApplication
import com.zallalix.forum.util.NavigationUtils
import com.quadalio.qfim.core.ImMessageStore
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import im.cache.ImMessageCache
import deeplink.DeepLinkHandler

class ClearChatRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            AlertDialog.Builder(context).apply {
                setMessage("将清空所有聊天记录")
                setPositiveButton(
                    "清空",
                    DialogInterface.OnClickListener { dialog, which ->
                        clearAllChatRecords(dialog, which)
                    }
                )
                setNegativeButton("取消", null)
                // Not cancelable, so neither the back key nor an outside tap can close it; only
                // the two buttons do.
                setCancelable(false)
            }.create().show()
        } else {
            NavigationUtils.openLoginPage(context)
        }
        return null
    }

    companion object {
        private fun clearAllChatRecords(dialog: DialogInterface, which: Int) {
            ImMessageCache.clearConversations()
            ImMessageCache.clearMessages()
            ImMessageStore.clearAll()
            // The refresh event is posted after all three stores are cleared, so listeners reload
            // against empty data. The dialog is dismissed last.
            MyApplication.getBus().post(RefreshChatEvent())
            dialog.dismiss()
        }
    }
}
