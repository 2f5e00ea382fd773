package com.zallalix.forum;

import android.content.Context;

import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;

import org.android.agoo.vivo.PushMessageReceiverImpl;

/**
 * Passes each vivo registration id both to the EM push helper and to MyApplication.thirdPushToken,
 * after the parent class handles it.
 */
public class VivoPushReceiver extends PushMessageReceiverImpl {
    @Override
    public void onReceiveRegId(Context context, String token) {
        super.onReceiveRegId(context, token);
        EMPushHelper.getInstance().onReceiveToken(EMPushType.VIVOPUSH, token);
        MyApplication.thirdPushToken=token;
    }
}
