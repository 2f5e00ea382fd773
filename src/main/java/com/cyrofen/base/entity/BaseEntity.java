package com.cyrofen.base.entity;

/**
 * The envelope of every server answer: ret is 0 on success, text carries the server's message
 * and data the payload. Written in Java so Kotlin callers see data as a platform type.
 */
public class BaseEntity<T> {
    private int ret;
    private String text;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
