package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for agoo's token reporter (umeng/Alibaba push channel, not served): tokens are logged only. */
public class NotifManager {
    public void init(Context context) {
    }

    public void reportThirdPushToken(String token, String type) {
        Log.i("NotifManager", type + " token not reported: agoo is not available here");
    }
}
