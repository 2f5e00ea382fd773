/*
 * Extends BaseJsEvent with int status and hideOut fields and a tag.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {

    private int hideOut;
    private int status;
    private String tag;

    public QfH5_SetOutOpenEvent() {
    }

    /**
     * Sets status only; hideOut keeps its default of 0 and tag stays null unless their setters
     * run.
     */
    public QfH5_SetOutOpenEvent(int status) {
        this.status = status;
    }

    public int getHideOut() {
        return hideOut;
    }

    public void setHideOut(int hideOut) {
        this.hideOut = hideOut;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
