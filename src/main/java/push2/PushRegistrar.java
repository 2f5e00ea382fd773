/*
 * Registers for push only when DeviceBrand.isMeizu() is true. With both appId and appKey non-empty
 * it calls the com.meizu.cloud.pushsdk PushManager; otherwise it calls
 * push.PushManager.registerDeviceId. On other devices it does nothing.
 */
package push2;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.PushManager;


import push3.DeviceBrand;

public class PushRegistrar {

    public static void register(Context context, String appId, String appKey) {
        boolean isConfigured = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);

        if (DeviceBrand.isMeizu()) {
            if (isConfigured) {
                PushManager.register(context, appId, appKey);
            } else {
                push.PushManager.registerDeviceId();
            }
        }
    }
}
