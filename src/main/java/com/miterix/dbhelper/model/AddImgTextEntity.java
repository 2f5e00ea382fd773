package com.miterix.dbhelper.model;

import java.util.List;

public class AddImgTextEntity {

    private List<ForumQiNiuKeyEntity> imagePath;

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }
}
