package com.miterix.dbhelper.model;

public class ForumQiNiuKeyEntity {

    private int duration;
    private int type;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
