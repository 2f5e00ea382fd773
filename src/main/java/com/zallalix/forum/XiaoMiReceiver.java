/*
 * Handles Xiaomi push callbacks on top of the EM push receiver. A notification click first runs
 * the parent handling, then parses the message content as JSON and stores its "f" field under
 * "pushMsg" in PreferenceHelper. Pass-through messages go as UTF-8 bytes to a lazily created
 * AgooFactory, tagged "xiaomi". A successful register result reports its regId as a third-party
 * token and broadcasts it. The pass-through and register handlers do not call the parent class.
 */
package com.zallalix.forum;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.push.platform.mi.EMMiMsgReceiver;
import com.taobao.accs.utl.ALog;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import preference.PreferenceHelper;

import java.util.List;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;
import org.json.JSONObject;

public class XiaoMiReceiver extends EMMiMsgReceiver {
    private static final String MI_TOKEN_TYPE = "MI_TOKEN";
    private static final String LOG_TAG = "MiPushBroadcastReceiver";
    /**
     * Created on the first pass-through message and then reused for later messages on this
     * receiver instance.
     */
    private AgooFactory agooFactory;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        // A null content is skipped. A parse error or a missing "f" key raises a JSONException,
        // which is only printed, and nothing is stored. For example, {"f":"abc"} stores "abc".
        if (message.getContent() != null) {
            try {

                JSONObject object = new JSONObject(message.getContent());
                String f=object.getString("f");
                PreferenceHelper.getInstance().putString("pushMsg",f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Catching Throwable means a null content, which fails at getBytes, is logged instead of
        // escaping the receiver.
        try {
            String msg = message.getContent();
            ALog.d(LOG_TAG,"onReceivePassThroughMessage",
                    "msg",msg);

            if (agooFactory == null) {
                agooFactory = new AgooFactory();
                agooFactory.init(context,null,null);
            }

            // The message is re-encoded as UTF-8 bytes before it is handed on, and "xiaomi" labels
            // its source.
            agooFactory.msgRecevie(msg.getBytes("UTF-8"), "xiaomi", null);
        } catch (Throwable e) {
            ALog.e(LOG_TAG,"onReceivePassThroughMessage",e);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context,
                                        MiPushCommandMessage message) {
        String cmd = message.getCommand();
        List<String> args = message.getCommandArguments();
        String firstArg = null;
        String alias;
        if (args != null && args.size() > 0) {
            firstArg = args.get(0);

        }
        if (args != null && args.size() > 1) {
            alias = args.get(1);
        }
        // Only a successful "register" command carries a usable token
        String token = null;
        // A result code of 0 marks success. Any other code, or any command other than "register",
        // leaves token null, so nothing is reported.
        if ("register".equals(cmd) && message.getResultCode() == 0L) {
            token = firstArg;
        }
        ALog.d(LOG_TAG,"onReceiveRegisterResult",
                "regId",token);

        // isEmpty rejects both null and "", so an empty first argument is not reported either.
        if (!TextUtils.isEmpty(token)) {
            NotifManager notifManager = new NotifManager();
            // Initialised with the application context, not the receiver's own callback context.
            notifManager.init(context.getApplicationContext());
            notifManager.reportThirdPushToken(token,MI_TOKEN_TYPE);
            Intent intent = new Intent("com.taobao.android.mipush.token");
            intent.putExtra("token", token);
            context.sendBroadcast(intent);
        }

    }
}
