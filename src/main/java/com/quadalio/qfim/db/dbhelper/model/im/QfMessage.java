/*
 * Models one chat message, with the fields the server sends and the store keeps. It derives the
 * conversation from the chat type and the direction, and parses the content by message type on
 * first use. It also reads and writes single keys of the ext JSON string. Every ext method parses
 * ext again with org.json, and putExt writes the whole object back as a string. The fastjson
 * annotations keep the parsed content and the send-status listener out of fastjson output.
 */
package com.quadalio.qfim.db.dbhelper.model.im;

import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

public class QfMessage {

    /**
     * The conversation is given explicitly, and getConversation returns it instead of deriving
     * one.
     */
    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct, String conversation) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.send_time = send_time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
        this.conversation = conversation;
    }

    private int chat_type;
    private String content;
    private String conversation;
    /**
     * Parsed form of content, filled by getContentObject and cleared by setContent.
     */
    private Object contentObject;
    private int direct;
    private String ext;
    private String from;
    private String id;
    private int imagePosition;
    private boolean isRecommend;
    /**
     * Lives only in memory, and the fastjson annotation on its getter keeps it out of the output.
     */
    private QfMessage.MessageSendStatusListener messageSendStatusListener;
    private int send_status;
    private long send_time;
    private int status;
    private String to;
    private int type;

    public QfMessage() {
    }

    /**
     * Leaves conversation null, so getConversation derives it from chat_type, direct, from and to.
     */
    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status, long send_time, String content, String ext, int direct) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.send_time = send_time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getContent() {
        return content;
    }

    /** A new content (e.g. an uploaded file's address) is read again on next use. */
    public void setContent(String content) {
        this.content = content;
        // Clearing the parsed form makes the next getContentObject parse the new content.
        this.contentObject = null;
    }

    /**
     * The content read by the message type: the text (1), or the JSON of an image (2), voice (3),
     * video (4) or location (5). Read once, on first use; not written out with the message (a quoted message is read
     * again from its content).
     */
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public Object getContentObject() {
        if (contentObject == null && content != null) {
            try {
                // A type outside 1 to 5, such as -1 after a recall, leaves the result null.
                switch (type) {
                    case 1: contentObject = new QfTextMessageContent(content); break;
                    // For example, a type 2 content of {"url":"u","width":10} reads as an image
                    // with that url and width 10.
                    case 2: contentObject = com.alibaba.fastjson.JSON.parseObject(content, QfImageMessageContent.class); break;
                    case 3: contentObject = com.alibaba.fastjson.JSON.parseObject(content, QfVoiceMessageContent.class); break;
                    case 4: contentObject = com.alibaba.fastjson.JSON.parseObject(content, QfVideoMessageContent.class); break;
                    case 5: contentObject = com.alibaba.fastjson.JSON.parseObject(content, QfLocationMessageContent.class); break;
                }
            } catch (Exception e) {
                // A content that fails to parse gives null and leaves nothing cached, so the next
                // call tries again.
                return null;
            }
        }
        return contentObject;
    }

    public void setContentObject(Object contentObject) {
        this.contentObject = contentObject;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The id of the conversation the message belongs to (see getConversation). */
    public String getImConversationId() {
        return getConversation();
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public QfMessage.MessageSendStatusListener getMessageSendStatusListener() {
        return messageSendStatusListener;
    }

    public void setMessageSendStatusListener(QfMessage.MessageSendStatusListener messageSendStatusListener) {
        this.messageSendStatusListener = messageSendStatusListener;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    /**
     * The conversation a message belongs to: the group for group chats, else the other party
     * (the receiver of a sent message, direct 1, the sender of a received one).
     */
    public String getConversation() {
        if (conversation == null) {
            // Example: chat_type 1 from "a" to "me" with direct 0 gives "a", and with direct 1
            // gives "me". Any chat_type other than 1 always gives "to".
            return chat_type != 1 || direct == 1 ? to : from;
        }
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parsed again on every call. A null, empty or unparsable ext gives an empty object, so the
     * getters return their defaults.
     */
    private JSONObject extJson() {
        try {
            return ext == null || ext.isEmpty() ? new JSONObject() : new JSONObject(ext);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getStringExt(String key) {
        // A missing key gives "" rather than null.
        return extJson().optString(key, "");
    }

    public boolean containsKey(String key) {
        return extJson().has(key);
    }

    public long getLongExt(String key) {
        // A missing or non-numeric value gives 0, and the Bool and Int getters below likewise give
        // false and 0.
        return extJson().optLong(key);
    }

    public boolean getBoolExt(String key) {
        return extJson().optBoolean(key);
    }

    public int getIntExt(String key) {
        return extJson().optInt(key);
    }

    public JSONObject getJsonObjectExt(String key) {
        // Returns a fresh parse, so changes to this object are not written back to ext. Use putExt
        // for that.
        return extJson().optJSONObject(key);
    }

    public org.json.JSONArray getJsonArrayExt(String key) {
        return extJson().optJSONArray(key);
    }

    /** The ext's object under key, as fastjson reads it (null when there is none). */
    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        JSONObject value = extJson().optJSONObject(key);
        // Converted through its JSON text, so the result is a separate copy.
        return value == null ? null : com.alibaba.fastjson.JSON.parseObject(value.toString());
    }

    public void putExt(String key, Object value) {
        JSONObject json = extJson();
        try {
            // fastjson values are rebuilt as org.json values, so they are written as nested JSON
            // rather than as quoted text.
            json.put(key, value instanceof com.alibaba.fastjson.JSONArray ? new org.json.JSONArray(value.toString())
                    : value instanceof com.alibaba.fastjson.JSON ? new JSONObject(value.toString()) : value);
        } catch (JSONException e) {
            // If the value cannot be put, ext stays as it was. If ext itself did not parse, the
            // write leaves only the new key.
            return;
        }
        ext = json.toString();
    }

    public void putExt(String key, String value) {
        JSONObject json = extJson();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            return;
        }
        ext = json.toString();
    }

    /**
     * Callbacks for the progress and the outcome of sending this message.
     */
    public interface MessageSendStatusListener {

        void onError(int code, String desc);

        void onProgress(int progress);

        void onSuccess();
    }
}
