/*
 * Mutable holder for reply details: an int replyId, a reply username, an int sideId and a string
 * type.
 */
package com.cyrofen.base.entity.event.pai;

public class ReplyInfoEvent {

    private int replyId;
    private String replyUsername;
    private int sideId;
    /**
     * A String here, while PaiDeleteReplyEvent keeps its type as an int, so the two values do not
     * pass between them without conversion.
     */
    private String type;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
