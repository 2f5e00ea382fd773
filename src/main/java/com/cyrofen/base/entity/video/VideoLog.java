package com.cyrofen.base.entity.video;

public class VideoLog {

    private String value0;

    public VideoLog() {
    }

    public VideoLog(String value0) {
        this.value0 = value0;
    }

    public String getValue0() {
        return value0;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }
}
