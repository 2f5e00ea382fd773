/*
 * Mutable holder for a token: an expiry number, key and value strings, and two user id strings,
 * each read and written through plain getters and setters.
 */
package com.zallalix.forum.entity.xiaoetong;

public class XiaoETokenEntity {

    /**
     * A primitive long, so it reads 0 until setExpires is called; the code gives it no unit or
     * clock, leaving comparison to callers.
     */
    private long expires;
    private String sdk_user_id;
    private String token_key;
    private String token_value;
    private String user_id;

    public long getExpires() {
        return expires;
    }

    public String getSdk_user_id() {
        return sdk_user_id;
    }

    public String getToken_key() {
        return token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
