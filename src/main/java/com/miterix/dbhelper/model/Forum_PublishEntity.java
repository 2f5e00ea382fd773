package com.miterix.dbhelper.model;

/**
 * A forum post waiting to be published.
 */
public class Forum_PublishEntity {

    private Long id;

    public Forum_PublishEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
