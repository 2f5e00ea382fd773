package app.notify

import android.app.Application
import android.app.Notification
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
import app.config.AppConfig
import com.zallalix.forum.R
import com.zallalix.forum.util.PushRouter
import com.quadalio.qfim.core.ImMessageStore
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtil
import com.miterix.utilslibrary.NetworkUtils

object NotificationHelper {

    val appContext: Application = ActivityStackUtils.getApplication()
    val vibrator: Vibrator = ActivityStackUtils.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    val notificationManager =
        ActivityStackUtils.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    const val NOTIFY_ID = 1000

    val notificationIds = mutableListOf<Int>()

    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_ALARM)
        .build()

    private var ringtone: Ringtone? = null

    var lastNotifyTime = 0L

    var currentChatId = ""


    /**
     * Assumes a string of decimal digits only, e.g. "123" gives 123. Other characters give
     * meaningless values rather than an error, and long strings overflow Int silently.
     */
    private fun parseId(s: String): Int {
        var res = 0
        for (c in s) {
            res = res * 10 + (c - '0')
        }
        return res
    }

    private fun buildMessageText(message: QfMessage): String {
        val body = when (message.type) {
            // Replaces bracketed tokens of 2 or 3 characters, e.g. "[ok]" or "[abc]", with an
            // emoji placeholder.
            1 -> message.content.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
            2 -> appContext.getString(R.string.picture)
            3 -> appContext.getString(R.string.voice)
            4 -> appContext.getString(R.string.video)
            // For location messages the text depends on direct, choosing between sent and received
            // wording.
            5 -> if (message.direct == 1) appContext.getString(R.string.location_prefix) else appContext.getString(R.string.location_recv)
            else -> ""
        }
        return "${message.getStringExt("from_nickname")}:$body"
    }

    private fun resolveTitle(message: QfMessage): String {
        val appName = appContext.packageManager.getApplicationLabel(appContext.applicationInfo) as String
        // Single chats (chat_type 1) use the app name as the title; all other chat types use the
        // group name.
        if (message.chat_type == 1) {
            return appName
        }
        return message.getStringExt("group_name")
    }

    fun handleNewMessage(message: QfMessage) {
        LogUtil.logTagged("notice test", "handleNewMessage ConversationId-->${message.imConversationId}")
        // Muted conversations return before the unread badge is refreshed, so they do not update
        // it here.
        if (ImCore.isConversationMuted(message.imConversationId)){
            return
        }
        //刷新未读数
        updateUnreadBadge()
        // The badge is refreshed before suppression is checked, so suppressed messages still
        // update the count.
        if (shouldSuppress(message)) return
        //不在应用内，弹系统通知
        if (!ActivityStackUtils.isAppForeground()) {
            showNotification(message)
        }
        // Vibration and ringing happen at most once per second. lastNotifyTime is updated on every
        // message that reaches this point, so a steady burst with gaps under 1000 ms never alerts.
        if (System.currentTimeMillis() - lastNotifyTime > 1000L) {
            //震动
            vibrate()
            // The ringtone is skipped when the message belongs to the chat that is currently open.
            if (message.imConversationId != currentChatId) {
                LogUtil.logTagged("notice test", "不在聊天详情页中，进行响铃")
                //响铃
                playRingtone()
            }
        }
        lastNotifyTime = System.currentTimeMillis()

    }

    fun shouldSuppress(message: QfMessage): Boolean {
        if (message.containsKey("em_ignore_notification") && message.getBoolExt("em_ignore_notification")) {
            return true
        }
        return PushRouter.isPushDisabled()
    }

    private fun playRingtone() {
        // The ringtone is created lazily and reused. If the lookup returns null, it is retried on
        // the next call.
        if (ringtone == null) {
            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ringtone = RingtoneManager.getRingtone(appContext, notificationUri)
            if (ringtone == null) {
                return
            }
        }
        // Does not restart a sound that is already playing.
        if (!ringtone!!.isPlaying) {
            ringtone?.play()
        }
    }

    private fun vibrate() {
        // The pattern waits 0 ms, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms. The -1
        // means it does not repeat.
        vibrator.vibrate(longArrayOf(0L, 180L, 80L, 120L), -1, audioAttributes)
    }

    /**
     * Only cancels IDs posted by this object since the last clear.
     */
    fun cancelAll() {
        notificationIds.forEach {
            notificationManager.cancel(it)
        }
        notificationIds.clear()
    }

    private fun showNotification(message: QfMessage) {
        // 单聊用应用名，群聊用群名
        val title = resolveTitle(message)
        // 获取消息的文字内容
        val content = buildMessageText(message)
        val context = appContext
        val intent = ChatIntentFactory.createIntent(context, message)
        val stackBuilder = TaskStackBuilder.create(context)
        // Building with the parent stack means Back from the opened screen goes to its declared
        // parent, not out of the app.
        stackBuilder.addNextIntentWithParentStack(intent)

        val resultPendingIntent: PendingIntent?
        // 如果 SDK >= 23，加上 FLAG_IMMUTABLE
        resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent, whose extras are overwritten by the latest message.
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            // 对于旧版本，使用 FLAG_UPDATE_CURRENT
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val builder = NotificationCompat.Builder(context)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_notification)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(title)
            .setContentIntent(resultPendingIntent)
            .setContentText(content)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= 26) {
            var notificationChannel = notificationManager.getNotificationChannel(AppConfig.CHANNEL_ID)
            // A channel is created only if none exists. Later changes here do not alter an
            // existing channel's importance or settings.
            if (notificationChannel == null) {
                notificationChannel = if (NetworkUtils.isRestricted()) {
                    NotificationChannel(
                        AppConfig.CHANNEL_ID,
                        AppConfig.CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                } else {
                    NotificationChannel(
                        AppConfig.CHANNEL_ID,
                        AppConfig.CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                }
                notificationChannel.setDescription(AppConfig.CHANNEL_DESCRIPTION)
                //开启指示灯
                notificationChannel.enableLights(true)
                //指示灯颜色
                notificationChannel.setLightColor(Color.RED)
                notificationChannel.enableVibration(true)
                //将该渠道对象传入notificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder.setChannelId(AppConfig.CHANNEL_ID)
        }

        val notificationId = try {
            // Single chats use the sender's uid as the ID, and groups use the negated group id, so
            // each conversation replaces its own previous notification. Any parse exception falls
            // back to 1111.
            if (message.chat_type == 1) parseId(message.getStringExt("from_uid")) else -parseId(message.to)
        } catch (e: Exception) {
            e.printStackTrace()
            1111
        }


        LogUtil.log("notificationId-->$notificationId   notificationTitle--->$title   notificationContent-->$content")
        notificationManager.notify(
            notificationId,
            builder.build()
        )
        // The list can hold duplicate IDs when one conversation notifies several times.
        notificationIds.add(notificationId)

    }

    private fun updateUnreadBadge() {
        val unreadCount = ImMessageStore.getUnreadCount().toInt()
        // The badge shows the IM unread count plus PushRouter's extra count.
        PushRouter.setBadgeCount(appContext, PushRouter.extraBadgeCount + unreadCount)
    }
}
