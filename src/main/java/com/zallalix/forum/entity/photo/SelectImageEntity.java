package com.zallalix.forum.entity.photo;

public class SelectImageEntity {

    private String choose;
    private String path;

    public String isChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
