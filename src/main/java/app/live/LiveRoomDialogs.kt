/*
 * Drives the start-live flow and the prompts around a live room. checkLivePermissionsAndStart
 * sends a logged-out user to login. Otherwise it checks the camera, then the microphone. For each
 * missing permission an explanation dialog appears, and its allow button makes the system request.
 * The grant callbacks then re-enter the chain until requestLiveStart runs. requestLiveStart shows
 * a progress dialog while StartLiveCallback turns the server status into a message dialog, a
 * two-button service dialog or StartLiveActivity. Other helpers update the barrage and leaderboard
 * lists on the UI thread, post or cancel the ongoing live notification and play a scale animation.
 */
package app.live

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.LiveBarrageAdapter
import com.zallalix.forum.activity.live.StartLiveActivity
import com.zallalix.forum.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import permission.PermissionCallback
import permission.PermissionRequest2
import callback.ApiCallback
import kotlin.jvm.internal.Ref
import app.permission.PermissionToastManager
import retrofit2.Call
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AlertDialog
import android.app.NotificationChannel
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import api.LiveApi
import network.ApiClient
import app.dialog.MessageDialog
import com.zallalix.forum.activity.Chat.ChatActivity
import com.zallalix.forum.activity.Chat.ProgressDialogHelper
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.activity.adapter.LeaderboardAdapter
import com.zallalix.forum.entity.live.LiveBarrageEntity
import com.zallalix.forum.entity.live.userBean
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.entity.gift.GiftDisplayEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.dialog.permission.CameraPermissionDialog
import com.cyrofen.base.wedgit.dialog.permission.RecordPermissionDialog
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtils
import user.UserManager
import gift.GiftAnimationManager

/**
 * 直播间弹窗和对话框工具
 */
object LiveRoomDialogs {

    /**
     * 请求直播开始
     */
    fun requestLiveStart(context: Context) {
        // The progress dialog goes into a holder so that StartLiveCallback can dismiss it in
        // onAfter when the request ends.
        val dialogRef = Ref.ObjectRef<ProgressDialog>().also { it.element = ProgressDialog(context) }
        dialogRef.element.setMessage(context.resources.getString(R.string.btn_loading))
        dialogRef.element.show()
        // The context is wrapped the same way. The callback uses it to show dialogs and to start
        // StartLiveActivity.
        val callback = StartLiveCallback(Ref.ObjectRef<Context>().also { it.element = context }, dialogRef)
        // enqueue returns at once, and the result arrives later in StartLiveCallback. The progress
        // dialog stays on screen until then.
        ApiClient.getInstance().create(LiveApi::class.java).getLiveDetail(liveCheckUrl).enqueue(callback)
    }

    /**
     * Dismisses the prompt first, then opens the app's system settings page so the user can grant
     * images, video, user-selected visual media, camera and microphone there.
     */
    class MediaPermissionRequestListener(val context: Ref.ObjectRef<Context>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            // The permissions are granted on the app's settings page, since the system shows no
            // prompt after a permanent denial.
            PermissionRequest2.goToAppSettings(context.element)
        }
    }

    /**
     * Posted with a delay by refreshBarrageList after new items are appended. The target index is
     * the list size minus one, read when the runnable runs rather than when it was posted.
     */
    class ScrollToLatestRunnable(
        private val rvBarrage: RecyclerView,
        private val barrageAdapter: LiveBarrageAdapter
    ) : Runnable {
        override fun run() {
            rvBarrage.smoothScrollToPosition((barrageAdapter.barrageList?.size ?: 0) - 1)
        }
    }

    /**
     * Shared by the prompt dialogs for buttons that should only close the dialog. Examples are
     * both buttons of showStartLiveDialog and the cancel button of showSettingsDialog.
     */
    class DismissOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Receives the result of the camera request made in onCameraAllowClick. A full grant moves on
     * to the microphone step in checkRecordPermission. A permanent denial ("never") leads to the
     * settings dialog, and any other denial leads to the plain explanation dialog.
     */
    class LiveRecordPermissionCallback(private val context: Context) : PermissionCallback {
        override fun onDenied(permissions: List<String>, never: Boolean) {
            // The purpose toast shown before the system prompt is hidden first, whatever the
            // outcome.
            PermissionToastManager.dismissToast()
            if (never) {
                showSettingsDialog(context)
            } else {
                showStartLiveDialog(context)
            }
        }

        override fun onGranted(permissions: List<String>, all: Boolean) {
            PermissionToastManager.dismissToast()
            // A partial grant calls nothing, so the flow stops until the user starts it again.
            if (all) {
                checkRecordPermission(context)
            }
        }
    }

    /**
     * Receives the result of the microphone request from onRecordAllowClick. Denials are handled
     * as in LiveRecordPermissionCallback. A full grant goes straight to requestLiveStart, because
     * the camera was already cleared earlier in the chain.
     */
    class LiveStartPermissionCallback(private val context: Context) : PermissionCallback {
        override fun onDenied(permissions: List<String>, never: Boolean) {
            PermissionToastManager.dismissToast()
            if (never) {
                showSettingsDialog(context)
            } else {
                showStartLiveDialog(context)
            }
        }

        override fun onGranted(permissions: List<String>, all: Boolean) {
            PermissionToastManager.dismissToast()
            if (all) {
                requestLiveStart(context)
            }
        }
    }

    /**
     * Handles the live-detail response. The top-level status picks the outcome: 1 shows the
     * message in a one-button dialog, and 2 and 3 show the service dialog with the message and
     * permission URL. Any other status opens StartLiveActivity, and so does a missing one, which
     * makes a null response or null data fall into the else branch.
     */
    class StartLiveCallback(
        private val context: Ref.ObjectRef<Context>,
        private val dialog: Ref.ObjectRef<ProgressDialog>
    ) : ApiCallback<BaseEntity<LiveEntity>>() {

        /**
         * Closes the progress dialog that requestLiveStart opened.
         */
        override fun onAfter() {
            dialog.element.dismiss()
        }

        override fun onFail(call: Call<BaseEntity<LiveEntity>>?, e: Throwable?, httpCode: Int) {
        }

        override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        }

        override fun onSuc(response: BaseEntity<LiveEntity>?) {
            when (response?.data?.status) {
                1 -> {
                    // A missing message becomes an empty string, so the dialog still appears.
                    val msg = response?.data?.message ?: ""
                    showMessageDialog(context.element, msg)
                }
                2 -> {
                    val msg = response?.data?.message ?: ""
                    val permissionUrl = response?.data?.permission ?: ""
                    // The type is passed through because showServiceDialog uses it to choose both
                    // the button labels and the button actions.
                    showServiceDialog(context.element, msg, 2, permissionUrl)
                }
                3 -> {
                    val msg = response?.data?.message ?: ""
                    val permissionUrl = response?.data?.permission ?: ""
                    showServiceDialog(context.element, msg, 3, permissionUrl)
                }
                else -> {
                    // This status extra comes from the nested live data, not from the top-level
                    // status used to choose the branch.
                    val status = response?.data?.live?.data?.status
                    val intent = Intent(context.element, StartLiveActivity::class.java).apply {
                        putExtra("live", response?.data?.live)
                        putExtra("status", status)
                        putExtra("push_stream", response?.data?.push_stream)
                        // push_stream_expire travels under the key expireTime. StartLiveActivity
                        // has to read these exact keys.
                        putExtra("expireTime", response?.data?.push_stream_expire)
                    }
                    context.element.startActivity(intent)
                }
            }
        }
    }

    /**
     * Kept across calls so that showSettingsDialog can avoid stacking a second copy while one is
     * showing. It holds the activity it was built on until it is rebuilt.
     */
    var settingsDialog: AlertDialog? = null

    // ==================== Custom2btnDialog 辅助方法 ====================

    /**
     * 处理服务弹窗的取消按钮点击事件
     */
    private fun onServiceDialogCancelClick(
        dialog: Custom2btnDialog, type: Int, mContext: Context, v: View
    ) {
        dialog.dismiss()
        // Only type 2 gives the cancel button an action. Its label there is contact support, so it
        // opens the admin chat. For type 3 and any other type, cancel just closes the dialog.
        if (type == 2) {
            // 联系客服
            openAdminChat(mContext)
        }
    }

    /**
     * 处理服务弹窗的确定按钮点击事件
     */
    private fun onServiceDialogConfirmClick(
        dialog: Custom2btnDialog, type: Int, mContext: Context, url: String?, v: View
    ) {
        dialog.dismiss()
        // The two types swap button meanings. For type 2, confirm opens the permission URL through
        // the router, with login required. For every other type, confirm is the contact-support
        // button. A null url is passed on as an empty string.
        if (type == 2) {
            // 跳转URL
            UrlRouter.openLinkWithLogin(mContext, url ?: "", false)
        } else {
            // 联系客服
            val adminUid = BaseSettingUtils.getInstance().adminUid
            // The chat opens the same way as in openAdminChat, but it starts from the passed
            // activity. Nothing opens when the configured admin uid is 0 or less.
            if (adminUid > 0) {
                val intent = Intent(mContext, ChatActivity::class.java)
                intent.putExtra("uid", adminUid.toString())
                intent.putExtra("nickname", BaseSettingUtils.getInstance().adminUsername)
                intent.putExtra("headimagename", BaseSettingUtils.getInstance().adminIcon)
                mContext.startActivity(intent)
            }
        }
    }


    // ==================== GiftDisplayEntity 辅助方法 ====================

    /**
     * 显示礼物动画的快捷方法
     */
    fun showGiftDisplay(
        avatar: String?,
        giftName: String?,
        userName: String?,
        giftCover: String?,
        giftCount: Int?,
        fm: FragmentManager
    ) {
        // Copies the fields into a new GiftDisplayEntity and hands it to the animation manager
        // with the given FragmentManager. A null count is shown as 0.
        val item = GiftDisplayEntity()
        item.avatar = avatar
        item.giftName = giftName
        item.userName = userName
        item.giftCover = giftCover
        item.giftCount = giftCount ?: 0
        GiftAnimationManager.getInstance().showGift(item, fm)
    }

    /**
     * 显示消息对话框（用于直播状态提示）
     * @param mContext 上下文
     * @param message 要显示的消息
     */
    fun showMessageDialog(mContext: Context, message: String) {
        // The dialog is built on the activity at the top of ActivityStackUtils, not on mContext.
        val mCurrentActivity = ActivityStackUtils.getTopActivity()
        val oneBtnDialog = MessageDialog(mCurrentActivity)
        oneBtnDialog.setContent("", message, "好的")
        // Because the dialog is not cancelable, back presses and outside taps leave it open, and
        // only the confirm button closes it.
        oneBtnDialog.setCancelable(false)
        oneBtnDialog.show()
        oneBtnDialog.getConfirmButton().setOnClickListener { v -> onOneButtonDialogClick(oneBtnDialog, v) }
    }

    /**
     * 处理单按钮对话框点击事件
     */
    private fun onOneButtonDialogClick(oneBtnDialog: MessageDialog, v: View) {
        oneBtnDialog.dismiss()
    }


    /**
     * 显示开始直播所需权限的提示对话框
     */
    fun showStartLiveDialog(mContext: Context) {
        // Shown after a denial that is not permanent. Both buttons only close it, so the user has
        // to start the flow again to be asked once more.
        val mCurrentActivity = ActivityStackUtils.getTopActivity()
        val customer: Dialog = AlertDialog.Builder(mCurrentActivity, R.style.Translucent_NoTitle)
            .setMessage("开始直播需要存储，相机，录音权限")
            .setCancelable(false)
            .setPositiveButton("确定", DismissOnClickListener())
            .setNegativeButton("取消", DismissOnClickListener())
            .create()
        customer.show()
    }


    // ==================== Activity 启动辅助方法 ====================

    /**
     * 启动 Activity 的便捷方法
     */
    inline fun <reified T : Activity> startActivityWithBundle(activity: Activity, bundle: Bundle? = null) {
        // reified lets T::class.java name the target activity at the call site, as in
        // startActivityWithBundle<LoginActivity>(activity). A null bundle adds no extras.
        val intent = Intent(activity, T::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }


    // ==================== 数据处理辅助方法 ====================

    /**
     * 在UI线程更新弹幕列表
     */
    fun updateBarrageOnUiThread(
        mActivity: Activity,
        data: MutableList<LiveBarrageEntity>,
        barrageAdapter: LiveBarrageAdapter?,
        rv: RecyclerView,
        mHandler: Handler?,
        isNeedScroll: Boolean = true
    ) {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it, so callers on socket or network threads can use this safely for view updates.
        mActivity.runOnUiThread { refreshBarrageList(barrageAdapter, data, isNeedScroll, rv, mHandler) }
    }

    /**
     * 刷新弹幕列表数据
     */
    private fun refreshBarrageList(
        adapter: LiveBarrageAdapter?,
        data: MutableList<LiveBarrageEntity>,
        isNeedScroll: Boolean,
        rv: RecyclerView,
        handler: Handler?
    ) {
        // Any exception during the adapter update is caught and dropped, so the UI thread keeps
        // running.
        try {
            // The branch depends on whether the adapter already holds items. An empty or null list
            // is replaced with setList and jumped to at once without animation. A non-empty list
            // gets the data appended.
            if (adapter == null || adapter.barrageList == null || adapter.barrageList?.size == 0) {
                // 列表为空：直接设置数据并滚动到最后一条
                adapter?.setList(data)
                if (isNeedScroll) {
                    // The size is read after setList, so with 3 new items the jump target is index
                    // 2.
                    rv.scrollToPosition((adapter?.barrageList?.size ?: 0) - 1)
                }
            } else {
                // 已有数据：追加数据，延迟滚动到最新
                adapter.addList(data)
                if (isNeedScroll && handler != null) {
                    // The 500 ms delayed runnable reads the size when it runs, so a burst of
                    // appends inside that window still ends on the newest item. Without a handler
                    // there is no scroll after an append.
                    handler.postDelayed(ScrollToLatestRunnable(rv, adapter), 500)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 在UI线程更新排行榜
     */
    fun updateLeaderboardOnUiThread(
        mActivity: Activity,
        userBean: userBean,
        giftUser: MutableMap<Int, Int>,
        leaderboardAdapter: LeaderboardAdapter?
    ) {
        // The map and adapter are read and changed only on the UI thread through this call.
        mActivity.runOnUiThread { addLeaderboardUser(giftUser, userBean, leaderboardAdapter) }
    }

    /**
     * 添加用户到排行榜
     */
    private fun addLeaderboardUser(
        giftUser: MutableMap<Int, Int>,
        userBean: userBean,
        adapter: LeaderboardAdapter?
    ) {
        // giftUser records uids already added, each stored as uid to uid. The check is on values,
        // so a uid 42 already stored as 42 to 42 skips the add. A null uid is stored under -1.
        if (!giftUser.containsValue(userBean.uid)) {
            giftUser.put(userBean.uid ?: -1, userBean.uid ?: -1)
            // A fresh list is built with the new user at index 0 and handed to setUsers, so the
            // latest sender shows first.
            val users = (adapter?.rankedUsers ?: ArrayList()).toMutableList()
            users.add(0, userBean)
            adapter?.setUsers(users)
        }
    }

    // ==================== 权限相关辅助方法 ====================

    /**
     * 处理录音权限允许点击
     */
    private fun onRecordAllowClick(
        recordDialog: RecordPermissionDialog, mContext: Context, v: View
    ) {
        // Closes the explanation and shows a purpose toast while the system prompt is up. It then
        // requests RECORD_AUDIO on the top activity, and LiveStartPermissionCallback hides the
        // toast and continues.
        recordDialog.dismiss()
        PermissionToastManager.showRecordToast("直播录制声音")
        val mCurrentActivity = ActivityStackUtils.getTopActivity()
        PermissionRequest2(mCurrentActivity)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(LiveStartPermissionCallback(mContext))
    }

    /**
     * 处理录音权限取消点击
     */
    private fun onRecordCancelClick(recordDialog: RecordPermissionDialog, v: View) {
        // Cancelling here ends the start flow without requesting anything.
        recordDialog.dismiss()
    }

    /**
     * 处理相机权限允许点击
     */
    private fun onCameraAllowClick(
        cameraDialog: CameraPermissionDialog, mContext: Context, v: View
    ) {
        // Mirrors the microphone path one step earlier. A camera grant goes through
        // LiveRecordPermissionCallback to checkRecordPermission.
        cameraDialog.dismiss()
        PermissionToastManager.showCameraToast("直播录制视频")
        val mCurrentActivity = ActivityStackUtils.getTopActivity()
        PermissionRequest2(mCurrentActivity)
            .permission(Manifest.permission.CAMERA)
            .request(LiveRecordPermissionCallback(mContext))
    }

    /**
     * 处理相机权限取消点击
     */
    private fun onCameraCancelClick(cameraDialog: CameraPermissionDialog, v: View) {
        // Cancelling at the camera step ends the flow before the microphone is checked.
        cameraDialog.dismiss()
    }

    // ==================== 动画辅助方法 ====================

    /**
     * 通用放大动画，作用在某个View上
     */
    fun startScaleAnimation(
        tv: View, time: Long, animationEndListener: AnimationEndCallback
    ) {
        // Scales from half size to double size on both axes around the view's centre. fillAfter is
        // not set, so the view returns to its normal size when the animation ends.
        val animation: Animation = ScaleAnimation(
            0.5f, 2.0f, 0.5f, 2.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,                                     // X 轴上相对自身中心点
            Animation.RELATIVE_TO_SELF,
            0.5f                                    // Y 轴上相对自身中心点
        )
        animation.duration = time
        tv.startAnimation(animation)
        // The listener is attached after startAnimation, and the callback's onFinished runs from
        // onAnimationEnd.
        animation.setAnimationListener(AnimationEndListener(animationEndListener))
    }

    /**
     * 动画结束回调接口
     */
    interface AnimationEndCallback {
        /**
         * 动画结束后的回调
         */
        fun onFinished()
    }


    /**
     * open chat
     */
    fun openAdminChat(mContext: Context) {
        // Starts from the top activity, not mContext. No chat opens when the admin uid in base
        // settings is 0 or less, and the uid is sent as a string extra.
        val context = ActivityStackUtils.getTopActivity()
        val adminUid = BaseSettingUtils.getInstance().adminUid
        if (adminUid > 0) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("uid", adminUid.toString())
            intent.putExtra("nickname", BaseSettingUtils.getInstance().adminUsername)
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().adminIcon)
            context.startActivity(intent)
        }
    }

    /**
     * cancel live notification
     */
    fun cancelLiveNotification(mContext: Context) {
        // Cancels id 999, the same id that showLiveNotification posts under.
        val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE)
        (notificationManager as NotificationManager).cancel(999)
    }

    fun createBarrageEntityList(
        id: Int?, roomId: String?, username: String?,
        level: String?, content: String?, giftNum: String?,
        giftUrl: String?, uid: Int?
    ): MutableList<LiveBarrageEntity> {
        // The level is kept only if it contains "LV" or "lv", so "LV5" stays and "5" becomes null.
        // The second argument is null and the ninth is 0.
        val barrage = LiveBarrageEntity(
            id, null, roomId, if (level != null && (level.contains("LV") || level.contains("lv"))) level else null, username, content, giftNum, giftUrl, 0,
            uid
        )

        // A single barrage is wrapped in a list because updateBarrageOnUiThread takes a list of
        // entities.
        val barrageEntityList: MutableList<LiveBarrageEntity> = ArrayList<LiveBarrageEntity>()
        barrageEntityList.add(barrage)
        return barrageEntityList
    }

    /**
     * Animation listener implementation
     */
    class AnimationEndListener(private val callback: AnimationEndCallback) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        /**
         * This is the only event passed on; start and repeat are ignored.
         */
        override fun onAnimationEnd(animation: Animation?) {
            callback.onFinished()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }


    /**
     * check live permissions
     */
    fun checkLivePermissionsAndStart(mContext: Context) {
        // This is the entry point of the start chain. When both camera and microphone are already
        // held, the server is asked at once. Otherwise the camera step starts the dialog chain.
        if (UserManager.getInstance().isLogin()) {
            if (PermissionRequest2.hasPermissions(mContext, arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))) {
                requestLiveStart(mContext)
            } else {
                checkCameraPermission(mContext)
            }
        } else {
            // Logged-out users are sent to LoginActivity from the top activity, and the start is
            // not resumed here after login.
            val mContext1 = ActivityStackUtils.getTopActivity()
            mContext1.startActivity(Intent(mContext1, LoginActivity::class.java))
        }
    }


    fun isAppOpAllowed(mContext: Context): Boolean {
        // Calls checkOpNoThrow through reflection, with a fixed op code, the process uid and the
        // package name. It returns true only when the result equals MODE_ALLOWED.
        val appOps = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val mOpsVersion = 10021
            val method = appOps.javaClass.getMethod(
                "checkOpNoThrow",
                *arrayOf<Class<*>>(
                    Int::class.java,
                    Int::class.java,
                    String::class.java
                )
            )
            val result = method.invoke(
                appOps,
                mOpsVersion,
                Process.myUid(),
                mContext.packageName
            ) as Int
            return result == AppOpsManager.MODE_ALLOWED
        } catch (ignored: Exception) {
            LogUtils.d("not support")

            // Any reflection or invocation failure, such as a missing method, is logged and
            // treated as allowed.
            return true
        }
    }

    /**
     * Check if the string has text content
     *
     * @param tv string to check
     * @return true if has text, false otherwise
     */
    fun hasText(tv: String?): Boolean {
        // Returns false for null and for a zero-length string. A string of spaces counts as text.
        return !TextUtils.isEmpty(tv)
    }


    /**
     * check record permission
     */
    fun checkRecordPermission(mContext: Context) {
        // Second step of the chain. With the microphone held it starts the server request.
        // Otherwise the dialog's allow button issues the system request.
        if (PermissionRequest2.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            requestLiveStart(mContext)
        } else {
            val recordDialog = RecordPermissionDialog(mContext, "直播录制声音")
            recordDialog.show()
            recordDialog.getConfirmButton().setOnClickListener { v -> onRecordAllowClick(recordDialog, mContext, v) }
            recordDialog.getCancelButton().setOnClickListener { v -> onRecordCancelClick(recordDialog, v) }
        }
    }

    /**
     * check camera permission
     */
    fun checkCameraPermission(mContext: Context) {
        // First step of the chain. With the camera held it moves on to the microphone check.
        // Otherwise it shows the camera explanation dialog.
        if (PermissionRequest2.hasPermission(mContext, Manifest.permission.CAMERA)) {
            checkRecordPermission(mContext)
        } else {
            val cameraDialog = CameraPermissionDialog(mContext, "直播录制视频")
            cameraDialog.show()
            cameraDialog.getConfirmButton()
                .setOnClickListener { v -> onCameraAllowClick(cameraDialog, mContext, v) }
            cameraDialog.getCancelButton()
                .setOnClickListener { v -> onCameraCancelClick(cameraDialog, v) }
        }
    }

    /**
     * show live notification
     */
    fun showLiveNotification(mContext: Context) {
        // Posts an ongoing notification that reopens StartLiveActivity. Any exception is dropped,
        // so a failure only means no notification appears.
        try {
            val intent = Intent(mContext, StartLiveActivity::class.java)
            // NEW_TASK lets the pending intent start the activity when tapped from outside the
            // app's tasks.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            val notification: Notification
            val mNotificationManager: NotificationManager
            val sdkVersion = Build.VERSION.SDK_INT
            // Request code 900 with FLAG_UPDATE_CURRENT reuses and refreshes a single pending
            // intent across calls. FLAG_IMMUTABLE is required by the platform when targeting API
            // 31 or newer.
            val mPendingIntent = PendingIntent.getActivity(
                mContext, 900, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
            )
            // From API 26 every notification needs an existing channel, so the channel is created
            // before notify. Creating it again with the same values changes nothing.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                notification = Notification.Builder(mContext).setChannelId("qf_live").setSmallIcon(
                    com.zallalix.forum.R.mipmap.ic_launcher
                ).setContentTitle(mContext.getString(com.zallalix.forum.R.string.app_name)).setContentText(
                    mContext.getString(
                        com.zallalix.forum.R.string.app_name
                    ) + "正在直播中"
                ).setContentIntent(mPendingIntent).build()
                // Assigning flags replaces any flags the builder set. FLAG_ONGOING_EVENT keeps the
                // user from swiping the notification away.
                notification.flags = Notification.FLAG_ONGOING_EVENT
                mNotificationManager =
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel("qf_live", "直播通知", NotificationManager.IMPORTANCE_DEFAULT)

                mNotificationManager.createNotificationChannel(channel)
                // The id is 999 so that cancelLiveNotification can remove this notification.
                mNotificationManager.notify(999, notification)
            } else {
                // Older versions have no channels, so the notification is built without one and
                // posted directly.
                notification = Notification.Builder(mContext).setContentTitle(
                    mContext.getString(
                        com.zallalix.forum.R.string.app_name
                    )
                ).setContentText(
                    mContext.getString(
                        com.zallalix.forum.R.string.app_name
                    ) + "正在直播中"
                ).setSmallIcon(com.zallalix.forum.R.mipmap.ic_launcher).setContentIntent(
                    mPendingIntent
                ).setCategory(Notification.CATEGORY_SERVICE).build()
                notification.flags = Notification.FLAG_ONGOING_EVENT
                val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE)
                (notificationManager as NotificationManager).notify(999, notification)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 显示提示前往系统设置开启权限的对话框
     */

    fun showSettingsDialog(mContext: Context) {
        // The dialog is rebuilt on the current top activity whenever it is not showing, so it is
        // never reused after its activity is gone.
        if (settingsDialog == null || settingsDialog?.isShowing == false) {
            // Built on the top activity. The settings button receives that activity in a holder
            // and passes it to goToAppSettings.
            val mCurrentActivity = ActivityStackUtils.getTopActivity()
            settingsDialog =
                AlertDialog.Builder(mCurrentActivity, R.style.Translucent_NoTitle).setMessage(
                    "开始直播需要存储，相机，录音权限,请至设置->应用->" + mCurrentActivity.getString(
                        com.zallalix.forum.R.string.app_name
                    ) + "中开启相应权限"
                ).setCancelable(false).setPositiveButton("去设置", MediaPermissionRequestListener(
                    Ref.ObjectRef<Context>().also { it.element = mCurrentActivity }
                ))
                    .setNegativeButton("取消", DismissOnClickListener()).create()
        }
        // When a dialog is already showing, the same instance is shown again instead of a second
        // one being stacked.
        if (settingsDialog != null) {
            settingsDialog!!.show()
        }
    }

    /**
     * The labels and actions depend on type. For type 2, cancel is contact support and confirm is
     * apply for permission, which opens url. For other types, cancel only closes the dialog and
     * confirm is contact support.
     */
    fun showServiceDialog(mContext: Context, message: String, type: Int, url: String?) {
        val activity = ActivityStackUtils.getTopActivity()
        val cancal = if (type == 2) "联系客服" else "取消"
        val confirm = if (type == 2) "申请权限" else "联系客服"
        val dialog = Custom2btnDialog(activity)
        dialog.showInfo(message, confirm, cancal)
        dialog.messageView.setTextColor(
            ContextCompat.getColor(activity, R.color.black)
        )
        dialog.getCancelButton()
            .setTextColor(ContextCompat.getColor(activity, R.color.color_account_dialog_confirm))
        dialog.getCancelButton().setOnClickListener { v -> onServiceDialogCancelClick(dialog, type, activity, v) }
        // Confirm is made bold, and both buttons share the same confirm colour.
        dialog.getConfirmButton().typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        dialog.getConfirmButton()
            .setTextColor(ContextCompat.getColor(activity, R.color.color_account_dialog_confirm))
        dialog.getConfirmButton().setOnClickListener { v -> onServiceDialogConfirmClick(dialog, type, activity, url, v) }
    }

}
