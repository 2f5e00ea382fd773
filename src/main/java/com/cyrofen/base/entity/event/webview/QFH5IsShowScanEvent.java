/*
 * Mutable holder of an int isShowScan and a tag.
 */
package com.cyrofen.base.entity.event.webview;

public class QFH5IsShowScanEvent {

    /**
     * An int rather than a boolean; nothing here limits it to particular values, and it starts at
     * 0.
     */
    private int isShowScan;
    private String tag;

    public QFH5IsShowScanEvent() {
    }

    public QFH5IsShowScanEvent(int isShowScan, String tag) {
        this.isShowScan = isShowScan;
        this.tag = tag;
    }

    public int getIsShowScan() {
        return isShowScan;
    }

    public void setIsShowScan(int isShowScan) {
        this.isShowScan = isShowScan;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
