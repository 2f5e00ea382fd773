/*
 * The outer class is empty; PaiFriendChooseData carries one candidate's age, height, distance,
 * like state and icon as mutable fields, read and written through getters and setters with no
 * checks.
 */
package com.zallalix.forum.entity.pai;

public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {

        private int age;
        /**
         * Distance is a String while age and height are ints, so any numeric comparison of
         * distance requires parsing it first.
         */
        private String distance;
        private int height;
        /**
         * is_join is a String but is_like_both and like_yet are ints; each reads as null or 0 when
         * not set, and nothing here restricts their values.
         */
        private String is_join;
        private int is_like_both;
        private String like_name;
        private int like_yet;
        /**
         * uid is the only identifier on the item.
         */
        private int uid;
        private String user_icon;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getIs_join() {
            return is_join;
        }

        public void setIs_join(String is_join) {
            this.is_join = is_join;
        }

        public int getIs_like_both() {
            return is_like_both;
        }

        public void setIs_like_both(int is_like_both) {
            this.is_like_both = is_like_both;
        }

        public String getLike_name() {
            return like_name;
        }

        public void setLike_name(String like_name) {
            this.like_name = like_name;
        }

        public int getLike_yet() {
            return like_yet;
        }

        public void setLike_yet(int like_yet) {
            this.like_yet = like_yet;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }
    }
}
