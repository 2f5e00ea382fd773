package com.quadalio.qfim.db.dbhelper.model.im;

import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

public class QfMessage {

    private int chat_type;
    private String content;
    private QfVoiceMessageContent contentObject;
    private int direct;
    private String ext;
    private String from;
    private int id;
    private int imagePosition;
    private boolean send_status;
    private String send_time;
    private int status;
    private String to;
    private int type;

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public QfVoiceMessageContent getContentObject() {
        return contentObject;
    }

    public void setContentObject(QfVoiceMessageContent contentObject) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public boolean getSend_status() {
        return send_status;
    }

    public void setSend_status(boolean send_status) {
        this.send_status = send_status;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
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

    public static class MessageSendStatusListener {
    }
}
