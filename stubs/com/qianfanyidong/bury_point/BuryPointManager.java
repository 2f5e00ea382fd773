package com.qianfanyidong.bury_point;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the bury-point analytics SDK (not served): clicks are logged and sent nowhere. */
public class BuryPointManager {
    private static final BuryPointManager INSTANCE = new BuryPointManager();

    private BuryPointManager() {
    }

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String uid, String sessionId, String version, String secretKey) {
    }

    public void toutiaoClick(int id, String messageId) {
        Log.d("BuryPoint", "toutiao click " + id + " " + messageId);
    }

    public void moduleClick(String id, String type) {
        Log.d("BuryPoint", "module click " + id + " " + type);
    }
}
