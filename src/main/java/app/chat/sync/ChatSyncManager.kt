/*
 * Decides, for a logged-in user, whether to run a one-time history sync through SyncHxManager
 * before IM auto-login. startSync either runs the sync behind a loading dialog or marks it skipped
 * and logs in directly. ChatSyncCallback finishes a run and clears isSyncing.
 */
package app.chat.sync

import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.qfim.sync.SyncCallback
import com.zallalix.forum.qfim.sync.SyncHxManager
import com.zallalix.forum.util.log.ChatLogManager
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImMessageStore
import com.quadalio.qfim.core.ImWebSocketConnector
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityStackUtils
import app.dialog.LoadingDialog
import logging.Logger
import user.UserManager

object ChatSyncManager {
    private var isInitialized = false
    /**
     * Set before the sync starts and cleared only in ChatSyncCallback, so another startSync during
     * a run returns at once.
     */
    private var isSyncing = false

    fun isSyncing(): Boolean = isSyncing

    fun isInitialized(): Boolean = isInitialized

    fun setInitialized(value: Boolean) {
        isInitialized = value
    }

    fun setSyncing(value: Boolean) {
        isSyncing = value
    }

    fun startSync() {
        if (!UserManager.getInstance().isLogin() || isSyncing) return

        val context = ActivityStackUtils.getContext()
        val imVersion = context.resources.getInteger(R.integer.im)

        // Any connector state other than 1 means the chat is already connected
        if (ImWebSocketConnector.connectState != 1) {
            ChatLogManager.logWithTag("当前聊天已连接，不再执行登录", "已登录不调用登录")
            return
        }

        // Check sync status from MMKV
        val isSynced = MMKV.defaultMMKV()?.decodeBool("is_sync_message", false)

        // The sync runs only when the im resource is 2 and the stored flag is false. If MMKV
        // returns no instance, the flag is null and the skip branch runs.
        if (imVersion == 2 && isSynced == false) {
            isSyncing = true
            val startTime = System.currentTimeMillis()
            val loadingDialog = LoadingDialog(context)
            Logger.log("开始同步消息")
            loadingDialog.message = "消息同步中"
            loadingDialog.show()

            SyncHxManager.syncHxDB(
                context,
                ChatSyncCallback(loadingDialog, startTime)
            )
        } else {
            ImMessageStore.syncSkipped = true
            ImCore.autoLogin()
        }
    }

    class ChatSyncCallback(
        private val loadingDialog: LoadingDialog,
        private val startTime: Long
    ) : SyncCallback {

        override fun onResult(isSuccess: Boolean) {
            // Saved only on success, so a failed sync is retried on the next startSync, while
            // auto-login still proceeds now.
            if (isSuccess) {
                MMKV.defaultMMKV()?.encode("is_sync_message", true)
            }
            ImCore.autoLogin()
            loadingDialog.run {
                if (isShowing) dismiss()
            }
            MyApplication.getBus().post(RefreshChatEvent())
            val endTime = System.currentTimeMillis()
            // Whole seconds by integer division; for example, 4500 ms logs 4.
            val costTime = (endTime - startTime) / 1000
            isSyncing = false
            Logger.log("同步1000条消息花费时间：" + costTime)
        }
    }
}
