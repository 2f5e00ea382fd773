/*
 * Sets up vendor push delivery on the device and registers the app's notification channels.
 * registerPush picks one of three paths. If the vendor push service is supported and both
 * credentials are present, it registers on a worker thread and reports the returned id. If
 * supported but a credential is empty, or the device is an Oppo without the service, it falls back
 * to push.PushManager.registerDeviceId. Both of those paths then create the channels; any other
 * device gets no registration and no channels.
 */
package app.push2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import push.util.DeviceVendor;
import push.util.PushLog;

public class DraraRoHelper {

    public static void createNotificationChannels(Context mContext) {

        // Notification channels exist only from API 26; on older versions nothing is created and
        // notifications need no channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Apps post to this channel by the id "100". Creating a channel whose id already
            // exists does not add a second one, so repeated calls are harmless.
            NotificationChannel adminChannel = new NotificationChannel("100",
                    "常规推送" + "  ", NotificationManager.IMPORTANCE_DEFAULT);
            adminChannel.setDescription("常规推送通知消息");
            NotificationManager notificationManager =
                    mContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(adminChannel);

            {
                // Chat messages use high importance, so they can appear as heads-up alerts, while
                // the general channel above uses the default level.
                NotificationChannel adminChannel2 = new NotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
                adminChannel2.setDescription("聊天消息推送通知");

                {// Register the channel with the system
                    NotificationManager notificationManager2 = mContext.getSystemService(NotificationManager.class);
                    notificationManager2.createNotificationChannel(adminChannel2);
                }
            }

        }
    }

    public static void registerPush(final Context context, final String key, final String secret) {
        if (HeytapPushManager.isSupportPush(context)) {
            // Either credential missing or empty skips vendor registration entirely and falls back
            // to device-id registration.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
                push.PushManager.registerDeviceId();
            } else {
                HeytapPushManager.init(context, true);
                // Registration runs off the calling thread. Any exception thrown by the register
                // call is caught and dropped, so failures there leave no trace and trigger no
                // fallback.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HeytapPushManager.register(context, key, secret, new ICallBackResultService() {

                                @Override
                                public void onRegister(int code, String registerId, String appPackageName, String appVersionCode) {
                                    // A result code of 0 means the vendor returned a registration
                                    // id. Prefixing with "" turns a null id into the text "null".
                                    // Any other code falls back to device-id registration.
                                    if (code == 0) {
                                        push.PushManager.reportToken("" + registerId);
                                    } else {
                                        push.PushManager.registerDeviceId();
                                    }
                                }

                                @Override
                                public void onUnRegister(int code, String appPackageName, String appVersionCode) {
                                    if (code == 0) {
                                        PushLog.error("注销成功", "code=" + code);
                                    } else {
                                        PushLog.error("注销失败", "code=" + code);
                                    }
                                }

                                @Override
                                public void onSetPushTime(int code, String pushTime) {
                                }

                                @Override
                                public void onGetPushStatus(int code, int status) {
                                    // Both the call and the reported status must be 0 to count as
                                    // normal. Either value nonzero logs the error branch.
                                    if (code == 0 && status == 0) {
                                        PushLog.error("Push状态正常", "code=" + code + ",status=" + status);
                                    } else {
                                        PushLog.error("Push状态错误", "code=" + code + ",status=" + status);
                                    }
                                }

                                @Override
                                public void onGetNotificationStatus(int code, int status) {
                                    if (code == 0 && status == 0) {
                                        PushLog.error("通知状态正常", "code=" + code + ",status=" + status);
                                    } else {
                                        PushLog.error("通知状态错误", "code=" + code + ",status=" + status);
                                    }
                                }

                                @Override
                                public void onError(int code, String message, String appPackageName, String appVersionCode) {

                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }
            // Runs right after the thread starts, so the channels are created before registration
            // has finished.
            createNotificationChannels(context);
        } else if (DeviceVendor.isOppo()) {
            push.PushManager.registerDeviceId();
            createNotificationChannels(context);
        }

    }

}
