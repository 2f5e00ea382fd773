/*
 * Registers push only on Xiaomi devices; other brands do nothing.
 */
package push;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;


import push3.DeviceBrand;

public class PushRegistrar {
    public static void registerPush(Context context, String xmAppId, String xmAppKey) {
        boolean hasValidToken = !TextUtils.isEmpty(xmAppId) && !TextUtils.isEmpty(xmAppKey);
        if (DeviceBrand.isXiaomi()) {
            // Both the app id and key must be non-empty to use MiPushClient; otherwise
            // push.PushManager.registerDeviceId is called instead.
            if (hasValidToken ){
                MiPushClient.registerPush(context, xmAppId, xmAppKey);
            }else{
                push.PushManager.registerDeviceId();
            }
        }
    }
}
