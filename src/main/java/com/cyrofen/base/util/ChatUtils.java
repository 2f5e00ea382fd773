/*
 * Static helpers for the chat layer. handleCustomMessage inspects incoming custom messages and,
 * for an incoming call or a web-link message, opens the matching screen when the app is in the
 * foreground or hands an intent to notifyMessage when it is not. notifyMessage picks, by Android
 * version and device ROM, between a full-screen call notification from showCallNotification, an
 * immediate RTC_WAKEUP alarm that starts the activity, or bringAppToFront. showCallNotification
 * keeps the vibrator it starts in a static field so cancelVibration can stop it, and remembers
 * posted notification ids in preferences. The remaining helpers query or clear IM store state.
 */
package com.cyrofen.base.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.entity.chat.NoLoginConversation;
import com.cyrofen.base.entity.event.chat.RefreshChatEvent;
import com.cyrofen.base.router.QfRouterClass;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.RomUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config.AppConfig;
import im.cache.ImMessageCache;
import router.Router;
import preference.PreferenceHelper;
import app.util.date.DateUtils;

public class ChatUtils {
    /**
     * Id of the last message that opened a call screen or web page; handleCustomMessage ignores a
     * message whose id matches it, so a repeated delivery does not trigger twice.
     */
    public static String lastMsgId = "";
    /**
     * Vibrator started by showCallNotification, shared so that the timed cancel and
     * cancelVibration stop the same one; null until a call notification has been shown.
     */
    public static Vibrator vibrator;

    public static Vibrator getVibrator() {
        return vibrator;
    }

    /**
     * Takes a dim screen wake lock with ACQUIRE_CAUSES_WAKEUP, which turns the screen on when
     * acquired, then releases it; any failure, such as a missing WAKE_LOCK permission, is printed
     * and ignored.
     */
    public static void wakeScreen(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock;

            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");

            /*acquire()，获取时间为30s*/
            wakeLock.acquire(30000L);

            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public interface ImLogoutListener {
        void onSuccess();

        void onError(int code, String message);
    }

    /**
     * Data is the message's ext JSON; its from_nickname plus a colon becomes the notification
     * title and its title field the text. Example: on an unlocked EMUI phone running API 30, no
     * notification is posted, and an alarm set for the current time fires the PendingIntent at
     * once and starts the activity.
     */
    public static void notifyMessage(Context context, QfMessage message, String data, Intent intent) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            boolean isKeyguardLocked = keyguardManager.isKeyguardLocked();
            // On EMUI or OPPO a locked screen gets the full-screen notification and an unlocked
            // one the direct launch through the alarm.
            if (RomUtils.isEmui() | DeviceUtil.isBrand("oppo")) {
                if (isKeyguardLocked) {
                    showCallNotification(isKeyguardLocked, context, message, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
                } else {
                    PendingIntent pending3 = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pending3); //在指定的时间处，启动进程
                }

            } else if (RomUtils.isMiui()) {
                showCallNotification(isKeyguardLocked, context, message, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
            } else if (DeviceUtil.isBrand("vivo")) {
                // The alarm launch is used only when getBackgroundStartPermission returns 0; any
                // other value falls back to the notification.
                if (RomUtils.getBackgroundStartPermission(context) == 0) {
                    PendingIntent pending3 = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pending3); //在指定的时间处，启动进程
                } else {
                    showCallNotification(isKeyguardLocked, context, message, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
                }
            } else {
                showCallNotification(isKeyguardLocked, context, message, JSON.parseObject(data).getString("from_nickname") + ":", JSON.parseObject(data).getString("title"), intent);
            }

        } else {
            // Up to API 28, MIUI, EMUI and vivo devices get nothing here; any other device is
            // brought to the front and the intent started.
            if (RomUtils.isMiui() || RomUtils.isEmui() || DeviceUtil.isBrand("vivo")) {
            } else {
                bringAppToFront(context, intent);
            }

        }
    }

    /**
     * Posts an ongoing, max-priority notification whose full-screen intent opens the given intent,
     * then vibrates for up to 30 seconds. It must run on a thread with a Looper, because the
     * no-argument Handler binds to the current thread's looper.
     */
    public static void showCallNotification(boolean isKeyguardLocked, Context context, QfMessage message, String title, String messageStr, Intent intent) {
        if (isKeyguardLocked) {
            wakeScreen(context);
        }
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.outgoing);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // The high_msg channel is created only on first use; later calls reuse it with the
        // importance it was created with, DEFAULT on EMUI and HIGH elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "high_msg";
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                if (RomUtils.isEmui()) {
                    channel = new NotificationChannel(channelId, "重要消息", NotificationManager.IMPORTANCE_DEFAULT);
                } else {
                    channel = new NotificationChannel(channelId, "重要消息", NotificationManager.IMPORTANCE_HIGH);
                }
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        Notification incomingCallNotification = builder
                .setSmallIcon(AppConfig.smallIcon)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(messageStr)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setFullScreenIntent(pendingIntent, true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setAutoCancel(true)
                .build();
        // Notification ids are the message ids parsed as int. Every id posted before is cancelled,
        // so only the newest call notification stays. An id that is not a decimal int throws
        // NumberFormatException.
        Set<String> msgIds = PreferenceHelper.getInstance().getStringSet("msgId", new HashSet<>());
        for (String id : msgIds) {
            notificationManager.cancel(Integer.parseInt(id));//删除cancel方法中的参数需要与设置的id 相同。
        }
        msgIds.add(message.getId());
        PreferenceHelper.getInstance().putStringSet("msgId", msgIds);
        notificationManager.notify(Integer.parseInt(message.getId()), incomingCallNotification);

        // Stored in the static field so the delayed cancel below and cancelVibration act on this
        // vibrator.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
//振动效果是一个长整型数组，用于设置开启和关闭手机震动器的时间。这里是开启1秒，关闭1秒
        long[] pattern = {0, 1000, 1000};
        AudioAttributes attributes =
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
        vibrator.vibrate(pattern, 1, attributes);
//第二个参数表示重复震动时的索引值。如果为负，震动就不会重复。如果为0或者正，震动就会从震动
//事件数组的给定索引开始一直重复。
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getVibrator().cancel();
            }
        }, 30000);
    }

    /**
     * Stops vibration early, and does nothing before any call notification has been shown.
     */
    public static void cancelVibration() {
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
    }


    /**
     * Reads Ringtone's private mAudio field by reflection and sets its MediaPlayer to loop; if the
     * field is missing or inaccessible, the stack trace is printed and the ringtone plays as
     * before.
     */
    public static void setRingtoneLooping(Ringtone ringtone) {
        try {
            Field mAudioField = Ringtone.class.getDeclaredField("mAudio");
            mAudioField.setAccessible(true);
            MediaPlayer mp = (MediaPlayer) mAudioField.get(ringtone);
            mp.setLooping(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks up to 100 running tasks. At the first task whose top activity belongs to this app, it
     * moves that task to the front and starts the intent; if none matches, nothing is started.
     */
    public static void bringAppToFront(Context context, Intent intent) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
                context.startActivity(intent);
                break;
            }
        }
    }

    /**
     * True while fewer than 30 messages from this sender are found; for example, 29 gives true and
     * 30 gives false.
     */
    public static boolean isMessageQuotaLeft(String from) {
        List<QfMessage> messagesLeft = getMessagesFrom(from);
        if (messagesLeft.size() < 30) {
            return true;
        }
        return false;
    }

    /**
     * Collects the messages sent by from in the type-1 conversation with that id; a missing or
     * empty conversation gives an empty list. Before the scan it asks the session manager for up
     * to 100 history messages keyed on the first message's send time.
     */
    public static List<QfMessage> getMessagesFrom(String from) {
        QfConversation conversation = ImMessageStore.INSTANCE.getConversation(from, 1);
        List<QfMessage> result = new ArrayList<>();
        if (conversation != null && !conversation.getMessageList().isEmpty()) {
            List<QfMessage> messages = conversation.getMessageList();
            ImCore.INSTANCE.getSessionManager().loadHistoryMessages(conversation, conversation.getMessageList().get(0).getSend_time(), 100);
            for (QfMessage message : messages) {
                if (message.getFrom().equals(from)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public static int getImUnreadCount() {
        return ImMessageStore.INSTANCE.getUnreadCount();
    }

    public static List<NoLoginConversation> getNoLoginConversations() {
        return null;
    }

    /**
     * Sums getUnReadCount over the no-login conversations; a null or empty list counts as 0.
     */
    public static int getNoLoginUnreadCount() {
        List<NoLoginConversation> unreadInfos = getNoLoginConversations();
        if (unreadInfos == null || getNoLoginConversations().isEmpty()) {
            return 0;
        }
        int count = 0;
        for (NoLoginConversation conversation : getNoLoginConversations()) {
            count += conversation.getUnReadCount();
        }
        return count;
    }

    /**
     * Calls onSuccess synchronously as soon as ImCore.logout returns.
     */
    public static void logout(boolean isClear, ImLogoutListener listener) {
        ImCore.INSTANCE.logout();
        listener.onSuccess();
    }

    /**
     * Synchronized on the class so the check and update of lastMsgId cannot interleave between two
     * messages. Any exception, including a parse failure of the ext JSON, is printed and
     * swallowed.
     */
    public synchronized static void handleCustomMessage(QfMessage message, Context context) {
        try {
            String extStr = message.getExt();
            if (!message.getId().equals(lastMsgId) && "1001".equals(JSON.parseObject(extStr).getString("showType"))) {//判断音视频通话
                //判断语音过去了多久，大于3s 后，主动取消通话
                long createTime = DateUtils.toSeconds(message.getSend_time());
                long nowTime = DateUtils.toSeconds(System.currentTimeMillis());
                // Example: a message sent at second 100 and handled at second 104 gives 4 > 3, so
                // the call is marked cancelled; at second 103 the difference is 3 and the call
                // screen still opens. This return leaves lastMsgId unchanged.
                if (nowTime - createTime > 3) {
                    QfMessage qfMessage = ImMessageCache.INSTANCE.getMessageById(message.getId());
                    qfMessage.setContent("对方已取消呼叫");
                    ImMessageCache.INSTANCE.saveMessage(qfMessage);
                    ImMessageStore.INSTANCE.notifyMessageChanged(qfMessage);
                    DefaultBus.post(new RefreshChatEvent(message.getTo(), message.getId()));
                    return;
                }
                Context topContext = ActivityStackUtils.getTopContext();
                lastMsgId = message.getId();
                Intent intent = new Intent(topContext, Router.resolveClass(QfRouterClass.VoiceCallMsgActivity));
                intent.putExtra("data", extStr);
                intent.putExtra("msgId", message.getId());
                intent.putExtra("toEaseId", message.getTo());
                // In the background the activity is not started directly; notifyMessage decides
                // how to surface it.
                if (!ActivityStackUtils.isAppForeground()) {
                    Intent intent2 = new Intent(topContext, Router.resolveClass(QfRouterClass.VoiceCallMsgActivity));
                    intent2.putExtra("data", extStr);
                    intent2.putExtra("msgId", message.getId());
                    intent2.putExtra("toEaseId", message.getTo());
                    notifyMessage(topContext, message, extStr, intent2);
                } else {
                    topContext.startActivity(intent);
                }
            } else if (!message.getId().equals(lastMsgId) && "1100".equals(JSON.parseObject(extStr).getString("showType"))) {
                LogUtils.debug("===", "11111--" + extStr);
                final String url = JSON.parseObject(extStr).getString("showData");
                // Only a non-empty http or https URL opens the page; any other value leaves
                // lastMsgId untouched, so the same message can be handled again.
                if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                    lastMsgId = message.getId();
                    if (!ActivityStackUtils.isAppForeground()) {
                        Intent intent3 = new Intent(context, Router.resolveClass(QfRouterClass.SystemWebviewActivity));
                        intent3.putExtra("url", url);
                        // The background launch is kept out of the recent-tasks list. NEW_TASK is
                        // set in both branches because context need not be an activity.
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        notifyMessage(context, message, extStr, intent3);
                    } else {
                        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.SystemWebviewActivity));
                        intent.putExtra("url", url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the type-1 conversation with the fixed id quadalio_daily_topic if the store has one.
     */
    public static void clearDailyTopic() {

        final ImMessageStore qfConversationStore = ImMessageStore.INSTANCE;
        QfConversation conversation = qfConversationStore.getConversation("quadalio_daily_topic", 1);
        if (conversation != null) {
            qfConversationStore.clearConversation(conversation);
        }
    }
}
