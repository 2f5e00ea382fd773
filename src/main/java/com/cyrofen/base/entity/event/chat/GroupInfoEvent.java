/*
 * Mutable holder for a success flag, a text and an integer id, filled by the constructor or the
 * setters without any checks.
 */
package com.cyrofen.base.entity.event.chat;

public class GroupInfoEvent {

    private int gid;
    private boolean success;
    private String text;

    public GroupInfoEvent() {
    }

    /**
     * Arguments come in the order success, text, gid, unlike the field order; a no-argument
     * instance instead holds false, null and 0.
     */
    public GroupInfoEvent(boolean success, String text, int gid) {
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
