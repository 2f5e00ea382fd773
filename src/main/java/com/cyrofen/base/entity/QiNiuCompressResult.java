/*
 * Holds a single string identifier, pid, behind a getter and setter.
 */
package com.cyrofen.base.entity;

public class QiNiuCompressResult {

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
