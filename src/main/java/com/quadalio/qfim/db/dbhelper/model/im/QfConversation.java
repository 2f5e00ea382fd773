/*
 * Holds one stored conversation: its id, its IM id, its type, its unread count and its messages.
 * When the store's session has been set, getMessageList loads the messages from the store on first
 * use. Otherwise the list is only what setMessageList put there.
 */
package com.quadalio.qfim.db.dbhelper.model.im;

import java.util.List;

import im.db.QfDaoSession;

public class QfConversation {

    private String id;
    private String imId;
    /**
     * Stays null until it is loaded or set, and getMessageList fills it once.
     */
    private List<QfMessage> messageList;
    private int type;
    private int unReadMessageCount;

    /** Used to resolve relations */
    private transient QfDaoSession daoSession;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(QfDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * A conversation read from the store loads its messages, oldest first, on the first call.
     */
    public List<QfMessage> getMessageList() {
        if (messageList == null && daoSession != null) {
            // The query runs outside the lock, so two threads may both run it. The lock below
            // keeps only the first result.
            List<QfMessage> messageListNew = daoSession.getMessageDao()._queryQfConversation_MessageList(id);
            synchronized (this) {
                if (messageList == null) {
                    messageList = messageListNew;
                }
            }
        }
        return messageList;
    }

    public void setMessageList(List<QfMessage> messageList) {
        this.messageList = messageList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    /**
     * Only the counter changes, to 0. The messages' own status is left as it is.
     */
    public void markAllMessageRead(String imId) {
        unReadMessageCount = 0;
    }
}
