package com.cyrofen.base.entity;

/**
 * A user in the follow recommendations: who it is (uid, user_id, username, avatar), whether the
 * feed says they are followed (is_followed) and whether they were followed from the list
 * (hasFollowed, 1 = yes).
 */
public class PersonEntity {

    private int hasFollowed;
    private int is_followed;
    private String uid;
    private String user_id;
    private String username;
    private String avatar;

    public int getHasFollowed() {
        return hasFollowed;
    }

    public void setHasFollowed(int hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
