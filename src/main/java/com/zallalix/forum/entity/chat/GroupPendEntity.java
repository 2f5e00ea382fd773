package com.zallalix.forum.entity.chat;

/**
 * GroupPendData describes a group by cover, desc, name and im_group_id, together with an int
 * status and a text string. The outer class has no state; all data lives in the static nested
 * class. Every field starts at zero or null, so a status that was never set reads as 0.
 */
public class GroupPendEntity {

    public static class GroupPendData {

        private String cover;
        private String desc;
        private int im_group_id;
        private String name;
        /**
         * A bare int; no constant or check here limits which values it may take.
         */
        private int status;
        private String text;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(int im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
