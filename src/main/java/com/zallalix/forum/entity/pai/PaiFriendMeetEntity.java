/*
 * Models one page of meet candidates: PaiFriendMeetData holds paging and permission flags plus a
 * list of PaiFriendMeetList items, each one user's profile details. Most values sit behind getters
 * and setters, but login_vip and the item fields is_vip, like_me and job are public with no
 * accessors, so callers read and write them directly. Nothing is validated; unset ints are 0,
 * while strings and the list are null.
 */
package com.zallalix.forum.entity.pai;

import java.util.List;

public class PaiFriendMeetEntity {

    public static class PaiFriendMeetData {

        /**
         * have_more, is_full and last_time are ints whose meaning is not fixed here; last_time
         * being an int limits it to the 32-bit signed range.
         */
        private int have_more;
        private int is_full;
        private int last_time;
        /**
         * setList stores the given reference and getList returns it with no copy, so changes made
         * through either show in this object, and null stays null.
         */
        private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list;
        private int meet_allow;
        /**
         * Public and without a getter or setter, unlike its neighbours, so it is accessed as a
         * field.
         */
        public int login_vip;
        private int show_meet_vip_direct;

        public int getHave_more() {
            return have_more;
        }

        public void setHave_more(int have_more) {
            this.have_more = have_more;
        }

        public int getIs_full() {
            return is_full;
        }

        public void setIs_full(int is_full) {
            this.is_full = is_full;
        }

        public int getLast_time() {
            return last_time;
        }

        public void setLast_time(int last_time) {
            this.last_time = last_time;
        }

        public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> getList() {
            return list;
        }

        public void setList(List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list) {
            this.list = list;
        }

        public int getMeet_allow() {
            return meet_allow;
        }

        public void setMeet_allow(int meet_allow) {
            this.meet_allow = meet_allow;
        }

        public int getShow_meet_vip_direct() {
            return show_meet_vip_direct;
        }

        public void setShow_meet_vip_direct(int show_meet_vip_direct) {
            this.show_meet_vip_direct = show_meet_vip_direct;
        }

        public static class PaiFriendMeetList {

            /**
             * Age, height, distance and like_times_total are Strings here, whereas
             * PaiFriendChooseData keeps age and height as ints, so arithmetic on them needs
             * parsing first.
             */
            private String age;
            private String constellation;
            private String distance;
            private String height;
            private String like_times_total;
            private String user_avatar;
            /**
             * user_avatar_type and user_id are the only ints among the accessor-backed item
             * fields.
             */
            private int user_avatar_type;
            private int user_id;
            private String user_name;
            /**
             * is_vip, like_me and job are public with no accessors and default to 0, 0 and null.
             */
            public int is_vip;
            public int like_me;
            public String job;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getLike_times_total() {
                return like_times_total;
            }

            public void setLike_times_total(String like_times_total) {
                this.like_times_total = like_times_total;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public void setUser_avatar_type(int user_avatar_type) {
                this.user_avatar_type = user_avatar_type;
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
}
