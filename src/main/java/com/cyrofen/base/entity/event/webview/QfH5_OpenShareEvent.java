/*
 * Extends BaseJsEvent with int type and platform fields and a tag.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class QfH5_OpenShareEvent extends BaseJsEvent {

    private int platform;
    private String tag;
    private int type;

    public QfH5_OpenShareEvent() {
    }

    /**
     * Sets type alone; platform stays 0 and tag stays null, so a reader that needs the platform
     * depends on setPlatform being called after construction.
     */
    public QfH5_OpenShareEvent(int type) {
        this.type = type;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
