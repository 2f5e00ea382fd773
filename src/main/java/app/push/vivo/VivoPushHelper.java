/*
 * Starts vivo push and passes the outcome to push.PushManager. On a supported device with a
 * non-empty clientId and a nonzero type, it initializes the client, turns push on and reports the
 * fetched regId as the token. A failed state, a failed regId query or disabled push all fall back
 * to registerDeviceId. On devices the vivo client does not support, only vivo-branded phones fall
 * back; other brands get no registration here.
 */
package app.push.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import push3.DeviceBrand;

public class VivoPushHelper {
    public static void initPush(Context context, String clientId, int type) {
        // Both conditions must hold: a valid clientId with type 0 still skips the SDK and goes
        // straight to the device-id fallback.
        boolean canPush = !TextUtils.isEmpty(clientId) && type != 0;
        //以下为vivo push sdk相关代码
        if (PushClient.getInstance(context).isSupport()) {
            if (canPush) {
                //vivo push sdk
                try {
                    PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
                    PushClient.getInstance(context).initialize(pushConfig);
                } catch (VivoPushException e) {
                    // A failed initialization is rethrown unchecked, so turnOnPush is never
                    // reached for that call.
                    throw new RuntimeException(e);
                }

                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // Only state 0 goes on to query the regId; every other state takes the
                        // device-id fallback.
                        if (state == 0) {
                            //获取regId
                            PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                                @Override
                                public void onSuccess(String s) {
                                    // Concatenating with an empty string always yields a String,
                                    // so a null regId arrives as the text "null".
                                    push.PushManager.reportToken(s + "");
                                }

                                @Override
                                public void onFail(Integer integer) {
                                    push.PushManager.registerDeviceId();
                                }
                            });
                        } else {
                            push.PushManager.registerDeviceId();
                        }
                    }
                });
            } else {
                push.PushManager.registerDeviceId();
            }
        } else {
            //不支持vivo push
            if (DeviceBrand.isVivo()) {
                push.PushManager.registerDeviceId();
            }
        }
    }
}
