/*
 * Mutable holder of a tag, an int type and two callback names, callbackName and jsCallbackName.
 */
package com.cyrofen.base.entity.event.webview;

public class InspireVideoEvent {

    private String callbackName;
    private String jsCallbackName;
    private String tag;
    private int type;

    public InspireVideoEvent() {
    }

    /**
     * Sets tag, type and callbackName; jsCallbackName stays null until setJsCallbackName runs,
     * because the two names are separate fields and neither is copied into the other.
     */
    public InspireVideoEvent(String tag, int type, String callbackName) {
        this.tag = tag;
        this.type = type;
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
