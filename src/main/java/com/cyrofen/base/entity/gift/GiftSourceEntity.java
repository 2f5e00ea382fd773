/*
 * Holds four ints named in camelCase: fid, targetId, toUid and type. Each defaults to 0, so an
 * unset field reads the same as a zero.
 */
package com.cyrofen.base.entity.gift;

public class GiftSourceEntity {

    private int fid;
    private int targetId;
    private int toUid;
    private int type;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
