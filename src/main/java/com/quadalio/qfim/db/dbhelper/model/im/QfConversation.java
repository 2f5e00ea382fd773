package com.quadalio.qfim.db.dbhelper.model.im;

import java.util.List;

public class QfConversation {

    private String id;
    private String imId;
    private List<QfMessage> messageList;
    private int type;
    private int unReadMessageCount;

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

    public List<QfMessage> getMessageList() {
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

    public void markAllMessageRead(String imId) {
        unReadMessageCount = 0;
    }
}
