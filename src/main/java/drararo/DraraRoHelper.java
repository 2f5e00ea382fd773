/*
 * Registers the device for push delivery and creates the app's notification channels. registerPush
 * takes the HeytapPushManager path only when the SDK reports support and both key and secret are
 * non-empty. On that path it initialises the SDK and registers on a background thread. Success
 * forwards the registration id to PushSocketManager; failure forwards an error. On supported
 * devices without credentials, and on unsupported devices that DeviceBrand matches, it registers
 * the local channel through PushManager instead. Channels are created on each of those paths but
 * not on unmatched devices.
 */
package drararo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import push.PushManager;
import push3.DeviceBrand;
import push3.PushLogger;
import push3.PushSocketManager;

public class DraraRoHelper {

    /**
     * 创建通知渠道
     */
    public static void createNotificationChannels(Context context) {
        // Channels exist only from API 26 (O); on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications refer to this channel by the id "100". Creating a channel whose id
            // already exists only updates its name and description, so calling this method
            // repeatedly is harmless.
            NotificationChannel channel1 = new NotificationChannel("100", "常规推送  ",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel1.setDescription("常规推送通知消息");
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(channel1);


            // The "chat" channel uses high importance, so chat notifications make sound and can
            // appear more prominently than the default channel.
            NotificationChannel channel2 = new NotificationChannel("chat", "聊天消息",
                    NotificationManager.IMPORTANCE_HIGH);
            channel2.setDescription("聊天消息推送通知");
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(channel2);
        }
    }

    /**
     * Chooses between SDK registration and local-channel registration, then creates channels. The
     * method returns before SDK registration finishes, and its result arrives later through the
     * callback.
     */
    public static void registerPush(final Context context, String appKey, String appSerect) {
        //是否采用OPPO通道推送消息
        boolean canOppo = true;

        // TextUtils.isEmpty treats null as empty, so a null or empty key or secret disables the
        // SDK path even on a supported device.
        if(TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSerect)) {
            canOppo = false;
        }
        if (HeytapPushManager.isSupportPush(context)) {
            if(canOppo ) {
                // init is called before register; the register call on the new thread depends on
                // it.
                HeytapPushManager.init(context, true);

                // Registration runs on a separate thread so the caller is not blocked while the
                // SDK registers.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            HeytapPushManager.register(context, appKey,appSerect, new ICallBackResultService() {
                                @Override
                                public void onRegister(int code, String registerId , String token, String ss) {
                                    // 注册结果
                                    if (code == 0) {
                                        // Concatenating with "" turns a null registerId into the
                                        // text "null" instead of passing null.
                                        PushSocketManager.getInstance().handleChannelToken("" + registerId);
                                    }else{
                                        // Both the failure code and the id are sent as strings,
                                        // for example code 12 becomes "12".
                                        PushSocketManager.getInstance().notifyError("" + code, "" + registerId);

                                    }
                                }

                                @Override
                                public void onUnRegister(int code, String s, String ss) {
                                    // 注销结果
                                    if (code == 0) {
                                        PushLogger.logError("注销成功","code=" + code);
                                    } else {
                                        PushLogger.logError("注销失败","code=" + code);
                                    }
                                }

                                @Override
                                public void onGetPushStatus(int code, int status) {
                                    // 查询Push通道状态的回调
                                    if (code == 0 && status == 0) {
                                        PushLogger.logError("Push状态正常","code=" + code+",status="+status);
                                    } else {
                                        PushLogger.logError("Push状态错误","code=" + code+",status="+status);
                                    }
                                }

                                @Override
                                public void onGetNotificationStatus(int code, int status) {
                                    // 获取通知状态
                                    if (code == 0 && status == 0) {
                                        PushLogger.logError("通知状态正常","code=" + code+",status="+status);
                                    } else {
                                        PushLogger.logError("通知状态错误","code=" + code+",status="+status);
                                    }
                                }

                                @Override
                                public void onSetPushTime(int code, String s) {
                                    // 设置Push时间的结果
                                }

                                @Override
                                public void onError(int code, String s, String ss, String sss) {
                                    // 异常回调
                                }
                            });
                        }catch (Exception e) {
                            // An exception from register is only printed; it does not fall back to
                            // the local channel.
                            e.printStackTrace();
                        }
                    }
                }.start();
            }else {
                // 注册本地通道
                PushManager.registerDeviceId();
            }
            // Channels are created right after registration starts on either branch, without
            // waiting for the callback.
            createNotificationChannels(context);
        }else if(DeviceBrand.isOppoOrOnePlus()){
            // 注册本地通道
            PushManager.registerDeviceId();
            // Devices that DeviceBrand matches but where the SDK reports no support still get the
            // local channel and the notification channels.
            createNotificationChannels(context);
        }
    }
}
