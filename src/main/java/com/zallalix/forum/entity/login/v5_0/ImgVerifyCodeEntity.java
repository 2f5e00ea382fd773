/*
 * Holds captcha text, an open int and a sessKey string, each returned exactly as set.
 */
package com.zallalix.forum.entity.login.v5_0;

public class ImgVerifyCodeEntity {

    private String captcha;
    /**
     * open is an int that reads 0 if never set.
     */
    private int open;
    private String sessKey;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }
}
