/*
 * Holds a String name and an int field called address; they read null and zero until their setters
 * run.
 */
package com.zallalix.forum.entity;

public class TestBean {

    private int address;
    private String name;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
