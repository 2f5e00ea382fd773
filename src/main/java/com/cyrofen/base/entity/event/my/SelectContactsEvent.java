/*
 * Mutable holder of a cursor index, a list of contact entities and a tag.
 */
package com.cyrofen.base.entity.event.my;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class SelectContactsEvent {

    /**
     * Starts at 0 and is never checked against the list size.
     */
    private int cursorIndex;
    /**
     * Held by reference, never copied, and null until setList runs.
     */
    private List<ContactsDetailEntity> list;
    private String tag;

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public List<ContactsDetailEntity> getList() {
        return list;
    }

    public void setList(List<ContactsDetailEntity> list) {
        this.list = list;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
