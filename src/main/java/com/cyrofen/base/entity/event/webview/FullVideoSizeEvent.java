package com.cyrofen.base.entity.event.webview;

public class FullVideoSizeEvent {

    private int height;
    private String tag;
    private int value1;
    private int value2;
    private int width;

    public FullVideoSizeEvent() {
    }

    public FullVideoSizeEvent(String tag, int value1, int value2) {
        this.tag = tag;
        this.value1 = value1;
        this.value2 = value2;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
