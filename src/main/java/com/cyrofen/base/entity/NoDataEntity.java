package com.cyrofen.base.entity;

public class NoDataEntity {

    /**
     * Image shown above the text of a no-data page; every type uses the empty-list image.
     */
    public static int getImg(int type) {
        return com.zallalix.forum.R.mipmap.icon_empty;
    }

    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
