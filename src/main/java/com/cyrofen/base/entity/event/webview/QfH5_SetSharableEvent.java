/*
 * Extends BaseJsEvent with int status and hide fields and a tag, the same layout that
 * QfH5_SetOutOpenEvent uses with hideOut.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class QfH5_SetSharableEvent extends BaseJsEvent {

    private int hide;
    private int status;
    private String tag;

    public QfH5_SetSharableEvent() {
    }

    /**
     * Sets status only; hide is 0 and tag is null until set.
     */
    public QfH5_SetSharableEvent(int status) {
        this.status = status;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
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
