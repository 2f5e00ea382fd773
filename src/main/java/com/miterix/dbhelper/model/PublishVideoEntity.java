/*
 * Holds one short-post video as plain fields with getters and setters. The id is the value a
 * Pai_PublishEntity keeps in its video field. The int fields w, h and time_length default to 0
 * until set and have no units or checks here.
 */
package com.miterix.dbhelper.model;

/**
 * The video of a short post draft.
 */
public class PublishVideoEntity {

    private Long id;
    private String url;
    private int w;
    private int h;
    private int time_length;

    public PublishVideoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
