/*
 * An empty outer class whose static nested DataEntity gathers the details of one service: text
 * fields, integer counters and flags, a tree of ServiceMenuEntity nodes and a list of
 * ServiceMessageEntity messages, each of which holds ServiceItemEntity items. A reader walks
 * DataEntity to message to items, or DataEntity to menu to child. All members are plain getters
 * and setters, so nothing keeps pushCount or followers consistent with the lists.
 */
package com.cyrofen.base.entity.chat.service;

import java.util.List;

public class ServiceDetailEntity {

    /**
     * Static, so it is built without an outer ServiceDetailEntity instance.
     */
    public static class DataEntity {

        private String avatar;
        private String desc;
        private int followers;
        /**
         * ignoreNotice and isFollow are ints, not booleans; this class gives no meaning to their
         * values, and unset ones read 0.
         */
        private int ignoreNotice;
        private int isFollow;
        private List<ServiceMenuEntity> menu;
        private List<ServiceMessageEntity> message;
        private int pushCount;
        private int uid;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getFollowers() {
            return followers;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public List<ServiceMenuEntity> getMenu() {
            return menu;
        }

        public void setMenu(List<ServiceMenuEntity> menu) {
            this.menu = menu;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }

        public void setMessage(List<ServiceMessageEntity> message) {
            this.message = message;
        }

        public int getPushCount() {
            return pushCount;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
