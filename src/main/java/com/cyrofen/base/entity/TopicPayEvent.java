package com.cyrofen.base.entity;

public class TopicPayEvent {

    public String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
