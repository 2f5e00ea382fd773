/*
 * Mutable holder of a like flag and an integer sideId; a fresh instance reports false and 0.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiNewLikeEvent {

    private boolean like;
    private int sideId;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
