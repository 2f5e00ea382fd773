/*
 * Mutable holder of two strings, id and to.
 */
package com.cyrofen.base.entity.event.chat;

public class RefreshChatEvent {

    private String id;
    private String to;

    public RefreshChatEvent() {
    }

    /**
     * Takes to before id, the reverse of the field order, so swapped arguments would compile and
     * land in the wrong fields.
     */
    public RefreshChatEvent(String to, String id) {
        this.to = to;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
