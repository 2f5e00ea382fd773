/*
 * Stand-in for the easemob chat SDK (com.hyphenate), served only with native libraries that do not
 * load here. Only the members the app calls; it works over the app's own IM store and server
 * (com.quadalio.qfim.core.ImMessageStore).
 */
package com.hyphenate.chat;

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import im.cache.ImMessageCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    private final QfConversation conversation;

    EMConversation(QfConversation conversation) {
        this.conversation = conversation;
    }

    public String conversationId() {
        return conversation.getId();
    }

    public boolean isGroup() {
        return conversation.getType() != 1;
    }

    public List<EMMessage> getAllMessages() {
        List<EMMessage> messages = new ArrayList<>();
        if (conversation.getMessageList() != null) {
            for (QfMessage message : conversation.getMessageList()) {
                messages.add(new EMMessage(message));
            }
        }
        return messages;
    }

    public EMMessage getLastMessage() {
        List<EMMessage> messages = getAllMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        return conversation.getUnReadMessageCount();
    }

    /** None of the conversation's messages counts as unread any more, in the store too. */
    public void markAllMessagesAsRead() {
        conversation.setUnReadMessageCount(0);
        ImMessageCache.INSTANCE.updateConversations(Collections.singletonList(conversation));
    }
}
