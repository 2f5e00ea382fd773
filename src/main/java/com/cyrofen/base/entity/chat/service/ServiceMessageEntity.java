/*
 * A mutable bean for one pushed message: an integer messageId and type, a pushAt string and the
 * list of ServiceItemEntity items it carries.
 */
package com.cyrofen.base.entity.chat.service;

import java.util.List;

public class ServiceMessageEntity {

    /**
     * The setter keeps the given list itself, so later changes to that list show through getItems.
     */
    private List<ServiceItemEntity> items;
    private int messageId;
    private String pushAt;
    private int type;

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ServiceItemEntity> items) {
        this.items = items;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getPushAt() {
        return pushAt;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
