/*
 * PaiFriendRecommendData describes one recommended user, with name, avatar, age, height, distance
 * and tags, and also carries a list of PaiFriendRecommendAdEntity.DataBean entries in topAds,
 * tying each recommendation to ad items from that class. All state is private with getters and
 * setters and no checks; the outer class adds nothing.
 */
package com.zallalix.forum.entity.pai;

import java.util.List;

public class PaiFriendRecommendEntity {

    public static class PaiFriendRecommendData {

        /**
         * Age and height are Strings, while avatar_type, have_audio and hot_tag are ints, so mixed
         * numeric handling needs parsing.
         */
        private String age;
        private String avatar;
        private int avatar_type;
        private String distance;
        private int have_audio;
        private String height;
        private int hot_tag;
        private String like_times_total;
        /**
         * setTopAds stores the given reference and getTopAds returns it unchanged, so the list is
         * shared with the caller and is null until set.
         */
        private List<PaiFriendRecommendAdEntity.DataBean> topAds;
        /**
         * updated_at is an int, which limits it to the 32-bit signed range.
         */
        private int updated_at;
        /**
         * user_id is an int while user_name is a String; neither is checked for presence.
         */
        private int user_id;
        private String user_name;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public void setAvatar_type(int avatar_type) {
            this.avatar_type = avatar_type;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getHave_audio() {
            return have_audio;
        }

        public void setHave_audio(int have_audio) {
            this.have_audio = have_audio;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getHot_tag() {
            return hot_tag;
        }

        public void setHot_tag(int hot_tag) {
            this.hot_tag = hot_tag;
        }

        public String getLike_times_total() {
            return like_times_total;
        }

        public void setLike_times_total(String like_times_total) {
            this.like_times_total = like_times_total;
        }

        public List<PaiFriendRecommendAdEntity.DataBean> getTopAds() {
            return topAds;
        }

        public void setTopAds(List<PaiFriendRecommendAdEntity.DataBean> topAds) {
            this.topAds = topAds;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
