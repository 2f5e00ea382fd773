/*
 * Describes one entry of a hot-search list: a keyword, a target in direct, a badge made of an int
 * subscript with its text and a background colour string, and a display rank.
 */
package com.cyrofen.base.entity;

public class TopSearchItemEntity {

    private String direct;
    private String keyword;
    /**
     * subscript is an int kept apart from subscript_text and subscript_bg_color, and none of the
     * three is derived from another.
     */
    private int subscript;
    /**
     * The colour is stored as a string, so whoever draws the badge must parse it.
     */
    private String subscript_bg_color;
    private String subscript_text;
    /** The rank shown in the hot-search list, from 1 (set by the list, not by the server). */
    private int cursor;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public String getSubscript_bg_color() {
        return subscript_bg_color;
    }

    public void setSubscript_bg_color(String subscript_bg_color) {
        this.subscript_bg_color = subscript_bg_color;
    }

    public String getSubscript_text() {
        return subscript_text;
    }

    public void setSubscript_text(String subscript_text) {
        this.subscript_text = subscript_text;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }
}
