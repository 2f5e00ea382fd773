package com.cyrofen.base.entity.chat;

import com.miterix.dbhelper.model.UMengInfoEntity;

import java.util.ArrayList;

public class NoLoginConversation {

    private UMengInfoEntity lastMessage;
    private ArrayList<UMengInfoEntity> uMengInfoEntities;
    private String uid;
    private int unReadCount;

    public UMengInfoEntity getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(UMengInfoEntity lastMessage) {
        this.lastMessage = lastMessage;
    }

    public ArrayList<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(ArrayList<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
