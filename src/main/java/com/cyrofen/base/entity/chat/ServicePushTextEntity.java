/*
 * A mutable bean holding one content string, null until setContent is called.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushTextEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
