/*
 * Stand-in for the easemob chat SDK (com.hyphenate), served only with native libraries that do not
 * load here. Only the members the app calls; it works over the app's own IM store and server
 * (com.quadalio.qfim.core.ImMessageStore).
 */
package com.hyphenate.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/** The Xiaomi push receiver the SDK registers; its callbacks are those of PushMessageReceiver. */
public class EMMiMsgReceiver extends PushMessageReceiver {
}
