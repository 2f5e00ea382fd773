/*
 * Carries a single int sid, which is public and also sits behind a getter and setter.
 */
package com.cyrofen.base.entity;

public class TopicPayEvent {

    public int sid;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
