/*
 * Describes a tag page: a banner image and its size, title, description, introduction, follow
 * state, and a nested UserEntity with an owner, a list of user avatars and a user count. Every
 * field except those of OwnerEntity is public and also has a getter and setter, so direct field
 * access and the accessors read and write the same storage. No field is validated, and the list is
 * stored by reference.
 */
package com.zallalix.forum.entity.pai;

import java.util.List;

public class Pai_Tag_Detail_Entity {

    public String banner;
    /**
     * banner_h and banner_w are Strings, so layout code must parse them, for example "720" to 720,
     * before using them as sizes.
     */
    public String banner_h;
    public String banner_w;
    public String desc;
    public String introduce;
    /**
     * is_follow is a String rather than a boolean or int, and nothing here limits its values.
     */
    public String is_follow;
    public String title;
    public Pai_Tag_Detail_Entity.UserEntity user;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBanner_h() {
        return banner_h;
    }

    public void setBanner_h(String banner_h) {
        this.banner_h = banner_h;
    }

    public String getBanner_w() {
        return banner_w;
    }

    public void setBanner_w(String banner_w) {
        this.banner_w = banner_w;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Pai_Tag_Detail_Entity.UserEntity getUser() {
        return user;
    }

    public void setUser(Pai_Tag_Detail_Entity.UserEntity user) {
        this.user = user;
    }

    public static class UserEntity {

        public Pai_Tag_Detail_Entity.UserEntity.OwnerEntity owner;
        /**
         * user_list may hold a different number of entries than user_num reports, since nothing
         * ties the list size to the count.
         */
        public List<Pai_Tag_Detail_Entity.UserEntity.User_listEntity> user_list;
        public int user_num;

        public Pai_Tag_Detail_Entity.UserEntity.OwnerEntity getOwner() {
            return owner;
        }

        public void setOwner(Pai_Tag_Detail_Entity.UserEntity.OwnerEntity owner) {
            this.owner = owner;
        }

        public List<Pai_Tag_Detail_Entity.UserEntity.User_listEntity> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<Pai_Tag_Detail_Entity.UserEntity.User_listEntity> user_list) {
            this.user_list = user_list;
        }

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        public static class OwnerEntity {

            /**
             * Unlike the other nested fields, owner data is private and reachable only through its
             * accessors.
             */
            private String avatar;
            private int uid;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        public static class User_listEntity {

            /**
             * Public as well as having accessors, so both routes reach the same value.
             */
            public String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
