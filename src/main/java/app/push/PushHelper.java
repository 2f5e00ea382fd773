/*
 * Starts vivo push for the app. If the vivo SDK reports no support, it registers a device id
 * through PushManager on vivo-brand devices only, and does nothing on other devices. If the SDK is
 * supported but no key and id are given, it registers a device id through PushManager. Otherwise
 * it initializes the SDK, turns push on, and forwards the registration id or error codes to
 * PushSocketManager.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import push.PushManager;
import push3.DeviceBrand;
import push3.PushSocketManager;

public class PushHelper {
    public static void setupPush(final Context context, String appKey, int appId) {
        // True only with a non-empty key and a nonzero id; for example, ("", 5) or ("k", 0) gives
        // false.
        boolean hasPermission = !TextUtils.isEmpty(appKey) && appId != 0;

        if(!PushClient.getInstance(context).isSupport()) {

            if (DeviceBrand.isVivo()) {
                PushManager.registerDeviceId();
            }

            return;
        }

        if (hasPermission) {

            try {
                PushConfig pushConfig = new PushConfig.Builder()
                        .agreePrivacyStatement(true)
                        .build();
                PushClient.getInstance(context).initialize(pushConfig);
            } catch (VivoPushException e) {
                // An initialization failure is rethrown unchecked, so setupPush itself throws.
                throw new RuntimeException(e);
            }

            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 0代表推送开关打开成功
                    if (state == 0) {
                        PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String regId) {
                                // Concatenating with "" turns a null regId into the text "null".
                                PushSocketManager.getInstance().handleChannelToken(regId + "");
                            }

                            @Override
                            public void onFail(Integer errorCode) {
                                PushSocketManager.getInstance().notifyError(errorCode + "", "");
                            }
                        });
                    } else {
                        // Any nonzero state is passed on as its decimal string along with the
                        // message.
                        PushSocketManager.getInstance().notifyError(state + "", "推送开关未打开");
                    }
                }
            });

        } else {
            PushManager.registerDeviceId();
        }
    }


}
