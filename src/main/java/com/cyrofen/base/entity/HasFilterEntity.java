package com.cyrofen.base.entity;

public class HasFilterEntity {

    public String has_filter;

    public String getHas_filter() {
        return has_filter;
    }

    public void setHas_filter(String has_filter) {
        this.has_filter = has_filter;
    }
}
