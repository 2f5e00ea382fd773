/*
 * Carries a tag, a function name and a bindSuccess flag; the one-argument constructor sets only
 * the tag.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_JumpBindMobileEvent {

    /**
     * Starts false on every construction path, so a reader sees false until setBindSuccess(true)
     * is called.
     */
    private boolean bindSuccess;
    private String functionName;
    private String tag;

    public QfH5_JumpBindMobileEvent() {
    }

    public QfH5_JumpBindMobileEvent(String tag) {
        this.tag = tag;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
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
