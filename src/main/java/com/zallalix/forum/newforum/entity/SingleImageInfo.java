/*
 * Holds one tile of a collage: its width and height, its left and top offset, an image path and a
 * separate pair of moved offsets. Right and bottom edges are computed from offset plus size rather
 * than stored.
 */
package com.zallalix.forum.newforum.entity;

public class SingleImageInfo {
    public int width;
    public int height;
    // 相对整个父view 的top,left
    private int left;
    private int top;
    /**
     * movedTop and movedLef start at 0 and change only through their setters. Neither constructor
     * nor the edge getters use them.
     */
    private int movedTop;
    private int movedLef;
    public String picPath;

    /**
     * This constructor leaves picPath null, while the other constructor also sets it.
     */
    public SingleImageInfo(int w, int h, int ml, int mt) {
        this.height = h;
        this.width = w;
        this.left = ml;
        this.top = mt;
    }

    public SingleImageInfo(String path, int w, int h, int ml, int mt) {
        this.height = h;
        this.width = w;
        this.left = ml;
        this.top = mt;
        this.picPath = path;
    }

    /**
     * For example, a tile at top 370 with height 355 has its bottom edge at 725.
     */
    public int getBottom() {
        return top + height;
    }

    public int getLeft() {
        return left;
    }

    public int getMovedLef() {
        return movedLef;
    }

    public int getMovedTop() {
        return movedTop;
    }

    public String getPicPath() {
        return picPath;
    }

    /**
     * For example, a tile at left 547 with width 532 has its right edge at 1079.
     */
    public int getRight() {
        return left + width;
    }

    public int getTop() {
        return top;
    }

    public void resetMoveData() {
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setMovedLef(int movedLef) {
        this.movedLef = movedLef;
    }

    public void setMovedTop(int movedTop) {
        this.movedTop = movedTop;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
