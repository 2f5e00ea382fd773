/*
 * Plain data holder for one big smiley: an id, a pixel width and height, a path, a URL and a
 * selection flag. It implements TopDataInterface, so it can travel in mixed lists alongside
 * categories. ChatExpressionView picks these out by type and loads the picture from url.
 */
package com.cyrofen.base.wedgit.expression.entity;

public class EveryBigSmileExpression implements TopDataInterface {

    private int face_id;
    private int height;
    private String path;
    private boolean selected;
    private String url;
    private int width;

    public int getFace_id() {
        return face_id;
    }

    public void setFace_id(int face_id) {
        this.face_id = face_id;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
