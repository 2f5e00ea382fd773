package com.cyrofen.base.entity.cloudad;

public class SmartCloudAdEntity {

    private String expire_at;
    private String full_screen;
    private int position_type;
    private String retry;
    private String start_at;
    private String time;
    private String timeout;

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(String full_screen) {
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

    public String getStart_at() {
        return start_at;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
