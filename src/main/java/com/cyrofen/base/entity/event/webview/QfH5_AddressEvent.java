/*
 * Plain holder for an event type, an event tag, a function name, a numeric id and a tag, with no
 * logic beyond getters and setters.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_AddressEvent {

    private String eventTag;
    private String eventType;
    private String functionName;
    private int id;
    private String tag;

    public QfH5_AddressEvent() {
    }

    /**
     * Sets only eventType and eventTag, in that argument order; functionName and tag stay null and
     * id stays 0 until their setters run.
     */
    public QfH5_AddressEvent(String eventType, String eventTag) {
        this.eventType = eventType;
        this.eventTag = eventTag;
    }

    public String getEventTag() {
        return eventTag;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
