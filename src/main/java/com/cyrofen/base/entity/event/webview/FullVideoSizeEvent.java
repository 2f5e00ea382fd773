/*
 * Mutable holder of a tag plus a width and a height as ints.
 */
package com.cyrofen.base.entity.event.webview;

public class FullVideoSizeEvent {

    private int height;
    private String tag;
    private int width;

    public FullVideoSizeEvent() {
    }

    /**
     * Takes tag, width, height in that order, though height is declared first; neither size is
     * checked, so 0 or negative values pass straight through.
     */
    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
