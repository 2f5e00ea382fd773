/*
 * Holds one photo or video item: url, big_url and video_url, a loaclUrl String, a localVideo flag,
 * width and height, key, and int id, sort, status, maskStatus and type fields. It implements
 * Serializable with no declared serialVersionUID, so Java computes one from the class shape.
 * Adding or removing a field therefore makes earlier serialized instances fail to read back.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

public class PhotoInfoEntity implements Serializable {

    private String big_url;
    private int height;
    private int id;
    private String key;
    private String loaclUrl;
    /**
     * Reads false until setLocalVideo(true) runs; its getter follows the isX form rather than
     * getX.
     */
    private boolean localVideo;
    /**
     * The int fields id, maskStatus, sort, status and type all default to 0, and nothing here
     * limits their range.
     */
    private int maskStatus;
    private int sort;
    private int status;
    private int type;
    private String url;
    private String video_url;
    private int width;

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
    }

    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
