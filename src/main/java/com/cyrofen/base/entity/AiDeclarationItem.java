package com.cyrofen.base.entity;

public class AiDeclarationItem {

    private String mark;
    private int mark_id;
    // 1: a required declaration (one of them is chosen); any other value: optional
    public int type;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getMark_id() {
        return mark_id;
    }

    public void setMark_id(int mark_id) {
        this.mark_id = mark_id;
    }
}
