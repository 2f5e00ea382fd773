/*
 * Carries one tag string, null until setTag is called.
 */
package com.cyrofen.base.entity.event;

public class BaseJsEvent {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
