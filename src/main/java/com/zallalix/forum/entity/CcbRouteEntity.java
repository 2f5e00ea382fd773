/*
 * Holds a string token and an integer ret value, each read and written through plain getters and
 * setters.
 */
package com.zallalix.forum.entity;

public class CcbRouteEntity {
    private String token;
    private int ret;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
