/*
 * Holds share fields: content, desc and description, a direct String, image and pic, title, url
 * and an int isHidePoster. desc and description are separate fields, as are image and pic. Nothing
 * here falls back from one to the other, so readers must choose which one to read.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field makes earlier serialized forms fail to
 * deserialize.
 */
public class ForumPlateShareEntity implements Serializable {

    private String content;
    private String desc;
    private String description;
    private String direct;
    private String image;
    private int isHidePoster;
    private String pic;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsHidePoster() {
        return isHidePoster;
    }

    public void setIsHidePoster(int isHidePoster) {
        this.isHidePoster = isHidePoster;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
