/*
 * Stand-in for the easemob chat SDK (com.hyphenate), served only with native libraries that do not
 * load here. Only the members the app calls; it works over the app's own IM store and server
 * (com.quadalio.qfim.core.ImMessageStore).
 */
package com.hyphenate.chat;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONObject;

public class EMMessage {

    public enum Type { TXT, IMAGE, VOICE, VIDEO, LOCATION, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    private final QfMessage message;

    EMMessage(QfMessage message) {
        this.message = message;
    }

    public String getMsgId() {
        return message.getId();
    }

    public String getFrom() {
        return message.getFrom();
    }

    public String getTo() {
        return message.getTo();
    }

    /** The other party of a single chat, or the group. */
    public String getUserName() {
        return message.getConversation();
    }

    public long getMsgTime() {
        return message.getSend_time();
    }

    /** IM message types: 1 text, 2 image, 3 voice, 4 video, 5 location; others are files. */
    public Type getType() {
        switch (message.getType()) {
            case 1:
                return Type.TXT;
            case 2:
                return Type.IMAGE;
            case 3:
                return Type.VOICE;
            case 4:
                return Type.VIDEO;
            case 5:
                return Type.LOCATION;
            default:
                return Type.FILE;
        }
    }

    public Direct direct() {
        return message.getDirect() == 1 ? Direct.SEND : Direct.RECEIVE;
    }

    public EMMessageBody getBody() {
        return new EMTextMessageBody(message.getContent());
    }

    private JSONObject ext() {
        try {
            return message.getExt() == null ? new JSONObject() : new JSONObject(message.getExt());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getStringAttribute(String key, String defaultValue) {
        return ext().optString(key, defaultValue);
    }

    public int getIntAttribute(String key, int defaultValue) {
        return ext().optInt(key, defaultValue);
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        return ext().optBoolean(key, defaultValue);
    }
}
