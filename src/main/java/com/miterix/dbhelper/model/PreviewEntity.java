package com.miterix.dbhelper.model;

/**
 * Time the user spent on a page, kept until it is reported.
 */
public class PreviewEntity {

    private Long id;
    public int uid;
    public int fid;
    public int source;
    public int source_id;
    public long timeline;
    public int duration;

    public PreviewEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
