package com.miterix.dbhelper.model;

public class PublishVideoEntity {

    private String h;
    private int time_length;
    private String url;
    private String w;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }
}
