/*
 * Holds a video message's content, which QfMessage.getContentObject reads with fastjson from a
 * type 4 message's content. fastjson fills the fields through the setters, using the key names the
 * fields carry, such as local_path and local_cover. Missing fields stay null or 0.
 */
package com.quadalio.qfim.db.dbhelper.model.im.content;

/**
 * A video message: the uploaded video and its cover, their local copies, its length in seconds,
 * its size in bytes and its frame size.
 */
public class QfVideoMessageContent {

    private String local_path;
    private String local_cover;
    private String url;
    private String cover;
    /**
     * A float, so fractional seconds are kept.
     */
    private float length;
    /**
     * A long, so sizes past 2 GB still fit.
     */
    private long size;
    private int width;
    private int height;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
