/*
 * Describes one collage layout as built by PingTuDataUtils: a type code, the placement of each
 * image, the canvas width and height, and resource ids for its normal and selected states. Fields
 * are set by the constructor and exposed through plain getters and setters. isSelect is a public
 * flag that starts false.
 */
package com.zallalix.forum.newforum.entity;

import java.util.List;

public class PingTuModel {

    private String type;
    private List<SingleImageInfo> imageInfos;
    private int width;
    private int height;
    /**
     * This field is public and mutable, and nothing in this class reads or changes it, so callers
     * mark the selected layout here directly.
     */
    public boolean isSelect = false;

    private int resourceNormalId, resourceSelectId;

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getImageInfos.
     */
    public PingTuModel(String type, List<SingleImageInfo> imageInfos, int width, int height, int resourceNormalId, int resourceSelectId) {
        this.resourceNormalId = resourceNormalId;
        this.resourceSelectId = resourceSelectId;
        this.width = width;
        this.height = height;
        this.type = type;
        this.imageInfos = imageInfos;
    }

    public int getHeight() {
        return height;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageInfos(List<SingleImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public void setResourceNormalId(int resourceNormalId) {
        this.resourceNormalId = resourceNormalId;
    }

    public void setResourceSelectId(int resourceSelectId) {
        this.resourceSelectId = resourceSelectId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
