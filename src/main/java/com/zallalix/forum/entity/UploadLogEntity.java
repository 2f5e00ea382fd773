package com.zallalix.forum.entity;

/**
 * Holds an int code, a private message string and a public text string. The two-argument
 * constructor fills only code and message, so text stays null until setText runs or the field is
 * written directly.
 */
public class UploadLogEntity {

    public int code;
    private String message;
    public String text;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
