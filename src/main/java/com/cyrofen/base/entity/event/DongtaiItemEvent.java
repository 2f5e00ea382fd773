/*
 * Carries a tid string and an int type; both stay null or 0 until their setters are called.
 */
package com.cyrofen.base.entity.event;

public class DongtaiItemEvent {

    private String tid;
    private int type;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
