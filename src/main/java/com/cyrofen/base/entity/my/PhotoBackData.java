/*
 * Holds one photo's url, big_url, video_url and key as Strings and its width and height as ints,
 * with plain getters and setters and no checks.
 */
package com.cyrofen.base.entity.my;

public class PhotoBackData {

    private String big_url;
    /**
     * height and width default to 0 when never set, so 0 cannot be told apart from an unset size.
     */
    private int height;
    private String key;
    private String url;
    private String video_url;
    private int width;

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
