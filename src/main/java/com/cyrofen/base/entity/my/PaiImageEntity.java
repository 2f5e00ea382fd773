/*
 * Stores three String fields, h, url and w, each null until its setter runs; every getter returns
 * the stored reference unchanged.
 */
package com.cyrofen.base.entity.my;

public class PaiImageEntity {

    private String h;
    private String url;
    private String w;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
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
