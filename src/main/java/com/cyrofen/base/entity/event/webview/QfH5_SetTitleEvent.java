/*
 * Adds a title and a tag to BaseJsEvent; the one-argument constructor sets only the title, leaving
 * tag null until setTag is called.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class QfH5_SetTitleEvent extends BaseJsEvent {

    private String tag;
    private String title;

    public QfH5_SetTitleEvent() {
    }

    public QfH5_SetTitleEvent(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
