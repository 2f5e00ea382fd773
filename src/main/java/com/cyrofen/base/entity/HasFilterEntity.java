/*
 * Wraps one int flag, reachable through the public field or through its getter and setter.
 */
package com.cyrofen.base.entity;

public class HasFilterEntity {

    public int has_filter;

    public int getHas_filter() {
        return has_filter;
    }

    public void setHas_filter(int has_filter) {
        this.has_filter = has_filter;
    }
}
