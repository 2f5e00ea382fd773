/*
 * Mutable holder of a string fid and a like flag; fid is null and like is false until set.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiPostLikeEvent {

    private String fid;
    private boolean like;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
