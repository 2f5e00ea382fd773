package com.cyrofen.base.entity.event.pai;

public class PaiGreetEvent {

    private int notifytext_id;
    private String tag;
    private int uid;

    public PaiGreetEvent() {
    }

    /** The greet dialog's choice: the greeted user, the chosen greeting's id and the dialog's screen's tag. */
    public PaiGreetEvent(int uid, int notifytext_id, String tag) {
        this.uid = uid;
        this.notifytext_id = notifytext_id;
        this.tag = tag;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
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
}
