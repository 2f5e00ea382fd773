/*
 * Carries a source tag and a function name; there is only the implicit no-argument constructor, so
 * both start null and are filled through setters.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_jumpNewWebviewEvent {

    private String fromTag;
    private String functionName;

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
