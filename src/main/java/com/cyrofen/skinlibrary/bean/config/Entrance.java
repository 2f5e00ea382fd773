/*
 * Holds one tappable entry, with its text, icon, size, tint, link and share flag. Lists of these
 * are held by Right.flat_entrances and FloatEntrance.entrance_list. The int and boolean fields
 * start at 0 and false, and the strings start as null.
 */
package com.cyrofen.skinlibrary.bean.config;

public class Entrance {

    private String desc;
    private String direct;
    private int height;
    private String icon;
    private String iconUrl;
    private int id;
    private String long_press_link;
    private boolean share;
    private String text;
    private String tintColor;
    private int width;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct;
    }

    /**
     * Returns this, as setIcon does, but every other setter here returns void, so a chain can only
     * link these two.
     */
    public Entrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIcon() {
        return icon;
    }

    public Entrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLong_press_link() {
        return long_press_link;
    }

    public void setLong_press_link(String long_press_link) {
        this.long_press_link = long_press_link;
    }

    /**
     * The getter is named isShare rather than getShare because the field is a boolean.
     */
    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
