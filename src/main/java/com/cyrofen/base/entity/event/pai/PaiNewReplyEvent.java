/*
 * Mutable holder for a new reply: an int reply id, an int sideId, a callback entity and a reply
 * entity.
 */
package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

public class PaiNewReplyEvent {

    private PaiReplyCallBackEntity replyCallBackEntity;
    private PaiReplyEntity replyEntity;
    private int replyId;
    private int sideId;

    /**
     * Leaves every field at null or 0, so each value must come from a setter.
     */
    public PaiNewReplyEvent() {
    }

    /**
     * Fills only replyId and the callback entity; replyEntity stays null and sideId stays 0 until
     * set, so getReplyEntity on an instance built this way returns null.
     */
    public PaiNewReplyEvent(int replyId, PaiReplyCallBackEntity replyCallBackEntity) {
        this.replyId = replyId;
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyCallBackEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    public void setReplyCallBackEntity(PaiReplyCallBackEntity replyCallBackEntity) {
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(PaiReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
