package com.miterix.dbhelper.model;

/**
 * Marks a tag as read at a time.
 */
public class NewReadEntify {

    private Long id;
    public String tag;
    public long time;

    public NewReadEntify() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
