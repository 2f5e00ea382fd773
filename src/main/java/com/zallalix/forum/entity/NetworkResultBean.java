package com.zallalix.forum.entity;

/**
 * Holds a title string and a param string. The two-argument constructor takes title first and
 * param second, the reverse of the field order, and both arguments are Strings, so swapped
 * arguments still compile.
 */
public class NetworkResultBean {

    private String param;
    private String title;

    public NetworkResultBean() {
    }

    public NetworkResultBean(String title, String param) {
        this.title = title;
        this.param = param;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
