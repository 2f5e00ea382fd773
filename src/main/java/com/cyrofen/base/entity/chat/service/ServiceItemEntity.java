/*
 * A mutable bean for one item inside a ServiceMessageEntity's items list, with title, cover and
 * direct strings, integer id, type, dividerType, width and height, and its own messageId and
 * pushAt.
 */
package com.cyrofen.base.entity.chat.service;

public class ServiceItemEntity {

    private String cover;
    private String direct;
    private int dividerType;
    private int height;
    private int id;
    /**
     * Here messageId is a String while ServiceMessageEntity keeps it as an int, so matching an
     * item to its message needs a conversion such as String.valueOf on the int side.
     */
    private String messageId;
    /**
     * pushAt is plain text, so comparing times needs parsing first.
     */
    private String pushAt;
    private String title;
    private int type;
    private int width;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getDividerType() {
        return dividerType;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPushAt() {
        return pushAt;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
