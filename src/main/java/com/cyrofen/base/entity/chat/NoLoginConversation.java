/*
 * A conversation record holding a list of messages, an optional explicit last message, an id and
 * an unread count; getLastMessage combines the first two.
 */
package com.cyrofen.base.entity.chat;

import com.miterix.dbhelper.model.UMengInfoEntity;

import java.util.ArrayList;

public class NoLoginConversation {

    private UMengInfoEntity lastMessage;
    private ArrayList<UMengInfoEntity> uMengInfoEntities;
    private String uid;
    private int unReadCount;

    /** The message set last, else the last of the conversation's messages (as its callers build it: messages only). */
    public UMengInfoEntity getLastMessage() {
        // The fallback applies only while nothing was set: with lastMessage null and messages [a,
        // b, c], size - 1 is 2 and c comes back; a null or empty list falls through and null is
        // returned.
        if (lastMessage == null && uMengInfoEntities != null && !uMengInfoEntities.isEmpty()) {
            return uMengInfoEntities.get(uMengInfoEntities.size() - 1);
        }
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
