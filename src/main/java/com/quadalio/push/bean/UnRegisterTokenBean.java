/*
 * Mutable holder of a single token string, null until setToken is called.
 */
package com.quadalio.push.bean;

public class UnRegisterTokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
