/*
 * Describes one contact as offered for choosing: uid and user_id as ints, three name strings, an
 * avatar, int flags for group and friend membership, a max value and a choose flag. It is
 * Serializable; choose is a boolean, while the other flags are ints.
 */
package com.cyrofen.base.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable {

    private String avatar;
    /**
     * Primitive boolean that is false until set and stored separately from in_group and is_friend.
     */
    private boolean choose;
    private int in_group;
    private int is_friend;
    /**
     * Stored per contact; nothing here compares it with how many contacts are chosen.
     */
    private int max;
    /**
     * nickname, show_name and username are three independent strings, and none falls back to
     * another.
     */
    private String nickname;
    private String show_name;
    private int uid;
    private int user_id;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
