/*
 * Stand-in for the easemob chat SDK (com.hyphenate), served only with native libraries that do not
 * load here. Only the members the app calls; it works over the app's own IM store and server
 * (com.quadalio.qfim.core.ImMessageStore).
 */
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
