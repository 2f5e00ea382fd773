/*
 * Tracks one video upload: compress and upload progress as doubles, the file size, the duration as
 * text, the path, an int id and an int state.
 */
package com.cyrofen.base.entity.video;

public class VideoUploadStateEntity {

    /**
     * Both progress values are plain doubles with no range check, so whoever writes them decides
     * whether they run from 0 to 1 or from 0 to 100. Both start at 0.
     */
    private double compressProgress;
    /**
     * The duration is a String, unlike the numeric size and progress values, so it must be parsed
     * before any arithmetic.
     */
    private String duration;
    private double fileSize;
    private int id;
    private String path;
    private int state;
    private double uploadProgress;

    public double getCompressProgress() {
        return compressProgress;
    }

    public void setCompressProgress(double compressProgress) {
        this.compressProgress = compressProgress;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(double uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
