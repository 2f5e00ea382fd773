/*
 * Holds two callback names side by side: callbackName, set by the one-argument constructor or its
 * setter, and jsCallbackName, set only through setJsCallbackName. Neither is derived from the
 * other.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_InitMapEvent {

    private String callbackName;
    private String jsCallbackName;

    public QfH5_InitMapEvent() {
    }

    public QfH5_InitMapEvent(String callbackName) {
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
}
