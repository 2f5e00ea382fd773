/*
 * Holds one int size, public and also reachable through its accessors.
 */
package com.zallalix.forum.entity;

public class QiNiuImageInfo {

    public int size;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
