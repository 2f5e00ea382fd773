/*
 * Holds a tag and a function name, with no other state or logic.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_JumpPostThread_CancelEvent {

    private String functionName;
    private String tag;

    public QfH5_JumpPostThread_CancelEvent() {
    }

    /**
     * Takes tag first and functionName second; both are Strings, so a call with the arguments
     * swapped compiles and stores each value in the other field.
     */
    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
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
