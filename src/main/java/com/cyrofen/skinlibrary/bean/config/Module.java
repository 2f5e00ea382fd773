/*
 * Holds one tab of the layout as found in Layout_setting's list. It gathers the tab's name and
 * type, its bar colours and tab font colours, its centre, left and right bar parts, its float
 * entrance, a cloud target, and direct-link and channel or forum ids. No field has a default, so
 * the object parts and strings start as null and the ints start at 0. clone gives a shallow copy,
 * so a caller can swap whole fields on a copy while the configured module stays as it was.
 */
package com.cyrofen.skinlibrary.bean.config;

public class Module implements Cloneable {

    /**
     * This is an array reference that clone shares, so writing bar_color[0] on a copy changes the
     * configured module too; to change it on a copy, pass a new array to setBar_color instead.
     */
    private String[] bar_color;
    private Center center;
    private String channel_id;
    /**
     * The type is written Module.CloudEntity, the static nested class defined below; it is null
     * until set.
     */
    private Module.CloudEntity cloud;
    private int define_direct_type;
    private String define_direct_url;
    private FloatEntrance float_entrance;
    private String forum_id;
    private int info_list_type;
    private Left left;
    private Right right;
    private int show_nav;
    private String statusbar_icon_color;
    private String tab_name;
    private String type;
    private String bar_tabs_font_color;
    private String unselect_bar_tabs_font_color;

    /**
     * A copy whose own fields (bar, left, right ...) can be replaced without touching the
     * configured module; the parts it points to are shared.
     */
    @Override
    public Module clone() {
        try {
            // Object.clone copies every field value as it is. For example, copy.getCenter() ==
            // original.getCenter() holds right after the call, while copy.setCenter(other) leaves
            // the original's centre unchanged.
            return (Module) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because Module implements Cloneable. Wrapping the checked
            // exception lets clone declare no throws clause and keep its covariant Module return
            // type.
            throw new AssertionError(e);
        }
    }

    public String getBar_tabs_font_color() {
        return bar_tabs_font_color;
    }

    public void setBar_tabs_font_color(String bar_tabs_font_color) {
        this.bar_tabs_font_color = bar_tabs_font_color;
    }

    public String getUnselect_bar_tabs_font_color() {
        return unselect_bar_tabs_font_color;
    }

    public void setUnselect_bar_tabs_font_color(String unselect_bar_tabs_font_color) {
        this.unselect_bar_tabs_font_color = unselect_bar_tabs_font_color;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public Module.CloudEntity getCloud() {
        return cloud;
    }

    public void setCloud(Module.CloudEntity cloud) {
        this.cloud = cloud;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public int getInfo_list_type() {
        return info_list_type;
    }

    public void setInfo_list_type(int info_list_type) {
        this.info_list_type = info_list_type;
    }

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public void setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds a nested target made of two ints, both 0 until set. The class is static, so it can be
     * created without a Module instance.
     */
    public static class CloudEntity {

        private int content_type;
        private int target_id;

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }
    }
}
