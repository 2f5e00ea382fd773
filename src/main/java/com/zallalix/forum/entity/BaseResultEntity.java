/*
 * Holds a single int, ret, which reads as 0 until it is set.
 */
package com.zallalix.forum.entity;

public class BaseResultEntity {

    private int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
