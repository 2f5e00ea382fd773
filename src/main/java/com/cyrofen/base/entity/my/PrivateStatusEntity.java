/*
 * The outer class has no members; the nested Data carries fifteen setting values (eleven ints,
 * three Strings and one boolean), each with a plain getter and setter. Nothing here gives meaning
 * to the int codes, checks their range or derives one field from another, so callers decide what
 * each number means.
 */
package com.cyrofen.base.entity.my;

public class PrivateStatusEntity {

    /**
     * Data is a static nested class, so it holds no reference to a PrivateStatusEntity and can be
     * built on its own with new PrivateStatusEntity.Data().
     */
    public static class Data {

        /**
         * Each int field reads 0 until set, so an unset value cannot be told apart from an
         * explicit 0.
         */
        private int admin_need_vip;
        private int chat_privacy_status;
        /**
         * delete_user_agreement, delete_user_agreement_link and delete_user_url are Strings that
         * stay null until set, so callers reading them must allow for null.
         */
        private String delete_user_agreement;
        private String delete_user_agreement_link;
        private int delete_user_custom;
        private int delete_user_mobile;
        private String delete_user_url;
        /**
         * is_enterprise is an int here rather than a boolean, so how any nonzero value is read is
         * left to the caller.
         */
        private int is_enterprise;
        private int join_status_me;
        private int privacy_status;
        /**
         * protect is the only boolean, read through isProtect rather than a get-prefixed getter,
         * and defaults to false.
         */
        private boolean protect;
        private int show_meet_vip_direct;
        /**
         * user_list_how_long and user_list_who are plain ints with no unit or allowed set recorded
         * here.
         */
        private int user_list_how_long;
        private int user_list_who;
        private int video_download;

        public int getAdmin_need_vip() {
            return admin_need_vip;
        }

        public void setAdmin_need_vip(int admin_need_vip) {
            this.admin_need_vip = admin_need_vip;
        }

        public int getChat_privacy_status() {
            return chat_privacy_status;
        }

        public void setChat_privacy_status(int chat_privacy_status) {
            this.chat_privacy_status = chat_privacy_status;
        }

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }

        public int getDelete_user_custom() {
            return delete_user_custom;
        }

        public void setDelete_user_custom(int delete_user_custom) {
            this.delete_user_custom = delete_user_custom;
        }

        public int getDelete_user_mobile() {
            return delete_user_mobile;
        }

        public void setDelete_user_mobile(int delete_user_mobile) {
            this.delete_user_mobile = delete_user_mobile;
        }

        public String getDelete_user_url() {
            return delete_user_url;
        }

        public void setDelete_user_url(String delete_user_url) {
            this.delete_user_url = delete_user_url;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public boolean isProtect() {
            return protect;
        }

        public void setProtect(boolean protect) {
            this.protect = protect;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        public int getUser_list_how_long() {
            return user_list_how_long;
        }

        public void setUser_list_how_long(int user_list_how_long) {
            this.user_list_how_long = user_list_how_long;
        }

        public int getUser_list_who() {
            return user_list_who;
        }

        public void setUser_list_who(int user_list_who) {
            this.user_list_who = user_list_who;
        }

        public int getVideo_download() {
            return video_download;
        }

        public void setVideo_download(int video_download) {
            this.video_download = video_download;
        }
    }
}
