/*
 * Models one page of a friends list: an ext block holding tab names and a feed of entries, each
 * wrapping one user's data. The nesting runs MyFriendsEntity to FeedBean to DataEntity, so reading
 * a user means going through feed, then an entry, then getData(). Nothing here fills defaults, so
 * every level can be null and needs a check before the next step. Tags reuse TagsData from the my
 * package.
 */
package com.cyrofen.base.entity;

import com.cyrofen.base.entity.my.TagsData;

import java.util.List;

public class MyFriendsEntity {

    /**
     * Null until setExt runs, so code reading the tab names must check it first.
     */
    private MyFriendsEntity.ExtEntity ext;
    /**
     * Each FeedBean holds one user in its data field, and the list keeps the order it was set in.
     */
    private List<MyFriendsEntity.FeedBean> feed;

    public MyFriendsEntity.ExtEntity getExt() {
        return ext;
    }

    public void setExt(MyFriendsEntity.ExtEntity ext) {
        this.ext = ext;
    }

    public List<MyFriendsEntity.FeedBean> getFeed() {
        return feed;
    }

    public void setFeed(List<MyFriendsEntity.FeedBean> feed) {
        this.feed = feed;
    }

    /**
     * Wrapper that places the tab list one level down, under ext.
     */
    public static class ExtEntity {

        private List<TabBean> tabs;

        public List<TabBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabBean> tabs) {
            this.tabs = tabs;
        }
    }

    public static class FeedBean {

        /**
         * The only content of a feed entry; it stays null until setData runs.
         */
        private MyFriendsEntity.FeedBean.DataEntity data;

        public MyFriendsEntity.FeedBean.DataEntity getData() {
            return data;
        }

        public void setData(MyFriendsEntity.FeedBean.DataEntity data) {
            this.data = data;
        }

        /**
         * Snapshot of one user's profile: the identity strings (uid, user_id, username,
         * show_name), avatar, signature, tags, badges and three int flags.
         */
        public static class DataEntity {

            private String avatar;
            /**
             * Wildcard element type, so items can be read only as Object without a cast.
             */
            private List<?> badges;
            /**
             * The three flags is_delete, is_followed and is_vip are plain ints that read 0 when
             * unset.
             */
            private int is_delete;
            private int is_followed;
            private int is_vip;
            private String show_name;
            private String signature;
            private List<TagsData> tags;
            /**
             * uid and user_id are both strings and are stored separately; neither is derived from
             * the other.
             */
            private String uid;
            private String user_id;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public List<?> getBadges() {
                return badges;
            }

            public void setBadges(List<?> badges) {
                this.badges = badges;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public int getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(int is_followed) {
                this.is_followed = is_followed;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public String getShow_name() {
                return show_name;
            }

            public void setShow_name(String show_name) {
                this.show_name = show_name;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public List<TagsData> getTags() {
                return tags;
            }

            public void setTags(List<TagsData> tags) {
                this.tags = tags;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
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

    /**
     * Holds a single tab label.
     */
    public static class TabBean {

        private String tab_name;

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }
    }
}
