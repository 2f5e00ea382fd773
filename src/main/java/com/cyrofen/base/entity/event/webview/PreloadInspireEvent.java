/*
 * Mutable holder of an int type, a tag and two callback names.
 */
package com.cyrofen.base.entity.event.webview;

public class PreloadInspireEvent {

    private String callbackName;
    private String jsCallbackName;
    private String tag;
    private int type;

    public PreloadInspireEvent() {
    }

    /**
     * Takes type first, then tag and callbackName, whereas InspireVideoEvent's constructor takes
     * tag before type; jsCallbackName stays null until set.
     */
    public PreloadInspireEvent(int type, String tag, String callbackName) {
        this.type = type;
        this.tag = tag;
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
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
