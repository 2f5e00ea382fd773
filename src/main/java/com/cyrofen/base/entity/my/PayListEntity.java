/*
 * Holds list data in the nested DataEntity: an int cursor, a UserEntity under ext, and head and
 * feed lists of ModuleItemEntity. The outer class has no members of its own. hasModuleData is the
 * one method with logic, and it lets callers test for content without doing their own null checks.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class PayListEntity {

    public static class DataEntity {

        /**
         * An int, so it reads 0 when never set, the same as an explicit 0.
         */
        private int cursor;
        private PayListEntity.DataEntity.UserEntity ext;
        private List<ModuleItemEntity> feed;
        private List<ModuleItemEntity> head;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public PayListEntity.DataEntity.UserEntity getExt() {
            return ext;
        }

        public void setExt(PayListEntity.DataEntity.UserEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        /**
         * True when at least one of head or feed is non-null and non-empty. Each null check runs
         * before isEmpty, so null lists never throw. Example: head null and feed holding 2 items
         * gives true; head empty and feed null gives false.
         */
        public boolean hasModuleData() {
            return (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        public static class UserEntity {

            private String icon;
            private int post_num;
            private int user_id;
            private String username;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getPost_num() {
                return post_num;
            }

            public void setPost_num(int post_num) {
                this.post_num = post_num;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
