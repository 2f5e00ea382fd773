/*
 * Mutable holder of a tag and two callback strings, callbackName and functionName.
 */
package com.cyrofen.base.entity.event.webview;

public class PostSideEvent {

    private String callbackName;
    private String functionName;
    private String tag;

    public PostSideEvent() {
    }

    /**
     * Copies callbackName into functionName, so both getters return the same string until either
     * setter changes one; the setters do not keep the two in step.
     */
    public PostSideEvent(String callbackName, String tag) {
        this.callbackName = callbackName;
        this.functionName = callbackName;
        this.tag = tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
