package com.cyrofen.base.entity.pai.newpai;

public class PaiReplyCallBackEntity {

    private int id;
    private PaiReplyCallBackEntity.ReplyEntity reply;
    private String reply_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PaiReplyCallBackEntity.ReplyEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyCallBackEntity.ReplyEntity reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public static class ReplyEntity {

        private PaiReplyEntity data;

        public PaiReplyEntity getData() {
            return data;
        }

        public void setData(PaiReplyEntity data) {
            this.data = data;
        }
    }
}
