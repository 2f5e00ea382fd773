/*
 * Only nests classes down to RepliesEntity, which holds one reply's author details, text and
 * timestamp as mutable fields behind getters and setters; neither outer class adds fields.
 */
package com.zallalix.forum.entity.pai;

public class PaiDetailsEntity {

    public static class DataEntity {

        public static class RepliesEntity {

            private String avatar;
            private String content;
            /**
             * The creation time is kept as an unparsed string, so any ordering or formatting must
             * parse it first.
             */
            private String created_at;
            private int gender;
            /**
             * The reply id is a String while user_id is an int, so comparing the two needs a
             * conversion.
             */
            private String id;
            /**
             * An int flag rather than a boolean; unset it is 0, and the class itself gives no
             * meaning to any value.
             */
            private int isMock;
            private String nickname;
            private int user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsMock() {
                return isMock;
            }

            public void setIsMock(int isMock) {
                this.isMock = isMock;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
