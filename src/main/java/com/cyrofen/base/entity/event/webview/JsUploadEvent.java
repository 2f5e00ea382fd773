/*
 * Mutable holder of upload data: a name, a tag, a jsonUrls string, an int state and a function
 * name.
 */
package com.cyrofen.base.entity.event.webview;

public class JsUploadEvent {

    private String functionName;
    /**
     * Kept as raw text; nothing here parses it, so any JSON handling is left to whoever reads it.
     */
    private String jsonUrls;
    private String name;
    private int state;
    private String tag;

    public JsUploadEvent() {
    }

    /**
     * Sets name, tag, jsonUrls and state; functionName stays null until setFunctionName runs.
     */
    public JsUploadEvent(String name, String tag, String jsonUrls, int state) {
        this.name = name;
        this.tag = tag;
        this.jsonUrls = jsonUrls;
        this.state = state;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public void setJsonUrls(String jsonUrls) {
        this.jsonUrls = jsonUrls;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
