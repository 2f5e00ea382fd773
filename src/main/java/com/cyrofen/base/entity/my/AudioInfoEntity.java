/*
 * Describes one audio attachment: a url, a text string, a time value and two int status fields,
 * kept as plain Serializable state.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

public class AudioInfoEntity implements Serializable {

    /**
     * An int, so an unset time reads as 0, not as absent.
     */
    private int attach_time;
    /**
     * Stored as an int rather than a boolean; any integer is accepted.
     */
    private int is_delete;
    private int status;
    private String txt;
    /**
     * Every field is a primitive or a String, so an instance serializes with no further
     * requirement on its contents.
     */
    private String url;

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
