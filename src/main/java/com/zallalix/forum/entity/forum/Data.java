/*
 * Holds one string value that can be read and replaced through its getter and setter.
 */
package com.zallalix.forum.entity.forum;

public class Data {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
