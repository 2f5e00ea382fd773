/*
 * Combines an int id, a nested PaiReplyResultEntity and a reply_num String. The nested result in
 * turn holds a PaiReplyEntity and a line int.
 */
package com.cyrofen.base.entity.pai.newpai;

public class PaiReplyCallBackEntity {

    private int id;
    private PaiReplyResultEntity reply;
    /**
     * A String, so it must be parsed before any arithmetic, and a null means it was never set.
     */
    private String reply_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
