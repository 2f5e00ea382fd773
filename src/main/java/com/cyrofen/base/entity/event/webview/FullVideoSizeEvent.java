package com.cyrofen.base.entity.event.webview;

public class FullVideoSizeEvent {

    private String height;
    private String tag;
    private int value1;
    private int value2;
    private String width;

    public FullVideoSizeEvent() {
    }

    public FullVideoSizeEvent(String tag, int value1, int value2) {
        this.tag = tag;
        this.value1 = value1;
        this.value2 = value2;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getValue1() {
        return value1;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }

    public int getValue2() {
        return value2;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
