/*
 * Serializable holder for two int flags, allow_like and allow_reply, exposed both as public fields
 * and through matching accessors, so callers may read or write either way.
 */
package com.zallalix.forum.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable {

    public int allow_like;
    public int allow_reply;

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }
}
