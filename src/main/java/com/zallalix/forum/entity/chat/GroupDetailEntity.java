/*
 * GroupDetailData gathers a group's details in one object: gid, name, cover, desc and qr_url, a
 * notice with its notice_at string, the counts num and max_num, int fields such as is_admin,
 * is_edit, can_search and ignore, and a list of ContactsDetailEntity users. The outer class holds
 * no state and serves only to enclose the nested class. Every field is private with a plain getter
 * and setter, so none of them is validated.
 */
package com.zallalix.forum.entity.chat;

public class GroupDetailEntity {

    public static class GroupDetailData {

        private int can_search;
        private String cover;
        private String desc;
        private int gid;
        private int ignore;
        private int is_admin;
        private int is_edit;
        /**
         * max_num and num are set independently; nothing here keeps num at or below max_num.
         */
        private int max_num;
        private String name;
        private String notice;
        /**
         * Kept as a String, so any date or time text passes through unparsed and unchecked.
         */
        private String notice_at;
        private int num;
        private String qr_url;
        /**
         * Null until setUsers runs; getUsers returns the stored list itself, so changes a caller
         * makes to it show up in this object.
         */
        private java.util.List<com.cyrofen.base.entity.chat.ContactsDetailEntity> users;

        public int getCan_search() {
            return can_search;
        }

        public void setCan_search(int can_search) {
            this.can_search = can_search;
        }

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

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getIgnore() {
            return ignore;
        }

        public void setIgnore(int ignore) {
            this.ignore = ignore;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public int getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(int is_edit) {
            this.is_edit = is_edit;
        }

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNotice_at() {
            return notice_at;
        }

        public void setNotice_at(String notice_at) {
            this.notice_at = notice_at;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getQr_url() {
            return qr_url;
        }

        public void setQr_url(String qr_url) {
            this.qr_url = qr_url;
        }

        public java.util.List<com.cyrofen.base.entity.chat.ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setUsers(java.util.List<com.cyrofen.base.entity.chat.ContactsDetailEntity> users) {
            this.users = users;
        }
    }
}
