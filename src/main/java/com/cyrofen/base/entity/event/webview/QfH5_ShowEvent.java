/*
 * Holds int isShowRefresh and show fields and a tag; the one-argument constructor sets only
 * isShowRefresh.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_ShowEvent {

    /**
     * This int field has an "is" prefix in its name, so its accessors are getIsShowRefresh and
     * setIsShowRefresh, not isShowRefresh().
     */
    private int isShowRefresh;
    private int show;
    private String tag;

    public QfH5_ShowEvent() {
    }

    public QfH5_ShowEvent(int isShowRefresh) {
        this.isShowRefresh = isShowRefresh;
    }

    public int getIsShowRefresh() {
        return isShowRefresh;
    }

    public void setIsShowRefresh(int isShowRefresh) {
        this.isShowRefresh = isShowRefresh;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
