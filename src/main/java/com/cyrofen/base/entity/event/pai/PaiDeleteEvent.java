package com.cyrofen.base.entity.event.pai;

public class PaiDeleteEvent {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
