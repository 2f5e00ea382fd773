package com.umeng.message;

import android.content.Context;

/** Plain stand-in for umeng push's agent (native SDK, does not load here): app-start reports go nowhere. */
public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
