/*
 * Mutable holder pairing an integer id with a list of contact entities.
 */
package com.cyrofen.base.entity.event.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberAddEvent {

    private int gid;
    /**
     * The same reference is stored and returned, never copied, and it is null until setUserList
     * runs.
     */
    private List<ContactsDetailEntity> userList;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public List<ContactsDetailEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<ContactsDetailEntity> userList) {
        this.userList = userList;
    }
}
