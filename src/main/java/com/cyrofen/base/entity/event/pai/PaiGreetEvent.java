package com.cyrofen.base.entity.event.pai;

public class PaiGreetEvent {

    private int greetType;
    private int notifytext_id;
    private int position;
    private String tag;
    private int uid;
    private String userId;

    public PaiGreetEvent() {
    }

    public PaiGreetEvent(int greetType, int position, String userId) {
        this.greetType = greetType;
        this.position = position;
        this.userId = userId;
        // the dialog hands on the greeted user, the chosen greeting's id and its screen's tag
        this.uid = greetType;
        this.notifytext_id = position;
        this.tag = userId;
    }

    public int getGreetType() {
        return greetType;
    }

    public void setGreetType(int greetType) {
        this.greetType = greetType;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
