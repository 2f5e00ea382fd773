/*
 * Pairs an image path, which the only constructor requires, with an async flag that starts false
 * and can be changed later.
 */
package com.cyrofen.base.entity.video;

public class VideoImageEntity {

    private boolean async;
    private String imagePath;

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
