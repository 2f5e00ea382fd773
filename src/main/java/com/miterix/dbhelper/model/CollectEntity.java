/*
 * Plain record of one viewed position: the position id, a view time and two upload markers. The
 * markers are strings, and the class sets or checks no value itself.
 */
package com.miterix.dbhelper.model;

/**
 * A viewed position waiting to be reported; isUpload and isUploadQf are "0" until each upload is done.
 */
public class CollectEntity {

    private Long id;
    private int posid;
    /**
     * Kept as a long; the class applies no unit or conversion.
     */
    private long viewTime;
    /**
     * Being Strings, these markers must be compared with equals. They are null on a new object
     * until a setter runs.
     */
    private String isUpload;
    private String isUploadQf;

    public CollectEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPosid() {
        return posid;
    }

    public void setPosid(int posid) {
        this.posid = posid;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getIsUploadQf() {
        return isUploadQf;
    }

    public void setIsUploadQf(String isUploadQf) {
        this.isUploadQf = isUploadQf;
    }
}
