/*
 * Carries two independent lists of ChatRecentlyEntity, chatList and list, and implements
 * Serializable.
 */
package com.zallalix.forum.entity.my;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {

    private List<ChatRecentlyEntity> chatList;
    private List<ChatRecentlyEntity> list;

    public ChatRecentlysEntity() {
    }

    /**
     * Stores the given list reference as chatList without copying it and leaves list null; the
     * no-argument constructor leaves both null.
     */
    public ChatRecentlysEntity(List<ChatRecentlyEntity> chatList) {
        this.chatList = chatList;
    }

    public List<ChatRecentlyEntity> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatRecentlyEntity> chatList) {
        this.chatList = chatList;
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }

    public void setList(List<ChatRecentlyEntity> list) {
        this.list = list;
    }
}
