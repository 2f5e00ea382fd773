/*
 * Holds the settings of one floating entry on a module. These cover its colours, whether it can be
 * closed or dragged, its position, level and type, its own icon, link and id, and an optional list
 * of Entrance items. Every setter returns void, so unlike Entrance's setters none of them can be
 * chained. Modules reach this object through Module.getFloat_entrance().
 */
package com.cyrofen.skinlibrary.bean.config;

import java.util.List;

public class FloatEntrance {

    private String aggregation_bg_color;
    private String bg_color;
    /**
     * Kept as an int next to the two colour strings; no rule in the code ties this value to either
     * of them.
     */
    private int bg_color_type;
    private boolean can_close;
    private boolean can_drag;
    private String direct;
    /**
     * Null until setEntrance_list is called, unlike Layout_setting's list, which starts empty;
     * callers must check for null before looping over it.
     */
    private List<Entrance> entrance_list;
    private String icon;
    private String iconUrl;
    private int id;
    private int level;
    private String position;
    private boolean share;
    private int type;

    public String getAggregation_bg_color() {
        return aggregation_bg_color;
    }

    public void setAggregation_bg_color(String aggregation_bg_color) {
        this.aggregation_bg_color = aggregation_bg_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public int getBg_color_type() {
        return bg_color_type;
    }

    public void setBg_color_type(int bg_color_type) {
        this.bg_color_type = bg_color_type;
    }

    public boolean isCan_close() {
        return can_close;
    }

    public void setCan_close(boolean can_close) {
        this.can_close = can_close;
    }

    public boolean isCan_drag() {
        return can_drag;
    }

    public void setCan_drag(boolean can_drag) {
        this.can_drag = can_drag;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<Entrance> getEntrance_list() {
        return entrance_list;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getEntrance_list.
     */
    public void setEntrance_list(List<Entrance> entrance_list) {
        this.entrance_list = entrance_list;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
