/*
 * Holds one push message as plain fields with getters and setters, with no checks or conversion.
 * The sender is given by fromId, from_nick and from_imag, and the body by text. timestamp is a
 * primitive long that defaults to 0. isRead is an int, not a boolean, so any int value can be
 * stored.
 */
package com.miterix.dbhelper.model;

/**
 * A push message kept for the chat list.
 */
public class UMengInfoEntity {

    /**
     * Nullable, so a message not yet given an id reads back as null.
     */
    private Long id;
    private String fromId;
    private String from_nick;
    private String from_imag;
    private String text;
    /**
     * No unit or time zone is applied here; the number is stored exactly as set.
     */
    private long timestamp;
    private int isRead;
    /**
     * em_apns_ext and serviceId are opaque strings; nothing in this class reads or parses them.
     */
    private String em_apns_ext;
    private String serviceId;

    public UMengInfoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public String getFrom_imag() {
        return from_imag;
    }

    public void setFrom_imag(String from_imag) {
        this.from_imag = from_imag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getEm_apns_ext() {
        return em_apns_ext;
    }

    public void setEm_apns_ext(String em_apns_ext) {
        this.em_apns_ext = em_apns_ext;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
