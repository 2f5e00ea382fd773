package com.cyrofen.base.entity.event.reward;

public class PreloadSuccessEvent {

    private String inspreVideo;
    private String tag;

    public String getInspreVideo() {
        return inspreVideo;
    }

    public void setInspreVideo(String inspreVideo) {
        this.inspreVideo = inspreVideo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
