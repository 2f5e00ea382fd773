/*
 * A mutable bean of ad settings: two long fields, start_at and expire_at, integer full_screen,
 * position_type, time and timeout, and a retry string, all through plain getters and setters.
 */
package com.cyrofen.base.entity.cloudad;

public class SmartCloudAdEntity {

    /**
     * start_at and expire_at are long, so values beyond the int maximum of 2147483647 fit; no
     * check here keeps start_at below expire_at.
     */
    private long expire_at;
    private int full_screen;
    private int position_type;
    /**
     * retry is text, not a number, so any numeric use needs parsing.
     */
    private String retry;
    private long start_at;
    private int time;
    private int timeout;

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public long getStart_at() {
        return start_at;
    }

    public void setStart_at(long start_at) {
        this.start_at = start_at;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
