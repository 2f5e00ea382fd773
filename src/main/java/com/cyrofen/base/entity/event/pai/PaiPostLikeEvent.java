package com.cyrofen.base.entity.event.pai;

public class PaiPostLikeEvent {

    private int fid;
    private String like;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String isLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }
}
