/*
 * Holds one tag string, set by the constructor or setTag; the no-argument constructor leaves it
 * null.
 */
package com.cyrofen.base.entity.event.webview;

public class ClassifyDetailActivityHideLoadingEvent {

    private String tag;

    public ClassifyDetailActivityHideLoadingEvent() {
    }

    public ClassifyDetailActivityHideLoadingEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
