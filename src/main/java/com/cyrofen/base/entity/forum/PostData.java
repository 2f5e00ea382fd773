package com.cyrofen.base.entity.forum;

/**
 * A post as the web-string call answers it: its HTML (data) and its params (Params).
 */
public class PostData {
    private Params params;
    /** The post page's HTML. */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
