package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

public class PaiNewReplyEvent {

    private String replyCallBackEntity;
    private PaiReplyEntity replyEntity;
    private int sideId;

    public String getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    public void setReplyCallBackEntity(String replyCallBackEntity) {
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(PaiReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
