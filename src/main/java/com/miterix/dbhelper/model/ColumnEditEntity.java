/*
 * Data holder for one home column: its identity, name, type, sort value, several int markers, a
 * delete flag, the ids it belongs to, and two icons held as nested ColumnImageEntity objects. No
 * method holds logic. Callers can check a column's col_type against the static allTypes list to
 * decide whether it can be shown.
 */
package com.miterix.dbhelper.model;

import java.util.Arrays;
import java.util.List;

/**
 * A home column as the server sends it and as the column editor stores it, under a belong cid or tab id.
 */
public class ColumnEditEntity {

    private Long id;
    /**
     * col_id is a separate int; id is the boxed Long that stays null until it is set.
     */
    private int col_id;
    private String col_name;
    /**
     * Values are meant to be checked against allTypes, which lists 1 to 14.
     */
    private int col_type;
    /**
     * Plain int; any ordering by this value is done by callers, not by this class.
     */
    private int col_sort;
    private String col_extra;
    /**
     * These markers are ints, unlike is_delete, and default to 0 on a new object.
     */
    private int is_top;
    private int is_recommend;
    /**
     * Defaults to false on a new object.
     */
    private boolean is_delete;
    /**
     * Both belong fields are Strings and stay null until set.
     */
    private String belong_cid;
    private String belong_tabid;
    private int is_default;
    private int red_point;
    private int subscript;
    /**
     * Both icons stay null until set, so callers reading url, width or height have to handle a
     * missing icon.
     */
    private ColumnImageEntity subscript_icon;
    private ColumnImageEntity unselect_subscript_icon;

    /**
     * Column types the home page can show.
     */
    public static List<Integer> allTypes = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);

    /**
     * A column tab icon.
     */
    public static class ColumnImageEntity {
        /**
         * width and height are ints that default to 0 when not set.
         */
        private String url;
        private int width;
        private int height;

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

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Leaves every field at its default: null objects, 0 for ints, and false for is_delete.
     */
    public ColumnEditEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }

    public int getCol_sort() {
        return col_sort;
    }

    public void setCol_sort(int col_sort) {
        this.col_sort = col_sort;
    }

    public String getCol_extra() {
        return col_extra;
    }

    public void setCol_extra(String col_extra) {
        this.col_extra = col_extra;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * The read accessor is named is_delete() while the setter is setIs_delete, so code that looks
     * up this pair by name must use these exact names.
     */
    public boolean is_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public String getBelong_cid() {
        return belong_cid;
    }

    public void setBelong_cid(String belong_cid) {
        this.belong_cid = belong_cid;
    }

    public String getBelong_tabid() {
        return belong_tabid;
    }

    public void setBelong_tabid(String belong_tabid) {
        this.belong_tabid = belong_tabid;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getRed_point() {
        return red_point;
    }

    public void setRed_point(int red_point) {
        this.red_point = red_point;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    /**
     * Returns the held icon object itself, so changes to it affect this entity.
     */
    public ColumnImageEntity getSubscript_icon() {
        return subscript_icon;
    }

    public void setSubscript_icon(ColumnImageEntity subscript_icon) {
        this.subscript_icon = subscript_icon;
    }

    public ColumnImageEntity getUnselect_subscript_icon() {
        return unselect_subscript_icon;
    }

    public void setUnselect_subscript_icon(ColumnImageEntity unselect_subscript_icon) {
        this.unselect_subscript_icon = unselect_subscript_icon;
    }
}
