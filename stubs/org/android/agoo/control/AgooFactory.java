package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for agoo's message dispatcher (umeng/Alibaba push channel, not served): messages are logged and dropped. */
public class AgooFactory {
    public void init(Context context, Object notifManager, Object messageService) {
    }

    public void msgRecevie(byte[] message, String source, Object extra) {
        Log.i("AgooFactory", "push message from " + source + " dropped: agoo is not available here");
    }
}
