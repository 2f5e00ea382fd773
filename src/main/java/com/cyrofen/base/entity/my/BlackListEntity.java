/*
 * Serves only as a container for the nested BadMan type, which holds one listed user's avatar,
 * hx_id, nickname, user_id and a remove flag.
 */
package com.cyrofen.base.entity.my;

public class BlackListEntity {

    /**
     * Static nested, so it is created directly as BlackListEntity.BadMan with no outer instance.
     */
    public static class BadMan {

        private String avatar;
        private String hx_id;
        private String nickname;
        /**
         * Reads false until setRemove(true) is called; nothing else in the class changes it.
         */
        private boolean remove;
        /**
         * An int id that reads 0 when never set.
         */
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isRemove() {
            return remove;
        }

        public void setRemove(boolean remove) {
            this.remove = remove;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
