/*
 * A serializable bean of mostly string fields plus two ints. Every field except info is public, so
 * it can be set directly as well as through its setter; info is private and reachable only through
 * getInfo and setInfo.
 */
package com.cyrofen.base.entity.common;

import java.io.Serializable;

public class FileResponse implements Serializable {

    /**
     * Both int fields read 0 until set.
     */
    public int h;
    public String hash;
    public String host;
    private String info;
    public String name;
    public String poster;
    /**
     * size is held as a String, so arithmetic on it needs parsing first.
     */
    public String size;
    public String thumbnail;
    public int w;

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }
}
