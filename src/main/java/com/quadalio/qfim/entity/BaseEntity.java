package com.quadalio.qfim.entity;

/**
 * An answer of the IM server's HTTP API: ret 0 with data, else the reason in text.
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
