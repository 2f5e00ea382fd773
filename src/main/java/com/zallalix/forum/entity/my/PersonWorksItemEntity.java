/*
 * Holds a list of NumsEntity items, each a plain bag of display strings plus one int flag, read
 * and written only through getters and setters with no checks.
 */
package com.zallalix.forum.entity.my;

public class PersonWorksItemEntity {
    /**
     * No setter exists for this list, so getNums returns null unless the field is filled outside
     * the accessors shown, such as by reflection.
     */
    private java.util.List<NumsEntity> nums;

    public java.util.List<NumsEntity> getNums() {
        return nums;
    }


    public static class NumsEntity {

        private String direct;
        private String icon;
        /**
         * The only non-string value of an item; it reads as 0 when never set.
         */
        private int mark_show;
        private String num;
        private String sub_title;
        private String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public void setMark_show(int mark_show) {
            this.mark_show = mark_show;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
