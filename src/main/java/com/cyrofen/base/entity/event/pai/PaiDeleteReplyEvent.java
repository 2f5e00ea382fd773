package com.cyrofen.base.entity.event.pai;

public class PaiDeleteReplyEvent {

    private String deleteAdapter;
    private int sideId;
    private int type;

    public String getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(String deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
