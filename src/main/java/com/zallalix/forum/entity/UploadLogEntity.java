package com.zallalix.forum.entity;

public class UploadLogEntity {

    public int code;
    private String message;
    public String text;
    private int value0;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int value0, String message) {
        this.value0 = value0;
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

    public int getValue0() {
        return value0;
    }

    public void setValue0(int value0) {
        this.value0 = value0;
    }
}
