/*
 * A serializable attachment bean: aid, name and several url strings, an int type, and width and
 * height as boxed Integers. Each field is a plain getter and setter pair with no checks.
 */
package com.cyrofen.base.entity.common;

import java.io.Serializable;

public class CommonAttachEntity implements Serializable {

    private String aid;
    /**
     * height and width are Integer, so they can be null; unboxing a null into an int, for example
     * int h = getHeight(), throws NullPointerException.
     */
    private Integer height;
    private String name;
    /**
     * Five url fields sit side by side with nothing choosing among them, so which one a reader
     * uses is decided outside this class.
     */
    private String origin_url;
    private String play_url;
    private String thumb_url;
    /**
     * type is a primitive int and reads 0 when unset.
     */
    private int type;
    private String url;
    private String url_little;
    private Integer width;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_little() {
        return url_little;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
