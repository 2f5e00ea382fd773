/*
 * Holds a list of GroupsBean entries plus an int is_join_meet. Each entry carries pre_text,
 * pre_color and pre_bgcolor, the unprefixed text, color and bgcolor, and an int show. Only the
 * nested GroupsBean implements Serializable, so an entry can be written out on its own while the
 * outer holder cannot. Its fields are Strings or an int, which keeps it serializable as it stands.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class UserTagEntity {

    /**
     * Null until setGroups is called, and the getter hands back the stored list itself, so changes
     * a caller makes to it are seen here.
     */
    private List<UserTagEntity.GroupsBean> groups;
    private int is_join_meet;

    public List<UserTagEntity.GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class shape, and
     * adding or removing a field changes it.
     */
    public static class GroupsBean implements Serializable {

        private String bgcolor;
        private String color;
        private String pre_bgcolor;
        private String pre_color;
        private String pre_text;
        /**
         * An int, so entries where it was never set read 0.
         */
        private int show;
        private String text;

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPre_bgcolor() {
            return pre_bgcolor;
        }

        public void setPre_bgcolor(String pre_bgcolor) {
            this.pre_bgcolor = pre_bgcolor;
        }

        public String getPre_color() {
            return pre_color;
        }

        public void setPre_color(String pre_color) {
            this.pre_color = pre_color;
        }

        public String getPre_text() {
            return pre_text;
        }

        public void setPre_text(String pre_text) {
            this.pre_text = pre_text;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
