/*
 * Mutable holder of four string fields with plain getters and setters and only the implicit
 * no-argument constructor, so every field starts null.
 */
package com.cyrofen.base.entity.event.forum;

public class CustomForumReplyEvent {

    /**
     * Kept as a String rather than a boolean, so whatever values mark it are defined by the code
     * that sets and reads it.
     */
    private String anonymous;
    private String callbackName;
    private String callbackParams;
    private String tag;

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
