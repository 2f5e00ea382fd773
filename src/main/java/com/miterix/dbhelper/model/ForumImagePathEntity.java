/*
 * Plain record pairing an image path with the id of the draft it belongs to; it holds no logic.
 */
package com.miterix.dbhelper.model;

/**
 * An image chosen for a forum post draft.
 */
public class ForumImagePathEntity {

    private Long id;
    private String path;
    /**
     * A boxed Long link that may be null.
     */
    private Long forumPublish;

    public ForumImagePathEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getForumPublish() {
        return forumPublish;
    }

    public void setForumPublish(Long forumPublish) {
        this.forumPublish = forumPublish;
    }
}
