/*
 * Plain record pairing an image path with the id of the short post draft it belongs to; it holds
 * no logic.
 */
package com.miterix.dbhelper.model;

/**
 * An image chosen for a short post draft.
 */
public class ImagePathEntity {

    private Long id;
    private String path;
    /**
     * A boxed Long link that may be null.
     */
    private Long paiPublish;

    public ImagePathEntity() {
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

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }
}
