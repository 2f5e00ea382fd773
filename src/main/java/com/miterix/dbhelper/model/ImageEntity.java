/*
 * Plain record of one draft image with a parent id, a title, a text and an int type. Besides the
 * setters, a four-argument constructor fills everything except the id.
 */
package com.miterix.dbhelper.model;

/**
 * An image of a draft; type 1 when it carries text, 0 when not.
 */
public class ImageEntity {

    private Long id;
    /**
     * A boxed Long, so it may be null.
     */
    private Long pid;
    private String title;
    private String text;
    private int type;

    public ImageEntity() {
    }

    /**
     * Leaves id null, so a new object carries no key until one is assigned.
     */
    public ImageEntity(Long pid, String title, String text, int type) {
        this.pid = pid;
        this.title = title;
        this.text = text;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
