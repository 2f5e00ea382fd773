/*
 * Describes one auth list entry: name, text, color, badge and direct strings, a group id, three
 * int flags and a list of tag groups, all plain fields with no logic.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class AuthListEntity {

    /**
     * Primitive int flags read 0 when never set, so an unset flag and an explicit 0 cannot be told
     * apart.
     */
    private int allow_change;
    private String badge;
    private String color;
    private String direct;
    private int group_id;
    /**
     * Unlike the other flags this is a boxed Integer, so it is null when unset; unboxing it to int
     * without a null check throws NullPointerException.
     */
    private Integer is_show;
    private int is_vip;
    private String name;
    /**
     * Elements are of the nested GroupsBean type of UserTagEntity; the list reference is stored as
     * given.
     */
    private List<UserTagEntity.GroupsBean> tag;
    private String text;

    public int getAllow_change() {
        return allow_change;
    }

    public void setAllow_change(int allow_change) {
        this.allow_change = allow_change;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public Integer getIs_show() {
        return is_show;
    }

    public void setIs_show(Integer is_show) {
        this.is_show = is_show;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes through it show in this entry.
     */
    public List<UserTagEntity.GroupsBean> getTag() {
        return tag;
    }

    public void setTag(List<UserTagEntity.GroupsBean> tag) {
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
