/*
 * Holds four String values for one share entry, with plain accessors and no checks.
 */
package com.cyrofen.base.entity;

public class CusShareEntity {

    private String icon;
    private String link;
    private String title;
    private String type;

    /**
     * Needed because declaring the four-argument constructor removes Java's implicit no-argument
     * one; all fields start null here.
     */
    public CusShareEntity() {
    }

    /**
     * Arguments come in the order type, title, icon, link, which is not field order, and all are
     * Strings, so swapped arguments still compile.
     */
    public CusShareEntity(String type, String title, String icon, String link) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
