/*
 * Bundles the content of a share (title, image, description, url, an int share type and an app
 * link) with a tag, a JS callback name and an optional WxParams. Both constructors fill the same
 * eight values in the same order, and the longer one adds wxParams. functionName and fromNewJS can
 * be set only through their setters.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.WxParams;

public class QfH5_SetShareInfoEvent {

    private String description;
    /**
     * False under every constructor; only setFromNewJS changes it.
     */
    private boolean fromNewJS;
    private String functionName;
    private String image;
    private String jsCallbackName;
    private String shareAppLink;
    /**
     * A plain int with no constants or checks here, so any value passed in is kept as given.
     */
    private int shareType;
    private String tag;
    private String title;
    private String url;
    /**
     * Stays null when the eight-argument constructor is used, so readers of getWxParams must
     * handle its absence.
     */
    private WxParams wxParams;

    public QfH5_SetShareInfoEvent() {
    }

    /**
     * Takes seven Strings and one int; title, image, description and url are adjacent Strings, so
     * a misordered call compiles and silently puts values in the wrong fields.
     */
    public QfH5_SetShareInfoEvent(String tag, String jsCallbackName, String title, String image, String description, String url, int shareType, String shareAppLink) {
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
    }

    /**
     * Uses the same order as the eight-argument form with wxParams appended; the object is stored
     * by reference, so later changes to it show through getWxParams.
     */
    public QfH5_SetShareInfoEvent(String tag, String jsCallbackName, String title, String image, String description, String url, int shareType, String shareAppLink, WxParams wxParams) {
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
        this.title = title;
        this.image = image;
        this.description = description;
        this.url = url;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.wxParams = wxParams;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public void setFromNewJS(boolean fromNewJS) {
        this.fromNewJS = fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }
}
