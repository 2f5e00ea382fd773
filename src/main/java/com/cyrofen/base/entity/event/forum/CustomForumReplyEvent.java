package com.cyrofen.base.entity.event.forum;

import java.util.List;

public class CustomForumReplyEvent {

    private String anonymous;
    private String callbackName;
    private List<Object> callbackParams;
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

    public List<Object> getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(List<Object> callbackParams) {
        this.callbackParams = callbackParams;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
