/*
 * Mutable holder of an int notify value and a token string, read and written only through its
 * getters and setters.
 */
package com.quadalio.push.bean;

public class PushSetBean {

    private int notify;
    private String token;

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
