package com.miterix.dbhelper.model;

public class CollectEntity {

    private String isUpload;
    private String isUploadQf;
    private int posid;
    private long viewTime;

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
}
