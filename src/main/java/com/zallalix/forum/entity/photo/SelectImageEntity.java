/*
 * Pairs an image path with a chosen flag that starts false and changes only through setChoose.
 */
package com.zallalix.forum.entity.photo;

public class SelectImageEntity {

    private boolean choose;
    private String path;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
