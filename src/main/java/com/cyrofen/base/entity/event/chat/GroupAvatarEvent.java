/*
 * Mutable holder for a success flag, a text and two integer ids; every method only reads or writes
 * one field.
 */
package com.cyrofen.base.entity.event.chat;

public class GroupAvatarEvent {

    private int gid;
    private int group_id;
    private boolean success;
    private String text;

    public GroupAvatarEvent() {
    }

    /**
     * Leaves group_id at its default of 0, so getGroup_id returns 0 unless setGroup_id has also
     * been called.
     */
    public GroupAvatarEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
