package com.cyrofen.base.entity.forum;

/**
 * A post as the web-string call answers it: its params (Params).
 */
public class PostData {
    private Params params;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
