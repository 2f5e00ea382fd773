/*
 * Describes one recent chat peer by uid, nickname, avatar and an int type. It is Serializable, so
 * it can be passed around in serialized form. It also exposes the name and avatar through a second
 * pair of getters.
 */
package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {

    private String avatar;
    private String nickname;
    private int type;
    private String uid;

    public ChatRecentlyEntity() {
    }

    /**
     * Leaves type at 0; the four-argument constructor is the one that sets it.
     */
    public ChatRecentlyEntity(String uid, String nickname, String avatar) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public ChatRecentlyEntity(String uid, String nickname, String avatar, int type) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** The chat lists read the name and avatar under these names too. */
    public String getUserAvatar() {
        return avatar;
    }

    /**
     * Returns the same field as getNickname; since there is no matching setter, changes must go
     * through setNickname.
     */
    public String getUserName() {
        return nickname;
    }
}
