/*
 * Runs an optional message sync before the IM core starts, and shows a loading dialog while it
 * runs. startSync returns early unless the user is logged in, no sync is running and the connector
 * state is 1. It then reads the persisted "is_sync_message" flag. If the integer resource im
 * equals 2 and the flag is false, it hands a SyncCompleteCallback to SyncHxManager. Otherwise it
 * marks the store's sync finished and starts ImCore directly. The callback later saves the flag,
 * starts ImCore, closes the dialog, posts RefreshChatEvent and clears isSyncing, so isSyncing
 * covers the whole asynchronous sync.
 */
package app.notify

import android.content.Context
import app.dialog.LoadingDialog
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.qfim.sync.SyncHxManager
import com.zallalix.forum.qfim.sync.SyncListener
import com.zallalix.forum.util.log.ChatLogManager
import com.quadalio.qfim.core.ImMessageStore
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImWebSocketConnector
import com.cyrofen.base.entity.event.chat.RefreshChatEvent
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtil
import user.UserManager

object MessageSyncManager {
    var isSyncEnabled: Boolean = false
        private set
    /**
     * Set just before the sync starts and cleared only by SyncCompleteCallback or setSyncing, so a
     * second startSync during a running sync returns early.
     */
    var isSyncing: Boolean = false
        private set

    // 提供开始同步消息的方法
    fun startSync() {
        if (!UserManager.getInstance().isLogin()) {
            return
        }
        if (isSyncing) {
            return
        }
        val activity: Context = ActivityStackUtils.getContext()
        val isInitChat = activity.resources.getInteger(R.integer.im)
        // Continues only when getConnectState() returns exactly 1; any other state returns before
        // anything is started.
        if (ImWebSocketConnector.getConnectState() != 1) {
            ChatLogManager.instance.logWithTag("当前聊天已连接，不再执行登录", "已登录不调用登录")
            return
        }
        val mmkv: MMKV? = MMKV.defaultMMKV()
        val isSync: Boolean? = mmkv?.decodeBool("is_sync_message", false)
        // If MMKV is unavailable, isSync is null and the else branch treats the sync as done.
        // Example: im = 2 with the flag false runs the sync, while im = 1 or a flag of true goes
        // straight to ImCore.start().
        if (isInitChat == 2 && isSync != null && !isSync) {
            isSyncing = true
            val startTime = System.currentTimeMillis()
            val loadingDialog = LoadingDialog(activity)
            LogUtil.debug("开始同步消息")
            loadingDialog.setMessage("消息同步中")
            loadingDialog.show()
            SyncHxManager.syncMessages(activity, SyncCompleteCallback(loadingDialog, startTime))
        } else {
            ImMessageStore.setSyncFinished(true)
            ImCore.start()
        }
    }

    fun setSyncing(boolean: Boolean) {
        isSyncing = boolean
    }

    fun setSyncEnabled(boolean: Boolean) {
        isSyncEnabled = boolean
    }
    class SyncCompleteCallback(
        private val loadingDialog: LoadingDialog,
        private val startTime: Long
    ) : SyncListener {
        /**
         * The flag is saved only on success, so a failed sync runs again on the next startSync,
         * but ImCore starts either way.
         */
        override fun onSyncFinished(success: Boolean) {
            if (success) {
                MMKV.defaultMMKV()?.encode("is_sync_message", true)
            }
            ImCore.start()

            // 在此处处理同步完成后的 UI 更新或其他操作
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            MyApplication.getBus().post(RefreshChatEvent())
            // Whole seconds by integer division, e.g. 2500 ms gives 2.
            val time = (System.currentTimeMillis() - startTime) / 1000
            setSyncing(false)
            LogUtil.debug("同步1000条消息花费时间：$time")
        }

    }
}
