/*
 * Adds int fields hideMenu, status and type plus a tag to BaseJsEvent; no constants or range
 * checks constrain the ints.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class QfH5_HideMenuEvent extends BaseJsEvent {

    private int hideMenu;
    private int status;
    private String tag;
    private int type;

    public QfH5_HideMenuEvent() {
    }

    /**
     * Fills status and type only; hideMenu stays 0 and tag stays null unless they are set
     * afterwards.
     */
    public QfH5_HideMenuEvent(int status, int type) {
        this.status = status;
        this.type = type;
    }

    public int getHideMenu() {
        return hideMenu;
    }

    public void setHideMenu(int hideMenu) {
        this.hideMenu = hideMenu;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
