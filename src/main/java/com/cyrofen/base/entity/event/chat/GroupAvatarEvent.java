package com.cyrofen.base.entity.event.chat;

public class GroupAvatarEvent {

    private boolean gid;
    private int group_id;
    private boolean success;
    private String text;
    private boolean value0;

    public GroupAvatarEvent() {
    }

    public GroupAvatarEvent(boolean value0, String text, int group_id) {
        this.value0 = value0;
        this.text = text;
        this.group_id = group_id;
    }

    public boolean getGid() {
        return gid;
    }

    public void setGid(boolean gid) {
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

    public boolean getValue0() {
        return value0;
    }

    public void setValue0(boolean value0) {
        this.value0 = value0;
    }
}
