/*
 * Adds a single tag to BaseJsEvent; with no constructor of its own, tag starts null.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class QfH5_OpenShareDialogEvent extends BaseJsEvent {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
