/*
 * Carries one attachment of a piece of content: five url strings, a width and height, a type and
 * side_id, and content and direct strings. Each field is read and written through a getter and
 * setter that do no checking.
 */
package com.cyrofen.base.entity;

import java.io.Serializable;

/**
 * Serializable, so it can be put in an Intent or Bundle; its fields are all strings and ints, and
 * these serialize by default.
 */
public class AttachesEntity implements Serializable {

    private String big_url;
    private String content;
    private String direct;
    /**
     * Like width, 0 when not set; anything that computes a ratio from width and height must check
     * for 0 first.
     */
    private int height;
    private int side_id;
    private String thumb_url;
    /**
     * 0 when not set, the same as any int field here.
     */
    private int type;
    private String url;
    private String url_little;
    private String video_url;
    private int width;

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
