/*
 * Holds three independent strings, jsTitle, title and url, each null until set; setting one never
 * updates another.
 */
package com.zallalix.forum.entity.webview;

public class WebviewTitleEntity {

    /**
     * jsTitle and title are stored separately, and nothing here chooses between them.
     */
    private String jsTitle;
    private String title;
    private String url;

    public String getJsTitle() {
        return jsTitle;
    }

    public void setJsTitle(String jsTitle) {
        this.jsTitle = jsTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
