package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

public class PaiNewReplyEvent {

    private PaiNewReplyEvent.ReplyCallBackEntityEntity replyCallBackEntity;
    private PaiReplyEntity replyEntity;
    private int sideId;

    public PaiNewReplyEvent.ReplyCallBackEntityEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    public void setReplyCallBackEntity(PaiNewReplyEvent.ReplyCallBackEntityEntity replyCallBackEntity) {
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

    public static class ReplyCallBackEntityEntity {

        private PaiNewReplyEvent.ReplyCallBackEntityEntity.ReplyEntity reply;

        public PaiNewReplyEvent.ReplyCallBackEntityEntity.ReplyEntity getReply() {
            return reply;
        }

        public void setReply(PaiNewReplyEvent.ReplyCallBackEntityEntity.ReplyEntity reply) {
            this.reply = reply;
        }

        public static class ReplyEntity {
        }
    }
}
