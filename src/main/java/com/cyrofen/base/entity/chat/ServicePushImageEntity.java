/*
 * A mutable bean for an image push: an icon string plus integer height and width, each behind a
 * getter and setter; unset sizes read 0.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushImageEntity {

    private int height;
    private String icon;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
