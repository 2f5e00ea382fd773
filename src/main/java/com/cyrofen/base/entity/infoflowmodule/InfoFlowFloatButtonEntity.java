/*
 * Describes a floating button group: can_close and can_drag flags, color and position text, and a
 * list of ItemsBean entries, each with a direct target, floating color type and value, icon, id
 * and title. Every field is public and also has a getter and setter, so direct writes and setter
 * calls change the same state. No method checks or derives anything.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowFloatButtonEntity {

    public boolean can_close;
    public boolean can_drag;
    public String color;
    /**
     * setItems keeps the caller's list itself, so later edits to that list show through getItems;
     * until set the field is null, not an empty list.
     */
    public List<InfoFlowFloatButtonEntity.ItemsBean> items;
    public String position;

    /**
     * The boolean getters use the get prefix rather than is and return the field as stored, false
     * until set.
     */
    public boolean getCan_close() {
        return can_close;
    }

    public void setCan_close(boolean can_close) {
        this.can_close = can_close;
    }

    public boolean getCan_drag() {
        return can_drag;
    }

    public void setCan_drag(boolean can_drag) {
        this.can_drag = can_drag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<InfoFlowFloatButtonEntity.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<InfoFlowFloatButtonEntity.ItemsBean> items) {
        this.items = items;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Static nested, so entries can be built without an outer instance; like the outer class, it
     * exposes public fields beside its accessors.
     */
    public static class ItemsBean {

        public String direct;
        public int floating_color_type;
        public String floating_color_value;
        public String icon;
        public int id;
        public String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getFloating_color_type() {
            return floating_color_type;
        }

        public void setFloating_color_type(int floating_color_type) {
            this.floating_color_type = floating_color_type;
        }

        public String getFloating_color_value() {
            return floating_color_value;
        }

        public void setFloating_color_value(String floating_color_value) {
            this.floating_color_value = floating_color_value;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
