package com.zallalix.forum.entity.my;

import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.miterix.dbhelper.model.CityInfoEntity;

import java.util.List;

public class ChatRecentlysEntity {

    private List<ChatRecentlyEntity> chatList;
    private List<CityInfoEntity> list;

    public ChatRecentlysEntity() {
    }

    public ChatRecentlysEntity(List<ChatRecentlyEntity> chatList) {
        this.chatList = chatList;
    }

    public List<ChatRecentlyEntity> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatRecentlyEntity> chatList) {
        this.chatList = chatList;
    }

    public List<CityInfoEntity> getList() {
        return list;
    }

    public void setList(List<CityInfoEntity> list) {
        this.list = list;
    }
}
