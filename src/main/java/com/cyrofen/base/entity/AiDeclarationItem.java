package com.cyrofen.base.entity;

public class AiDeclarationItem {

    private String mark;
    private int mark_id;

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
