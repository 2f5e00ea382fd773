/*
 * Pairs one url string with the two ints h and w. No method checks or derives anything, so
 * negative or zero ints are stored as given.
 */
package com.cyrofen.base.entity.pai;

public class Pai_Publish_ImagesEntity {

    private int h;
    private String url;
    private int w;

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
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
}
