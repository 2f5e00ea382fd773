/*
 * Mutable holder of a tag and an untyped object, inspreVideo.
 */
package com.cyrofen.base.entity.event.reward;

public class PreloadSuccessEvent {

    /**
     * Typed as Object, so readers must cast it to the expected type, and a wrong cast fails with
     * ClassCastException at run time.
     */
    private Object inspreVideo;
    private String tag;

    public PreloadSuccessEvent() {
    }

    public PreloadSuccessEvent(String tag, Object inspreVideo) {
        this.tag = tag;
        this.inspreVideo = inspreVideo;
    }

    public Object getInspreVideo() {
        return inspreVideo;
    }

    public void setInspreVideo(Object inspreVideo) {
        this.inspreVideo = inspreVideo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
