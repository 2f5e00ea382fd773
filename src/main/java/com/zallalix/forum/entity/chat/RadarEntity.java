package com.zallalix.forum.entity.chat;

/**
 * Holds one int uid, set by the one-argument constructor or by setUid; it reads zero otherwise.
 */
public class RadarEntity {

    private int uid;

    public RadarEntity() {
    }

    public RadarEntity(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
