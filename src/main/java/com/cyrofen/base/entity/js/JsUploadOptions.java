/*
 * Bundles upload settings: a camera flag, an item count, an int type code and a maximum video
 * duration, all stored exactly as given.
 */
package com.cyrofen.base.entity.js;

public class JsUploadOptions {

    private boolean showCamera;
    /**
     * No bounds are enforced here; zero or negative values are stored and returned unchanged.
     */
    private int uploadNum;
    private int uploadType;
    /**
     * The class fixes no unit for this value; it returns exactly what was set, 0 if nothing was.
     */
    private int videoMaxDuration;

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(int uploadNum) {
        this.uploadNum = uploadNum;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }
}
