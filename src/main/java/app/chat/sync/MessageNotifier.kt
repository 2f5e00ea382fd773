package app.chat.sync

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.zallalix.forum.R
import com.zallalix.forum.util.ForegroundState
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImMessageStore
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.NetworkUtils
import app.config2.AppConstants
import logging.Logger

object MessageNotifier {
    const val NOTIFY_INTERVAL_MS = 1000


    private var lastNotifyTime:Long = 0
    private var ringtone: Ringtone? = null
    /**
     * These services are fetched when the object is first touched, so the application must already
     * be available from ActivityStackUtils.
     */
    private val vibrator = ActivityStackUtils.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val notificationManager = ActivityStackUtils.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val appContext: Application = ActivityStackUtils.getApplication()
    private val notificationIds = mutableListOf<Int>()
    private val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build()
    var currentConversationId:String = ""

    private fun parseNotificationId(text: String): Int {
        var num = 0
        for (ch in text) {
            // Digits only: a non-digit char gives a wrong value rather than an error, and long ids
            // overflow Int silently. For example "123" gives 123.
            num = (num * 10) + (ch - '0')
        }
        return num
    }

    private fun buildMessageText(message: QfMessage): String {
        // 消息类型：1 文本，2 图片，3 语音，4 视频，5 位置
        val textContent = when (message.getType()) {
            1 -> {
                val content: String = message.getContent()
                // Two or three characters in square brackets, such as "[smile]" style codes,
                // become a generic emoji label.
                content.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
            }

            2 -> appContext.getString(R.string.picture)
            3 -> appContext.getString(R.string.voice)
            4 -> appContext.getString(R.string.video)
            5 -> {
                if (message.getDirect() == 1) {
                    appContext.getString(R.string.location_prefix)
                } else {
                    appContext.getString(R.string.location_recv)
                }
            }

            else -> ""
        }
        // If from_nickname is absent the prefix depends on getStringExt's result for a missing
        // key.
        return "${message.getStringExt("from_nickname")}:$textContent"
    }

    private fun buildNotificationTitle(message: QfMessage): String {
        var title = appContext.packageManager.getApplicationLabel(appContext.applicationInfo) as String
        // 非单聊时以群名作为标题
        if (message.getChat_type() != 1) {
            // Group titles come straight from the group_name extra; single chats keep the app
            // label.
            title = message.getStringExt("group_name")
        }
        return title
    }
    fun handleNewMessage(message: QfMessage) {
        LogUtils.log("notice test", "handleNewMessage ConversationId-->" + message.getImConversationId())
        // An open conversation gets no badge update, sound or notification.
        if (ImCore.isConversationActive(message.getImConversationId())) {
            return
        }
        // The badge is refreshed before the ignore check, so muted messages still count.
        updateUnreadBadge()
        if (shouldIgnoreMessage(message)) return
        if (!ActivityStackUtils.isAppForeground()) {
            showNotification(message)
        }
        val now = System.currentTimeMillis()
        // Vibration and sound are limited to once per second; the time is recorded even when
        // suppressed, so a steady stream keeps them quiet.
        if (now - lastNotifyTime > NOTIFY_INTERVAL_MS) {
            vibrateDevice()
            // The ringtone is skipped while the user is already viewing this conversation, but
            // vibration still happens.
            if (message.getImConversationId() != currentConversationId){ //不在聊天详情页
                LogUtils.log("notice test", "不在聊天详情页中，进行响铃")
                playRingtone()
            }
        }
        lastNotifyTime = System.currentTimeMillis()
    }

    fun shouldIgnoreMessage(message: QfMessage): Boolean {
        val ignoredByService = message.containsKey("em_ignore_notification") &&
                message.getBoolExt("em_ignore_notification")
        // The global notification switch overrides the per-message flag.
        return if (ForegroundState.isNotificationDisabled()) {
            true
        } else {
            ignoredByService
        }
    }

    private fun playRingtone() {
        if (ringtone == null) {
            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ringtone = RingtoneManager.getRingtone(appContext, notificationUri)
            if (ringtone == null) {
                return
            }
        }

        // Avoids restarting a sound that is still playing from the last message.
        if (!ringtone!!.isPlaying == true) {
            ringtone?.play()
        }
    }

    private fun vibrateDevice() {
        // Pattern: wait 0 ms, vibrate 180, pause 80, vibrate 120; repeat index -1 plays it once.
        val patterns = longArrayOf(0, 180, 80, 120)
        vibrator.vibrate(patterns, -1, audioAttributes)
    }

    fun cancelAllNotifications() {
        // Only ids posted by this object since the last clear are cancelled.
        notificationIds.forEach { notificationManager.cancel(it) }
        notificationIds.clear()
    }

    /**
     * 显示通知
     */
    private fun showNotification(message: QfMessage) {
        val notificationTitle = buildNotificationTitle(message)
        val notificationContent = buildMessageText(message)
        val intent = ChatNotificationRouter.buildChatIntent(appContext, message)
        val stackBuilder = TaskStackBuilder.create(appContext)
        stackBuilder.addNextIntentWithParentStack(intent)

        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras
        // of the one shared PendingIntent.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(appContext)
        builder.setLargeIcon(BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)).setSmallIcon(R.mipmap.ic_notification).setWhen(System.currentTimeMillis()).setContentTitle(notificationTitle).setContentIntent(pendingIntent).setContentText(notificationContent).setCategory("msg").setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //通知渠道ID
            val channelID = AppConstants.notificationChannelId
            //通知渠道名称
            val channelName = AppConstants.notificationChannelName
            // Channel settings are fixed once created, so importance is chosen only on first
            // creation.
            var notificationChannel = notificationManager.getNotificationChannel(channelID)
            if (notificationChannel == null) {
                //通知渠道重要性
                val importance: Int
                importance = if (NetworkUtils.isRestricted()) {
                    NotificationManager.IMPORTANCE_DEFAULT
                } else {
                    // 横幅显示 发出声音的通知
                    NotificationManager.IMPORTANCE_HIGH
                }
                notificationChannel = NotificationChannel(channelID, channelName, importance)
                //通知渠道描述
                notificationChannel.description = AppConstants.channelDescription
                //是否开启通知渠道闪光灯提示
                notificationChannel.enableLights(true)
                //通知渠道闪光灯颜色
                notificationChannel.lightColor = Color.RED
                //是否开启通知渠道震动提示
                notificationChannel.enableVibration(true)
                //创建通知渠道
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder.setChannelId(channelID)
        }
        var notificationId = 1111
        try {
            // Single chats use the sender uid and groups use the negated group id, so one
            // notification per peer or group is replaced rather than stacked.
            notificationId = if (message.getChat_type() == 1) {
                parseNotificationId(message.getStringExt("from_uid"))
            } else {
                -parseNotificationId(message.getTo())
            }
        } catch (e: Exception) {
            // 解析失败时使用默认通知 ID
        }
        // On a parse failure the id stays 1111, so all such messages share one notification slot.
        Logger.log("notificationId-->$notificationId   notificationTitle--->$notificationTitle   notificationContent-->$notificationContent")
        notificationManager.notify(notificationId, builder.build())
        // Repeated ids are added again; cancelling a duplicate just repeats the cancel.
        notificationIds.add(notificationId)
    }

    fun updateUnreadBadge() {
        val totalCount = ForegroundState.extraUnreadCount + ImMessageStore.getUnreadCount().toInt()
        ForegroundState.setBadgeCount(appContext, totalCount)
    }
}
