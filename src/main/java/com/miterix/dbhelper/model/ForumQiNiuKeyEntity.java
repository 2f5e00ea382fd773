/*
 * Plain record of one uploaded file: a path, a type, a duration, a status and a link to its owning
 * item. No method checks or derives any value.
 */
package com.miterix.dbhelper.model;

/**
 * An uploaded file of a forum post: type 0 an image, 1 a video of duration seconds.
 */
public class ForumQiNiuKeyEntity {

    private Long id;
    /**
     * A boxed Long, so it may be null, unlike the int fields.
     */
    private Long itemId;
    private String path;
    private int type;
    private int duration;
    /**
     * Defaults to 0 on a new object; the class gives the values no meaning itself.
     */
    private int status;

    public ForumQiNiuKeyEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
