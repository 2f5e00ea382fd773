/*
 * Holds a background string, an int fold value and a list of ListEntity items. Each item pairs its
 * direct and icon_color Strings with int type codes and also carries icon and text Strings.
 * Accessors read and write fields directly with no checks.
 */
package com.cyrofen.base.entity;

import java.util.List;

public class FloatBtnEntity {

    private String bg;
    private int fold;
    private List<FloatBtnEntity.ListEntity> list;

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object; it is null
     * until setList is called.
     */
    public List<FloatBtnEntity.ListEntity> getList() {
        return list;
    }

    public void setList(List<FloatBtnEntity.ListEntity> list) {
        this.list = list;
    }

    /**
     * direct goes with direct_type and icon_color with icon_color_type. The int codes read 0 when
     * never set, the same as an explicit 0.
     */
    public static class ListEntity {

        private String direct;
        private int direct_type;
        private String icon;
        private String icon_color;
        private int icon_color_type;
        private String text;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public void setDirect_type(int direct_type) {
            this.direct_type = direct_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public void setIcon_color(String icon_color) {
            this.icon_color = icon_color;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public void setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
