/*
 * Holds an image message's content, which QfMessage.getContentObject reads with fastjson from a
 * type 2 message's content. It has a local file path, the uploaded url, a cover and the pixel
 * size. fastjson fills it through its setters, and missing fields stay null or 0.
 */
package com.quadalio.qfim.db.dbhelper.model.im.content;

public class QfImageMessageContent {

    /**
     * Named as in the content JSON, so fastjson maps the key local_path straight to this field.
     */
    private String local_path;
    private String url;
    private String cover;
    private int width;
    private int height;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
