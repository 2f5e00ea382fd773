/*
 * Mutable holder of two integer ids, each with a getter and a setter.
 */
package com.cyrofen.base.entity.event.chat;

public class GroupDestroyEvent {

    private int gid;
    private int groupId;

    public GroupDestroyEvent() {
    }

    /**
     * Sets only gid; groupId stays 0 until setGroupId is called.
     */
    public GroupDestroyEvent(int gid) {
        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
