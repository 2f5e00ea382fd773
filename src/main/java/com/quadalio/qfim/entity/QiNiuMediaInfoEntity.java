/*
 * Carries an uploaded media file's key and its pixel width and height, as plain get and set pairs
 * that a JSON mapper can fill.
 */
package com.quadalio.qfim.entity;

public class QiNiuMediaInfoEntity {

    private int height;
    private String key;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
