/*
 * Holds a single tag, given to the constructor or setTag, and null when neither sets it.
 */
package com.cyrofen.base.entity.event.webview;

public class QFH5CloseEvent {

    private String tag;

    public QFH5CloseEvent() {
    }

    public QFH5CloseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
