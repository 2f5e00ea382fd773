/*
 * Holds a time string and a url string, both null until set, with no parsing or checks.
 */
package com.cyrofen.base.entity;

public class Dispatch {

    private String time;
    private String url;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
