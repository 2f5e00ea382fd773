/*
 * Carries a video's int id and an image URL string. It implements Serializable, and both field
 * types are serializable, so instances can go through standard Java serialization.
 */
package com.cyrofen.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiRecommendVideoEntity implements Serializable {

    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
